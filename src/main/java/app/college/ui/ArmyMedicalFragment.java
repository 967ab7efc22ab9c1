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
 * Screen that lists army medical colleges in a three-column grid. The list is requested once, each
 * time onCreateView runs.
 */
public class ArmyMedicalFragment extends Fragment {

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

    public ArmyMedicalFragment() {
        // Required empty public constructor

        // nothing needs to put in here right now
    }

    //=================== Load All The Universities==========================================
    private void showUniversities(List<UniversityModel>universityModels) {

        // A new adapter is built for every result, so each list replaces the one shown before.
        PrivateMedicalAdapter armyMedicalAdapter = new PrivateMedicalAdapter(getActivity(),universityModels);
        recyclerView.setAdapter(armyMedicalAdapter);
    }
    private void loadUniversities() {

        // The request is subscribed on Schedulers.io() and delivered through the main thread,
        // because every callback below touches views.
        api.getArmyMedi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<UniversityModel>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept in the bag so onDestroyView can clear it. The spinner and loading
                        // text appear here, before any result arrives.
                        disposables.add(disposable);

                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<UniversityModel> universityModels) {
                        // An empty list still goes to the adapter and leaves an empty grid. The
                        // spinner is hidden later, by onComplete.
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
    public void onDestroyView() {
        // Every subscription added in onSubscribe is cleared here, before the superclass call; a
        // request still running when the screen stops goes on and fills the list on return.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_army__medical__college, container, false);

        api = AppData.createAppApi();

        frameLayout = view.findViewById(R.id.medi_framelayout);

        recyclerView = view.findViewById(R.id.recycler_pub_uni);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // With a fixed size, adapter changes do not re-measure the RecyclerView, so the layout
        // must size it independently of its items.
        recyclerView.setHasFixedSize(true);

        //Toolbar of the screen
        toolbar = view.findViewById(R.id.toolBar);
        toolbar.setTitle("Army Medical College");
        toolbar.setTitleTextColor(Color.WHITE);
        // parseColor reads #RRGGBB. With no alpha given, this colour is fully opaque.
        toolbar.setBackgroundColor(Color.parseColor("#5079a5"));

        // progressBar
        progressBar = view.findViewById(R.id.progressbararmymedi);
        loadingText = view.findViewById(R.id.loadingtextamdi);

        // This has to come after api is created and after progressBar and loadingText are found,
        // since onSubscribe sets their visibility at once.
        loadUniversities();

        return view;
    }

}
