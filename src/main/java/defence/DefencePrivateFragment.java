package defence;

import com.renvinia.renvinia.DefenceModel;
import com.renvinia.renvinia.Retrofit.AppApi;

import io.reactivex.Observable;

import java.util.List;

/**
 * The air force notices (the bottom bar's ariforce_nav_private tab).
 */
public class DefencePrivateFragment extends DefenceListFragment {
    @Override
    Observable<List<DefenceModel>> notices(AppApi appApi) {
        return appApi.getAirForce();
    }
}
