/*
 * Shows a three-column grid of private universities fetched from the app API, under a toolbar
 * whose search item opens a search activity. onCreateView finds the views, builds the API client
 * and starts the request. The request's callbacks toggle the progress views and replace the
 * adapter for each list received. The subscription goes into a shared bag that onDestroyView
 * clears.
 */
package university.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import app.university.ui.PrivateUniListAdapter;

import com.renvinia.renvinia.Others.ConnectivityChecker;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.University.Model.UniversityModel;

import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class PrivateUniversityFragment extends Fragment implements Toolbar.OnMenuItemClickListener {
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private Toolbar toolbar;
    private FrameLayout frameLayout;
    private ProgressBar progressBar;
    private TextView loadingText;

    AppApi appApi;

    /**
     * One bag lives as long as the fragment; clear() rather than dispose() keeps it usable, so a
     * view rebuilt later can add its new request.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Each call builds a fresh adapter and swaps it in, so a second list replaces the first
     * instead of adding to it.
     */
    private void showPrivateUniversities(List<UniversityModel> data) {
        PrivateUniListAdapter uniListAdapter = new PrivateUniListAdapter(getActivity(), data);
        recyclerView.setAdapter(uniListAdapter);
    }

    /**
     * The network call runs on the io scheduler and its callbacks run on the main thread, which is
     * what lets them touch views. onSubscribe runs inside this subscribe call, so progressBar and
     * loadingText must already be assigned.
     */
    private void loadPrivateUniversities() {
        appApi
                .getPrivateUni()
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
                        showPrivateUniversities(data);


                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error hides the progress views and leaves any list already shown in
                        // place; no retry is made.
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.searchtoolbar, menu);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_university__private_, container, false);
        // A new client is made for each view creation and must exist before
        // loadPrivateUniversities runs below.
        appApi = AppData.createAppApi();


        //initilize toolbar
        toolbar = view.findViewById(R.id.toolBar);
        toolbar.setTitle("Private University");
        toolbar.setTitleTextColor(Color.WHITE);
        // parseColor throws IllegalArgumentException for a malformed string, so this literal must
        // stay a valid hex color.
        toolbar.setBackgroundColor(Color.parseColor("#6b5f82"));
        // The same menu resource is also inflated in onCreateOptionsMenu; clicks on this toolbar's
        // copy reach onMenuItemClick through the listener set next.
        toolbar.inflateMenu(R.menu.searchtoolbar);
        toolbar.setOnMenuItemClickListener(this);

        //initilize framelayout
        frameLayout = view.findViewById(R.id.uni_framelayout);

        //find and initilize recyclerview
        recyclerView = view.findViewById(R.id.recycler_pub_uni);
        recyclerView.setHasFixedSize(true);
        // Three columns: for example, 7 universities fill rows of 3, 3 and 1.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        //initilize progressbar
        progressBar = view.findViewById(R.id.progressbarpuhp);
        loadingText = view.findViewById(R.id.loadingtextpuhp);

        //load private universities
        loadPrivateUniversities();

        return view;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        int id = item.getItemId();
        // Returning true marks the click as handled; any other item falls through to false so
        // other handlers may take it.
        if (id == R.id.search_all) {
            Intent searchviewintent = new Intent(getActivity(), ConnectivityChecker.SearchActivityPrivateUni.class);
            startActivity(searchviewintent);
            return true;
        }


        return false;
    }
}
