/*
 * Shows a vertical list of items fetched once from AppApi.getmediqitems when the view is created.
 * The request runs on the io scheduler and its callbacks on the main thread. The progress bar and
 * loading text appear on subscribe and are hidden on error or completion, and each list received
 * becomes a new adapter. The subscription goes into a CompositeDisposable that onDestroyView
 * clears, so no callback reaches the views after they are gone.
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
import com.renvinia.renvinia.Peparation.Model.MediQItems;
import com.renvinia.renvinia.Retrofit.AppApi;

import app.quiz.adapter.MediQAdapter;

import io.reactivex.Observer;

import java.util.List;

import app.common.AppData;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class MediQuizFragment extends Fragment {
    AppApi api;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ProgressBar progressBar;
    private TextView loadingText;
    /**
     * Collects the request subscription; clear disposes it but leaves the container usable, so a
     * recreated view can add a new one.
     */
    private CompositeDisposable disposables=new CompositeDisposable();
    public MediQuizFragment() {

    }
    private void showMediQItems(List<MediQItems> mediQItems) {
        MediQAdapter mediQAdapter = new MediQAdapter(getContext(),mediQItems);
        recyclerView.setAdapter(mediQAdapter);
    }
    private void loadMediQItems() {
        api.getmediqitems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MediQItems>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs during subscribe on the calling main thread, so
                        // progressBar and loadingText must already be bound.
                        disposables.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onNext(List<MediQItems> mediQItems) {
                        // Every list, empty or not, replaces the adapter; this screen has no
                        // separate empty state.
                        showMediQItems(mediQItems);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The list keeps whatever adapter it had; only the toast and the hidden
                        // indicators show the failure.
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
        View view=inflater.inflate(R.layout.fragment_medical_q, container, false);
        api= AppData.createAppApi();
        recyclerView = view.findViewById(R.id.recycler_medi_q_itmes);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        progressBar = view.findViewById(R.id.progressbarmqi);
        loadingText=view.findViewById(R.id.loadingtextmqi);
        // Runs last because onSubscribe touches the views bound above.
        loadMediQItems();
        return view;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }
}
