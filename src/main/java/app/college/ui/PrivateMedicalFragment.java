package app.college.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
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

import com.renvinia.renvinia.Others.SearchActivity;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.University.Model.UniversityModel;

import app.common.AppData;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import adapters.PrivateMedicalAdapter;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.Observer;

import java.util.List;

/**
 * Screen that lists private medical colleges in a three-column grid. It also handles toolbar menu
 * clicks itself.
 */
public class PrivateMedicalFragment extends Fragment implements Toolbar.OnMenuItemClickListener {

    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private Toolbar toolbar;
    private FrameLayout frameLayout;

    private ProgressBar progressBar;
    private TextView loadingText;
    // Reactive Api with Retrofit
    AppApi api;

    // Holds the running subscriptions
    private CompositeDisposable disposables = new CompositeDisposable();

    public PrivateMedicalFragment() {
        // Required empty public constructor
        // nothing needs to put in here right now

    }

    @Override
    public void onDestroyView() {
        // Every subscription added in onSubscribe is cleared here, before the superclass call; a
        // request still running when the screen stops goes on and fills the list on return.
        disposables.clear();
        super.onDestroyView();
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_medical__private_, container, false);

        frameLayout =  view.findViewById(R.id.medi_framelayout);

        recyclerView = view.findViewById(R.id.recycler_pub_uni);
        // With a fixed size, adapter changes do not re-measure the RecyclerView.
        recyclerView.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        //Toolbar of the screen
        toolbar = view.findViewById(R.id.toolBar);
        toolbar.setTitle("Private Medical College");
        toolbar.setTitleTextColor(Color.WHITE);
        // parseColor reads #RRGGBB. With no alpha given, this colour is fully opaque.
        toolbar.setBackgroundColor(Color.parseColor("#5079a5"));

        //Menu in toolbar
        toolbar.inflateMenu(R.menu.searchtoolbar);
        // Menu item clicks come back to onMenuItemClick in this class.
        toolbar.setOnMenuItemClickListener(this);

        // Here api is created after the toolbar setup, but it must still exist before
        // loadUniversities runs.
        api = AppData.createAppApi();

        progressBar = view.findViewById(R.id.progressbarprimedi);
        loadingText = view.findViewById(R.id.loadingtextprimedi);

        // calling all the Universities using api
        loadUniversities();

        setHasOptionsMenu(true);

        return view;
    }

    private void showUniversities(List<UniversityModel> universityModels) {

        // A new adapter is built for every result, so each list replaces the one shown before.
        PrivateMedicalAdapter privateMedicalAdapter = new PrivateMedicalAdapter(getActivity(),universityModels);
        recyclerView.setAdapter(privateMedicalAdapter);
    }
    private void loadUniversities() {

        // The request is subscribed on Schedulers.io() and delivered through the main thread,
        // because every callback below touches views.
        api.getPrivateMedi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<UniversityModel>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept in the bag so onDestroyView can clear it. The progressBar and
                        // loadingText must already be found, or these calls would fail.
                        disposables.add(disposable);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<UniversityModel> universityModels) {
                        // An empty list leaves an empty grid. The spinner is hidden later, by
                        // onComplete.
                        showUniversities(universityModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is hidden here too, because onComplete does not run after
                        // onError.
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
    public boolean onMenuItemClick(MenuItem item) {

        // Only search_all is consumed and opens SearchActivity. Any other item returns false, so
        // the click is not treated as handled.
        switch (item.getItemId()){
            case R.id.search_all: {
                startActivity(new Intent(getActivity(), SearchActivity.class));
                return true;
            }
        }
        return false;
    }
}
