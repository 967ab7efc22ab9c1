package app.college.ui;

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

import com.renvinia.renvinia.Medical.Model.PublicMedicalModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;

import app.common.AppData;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import adapters.PublicMedicalAdapter;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.Observer;

import java.util.List;

/**
 * Screen that lists public medical colleges in a two-column grid, unlike the three columns used
 * for army and private colleges.
 */
public class PublicMedicalFragment extends Fragment {
    private RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    private Toolbar toolbar;
    private ProgressBar progressBar;
    private FrameLayout frameLayout;

    private TextView loadingText;

    // Reactive Api with Retrofit
    AppApi api;

    // Holds the running subscriptions
    private CompositeDisposable disposables = new CompositeDisposable();

    public PublicMedicalFragment() {
        // Required empty public constructor
        // nothing needs to put in here right now
    }

    private void loadPublicMedical() {

        // The request is subscribed on Schedulers.io() and delivered through the main thread,
        // because every callback below touches views.
        api.getPubMedi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PublicMedicalModel>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept in the bag so onDestroyView can clear it. The spinner and loading
                        // text appear before any result arrives.
                        disposables.add(disposable);

                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onNext(List<PublicMedicalModel> publicMedicalModels) {
                        // Each emission replaces the adapter. An empty list leaves an empty grid,
                        // and the spinner is hidden later by onComplete.
                        showPublicMedical(publicMedicalModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The spinner is hidden here too, because onComplete does not run after
                        // onError.
                        Toast.makeText(getActivity(), "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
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

    private void showPublicMedical(List<PublicMedicalModel> publicMedicalModels) {
        PublicMedicalAdapter publicMedicalAdapter = new PublicMedicalAdapter(getActivity(),publicMedicalModels);
        recyclerView.setAdapter(publicMedicalAdapter);
    }

    @Override
    public void onDestroyView() {
        // Every subscription added in onSubscribe is cleared here, before the superclass call; a
        // request still running when the screen stops goes on and fills the list on return.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_medical__public_, container, false);

        api = AppData.createAppApi();

        recyclerView =  view.findViewById(R.id.recycler_pub_uni);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // With a fixed size, adapter changes do not re-measure the RecyclerView.
        recyclerView.setHasFixedSize(true);

        frameLayout =  view.findViewById(R.id.medi_framelayout);

        //Toolbar of the screen
        toolbar = view.findViewById(R.id.toolBar);
        toolbar.setTitle("Public Medical College");
        toolbar.setTitleTextColor(Color.WHITE);
        // parseColor reads #RRGGBB. With no alpha given, this colour is fully opaque.
        toolbar.setBackgroundColor(Color.parseColor("#5079a5"));

        // progressBar
        progressBar = view.findViewById(R.id.progressbarpubmedi);
        loadingText = view.findViewById(R.id.loadingtextmhp);

        // This has to come after api, progressBar and loadingText are assigned, since onSubscribe
        // sets their visibility at once.
        loadPublicMedical();

        return view;
    }
}
