/*
 * Gives DefenceListFragment the navy request; that fragment requests it once its view is built and
 * lists the answer.
 */
package defence;

import com.renvinia.renvinia.DefenceModel;
import com.renvinia.renvinia.Retrofit.AppApi;

import io.reactivex.Observable;

import java.util.List;

/**
 * The navy notices.
 */
public class DefenceNavyFragment extends DefenceListFragment {
    @Override
    Observable<List<DefenceModel>> notices(AppApi appApi) {
        return appApi.getNavy();
    }
}
