/*
 * Shows public universities from the app API in a three-column grid under a titled toolbar, and
 * locks the host activity to portrait while building its view. onCreateView assigns the views and
 * the API client, then starts one request. Its callbacks show progress, install a new adapter for
 * each list received and hide progress on completion or error. The subscription bag is cleared in
 * onDestroyView.
 */
package university.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppData;
import app.university.ui.UniversityListAdapter;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.University.Model.UniversityModel;

import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class PublicUniversityFragment extends Fragment {


    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private Toolbar toolbar;
    private FrameLayout frameLayout;
    private ProgressBar progressBar;
    private TextView loadingText;

    AppApi appApi;

    /**
     * Kept across view rebuilds; clear() in onDestroyView empties it without disposing the bag, so
     * later adds still work.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    private void showPublicUniversities(List<UniversityModel> data) {
        // A fresh adapter for each list means the latest emission replaces the grid's content
        // entirely.
        UniversityListAdapter uniListAdapter = new UniversityListAdapter(getActivity(), data);
        recyclerView.setAdapter(uniListAdapter);
    }

    private void loadPublicUniversities() {
        // Callbacks are delivered on the main thread; onSubscribe fires during subscribe itself,
        // which is why the progress views are looked up before this method is called.
        appApi
                .getPubUni()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<UniversityModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The request is kept in the bag so onDestroyView can clear it. The
                        // progress views stay visible until an error or completion.
                        disposables.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onNext(List<UniversityModel> data) {
                        showPublicUniversities(data);


                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the only changes are a toast and hidden progress views; the
                        // grid keeps whatever adapter it had.
                        Toast.makeText(getActivity(), "Check Your Internet Connection!", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);

                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cleared before super.onDestroyView() runs, so no request callback
        // reaches these views afterwards; a request still running when the screen stops goes on
        // and fills the list on return.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_university__public_, container, false);

        // This sets the orientation of the whole host activity, not only this fragment, and
        // getActivity() must be non-null here.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //initilize toolbar

        toolbar = view.findViewById(R.id.toolBar);
        toolbar.setTitle("Public University");

        toolbar.setTitleTextColor(Color.WHITE);
        // A malformed color string would make parseColor throw and abort view creation.
        toolbar.setBackgroundColor(Color.parseColor("#6b5f82"));

        //initilize appapi
        appApi = AppData.createAppApi();

        //initilize framelayout
        frameLayout = view.findViewById(R.id.uni_framelayout);

        //find and initilize recyclerview
        recyclerView = view.findViewById(R.id.recycler_pub_uni);
        recyclerView.setHasFixedSize(true);
        // Grid of three columns; 10 items lay out as rows of 3, 3, 3 and 1.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        //initilize progressbar
        progressBar = view.findViewById(R.id.progressbaruhp);
        // Both progress views must be found before loading starts, because onSubscribe touches
        // them at once.
        loadingText = view.findViewById(R.id.loadingtextuhp);

        //load public universities
        loadPublicUniversities();

        return view;
    }

}
