/*
 * Shows UniversityModel items from AppApi.getquizuni in a vertical list, fetched once when the
 * view is created. The call runs on the io scheduler with its callbacks on the main thread. The
 * progress bar and loading text appear on subscribe and disappear on error or completion. Each
 * list received replaces the adapter, and an empty list simply gives an empty adapter.
 * onDestroyView clears the CompositeDisposable that holds the subscription.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.University.Model.UniversityModel;

import app.quiz.adapter.UniversityAdapter;

import io.reactivex.Observer;

import java.util.List;

import app.common.AppData;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class UniversityQuizFragment extends Fragment {
    AppApi api;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ProgressBar progressBar;
    private TextView loadingText;
    /**
     * Holds the request subscription so onDestroyView can cancel it.
     */
    private CompositeDisposable disposables=new CompositeDisposable();

    public UniversityQuizFragment() {
        // Required empty public constructor
    }

    /**
     * Builds a new adapter with getActivity as its context on each call, replacing any earlier
     * one.
     */
    private void showUniversities(List<UniversityModel> universities) {
        UniversityAdapter universityAdapter = new UniversityAdapter(getActivity(),universities);
        recyclerView.setAdapter(universityAdapter);
    }
    private void loadUniversities() {
        api.getquizuni()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<UniversityModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added first so that a view destroyed mid-request still disposes this
                        // call.
                        disposables.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<UniversityModel> universityModels) {
                        showUniversities(universityModels);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request only shows a toast and hides the indicators; the list
                        // keeps whatever adapter it had.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_general_uni_q, container, false);
        api = AppData.createAppApi();
        recyclerView = view.findViewById(R.id.recycler_pub_uni);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        progressBar = view.findViewById(R.id.progressbaruhp);
        loadingText = view.findViewById(R.id.loadingtextuhp);
        // Comes last in onCreateView because onSubscribe, which runs during subscribe, uses
        // progressBar and loadingText.
        loadUniversities();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops callbacks that would otherwise touch views of the destroyed layout.
        disposables.clear();
        super.onDestroyView();
    }
}
