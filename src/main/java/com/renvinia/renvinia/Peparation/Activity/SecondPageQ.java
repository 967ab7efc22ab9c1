/*
 * Lists the exam years of the university held in AppData.university, with its short name as a
 * header. onCreate sets up the toolbar, list and loading views. loadYears then asks the API for
 * that university's years on the io scheduler and passes each result, on the main thread, to
 * showList, which installs a new SecondPageAdapter. The loading views stay visible from
 * subscription until the request completes or fails.
 */
package com.renvinia.renvinia.Peparation.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Model.SecondPageModelQ;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;

import app.quiz.adapter.SecondPageAdapter;
import app.common.AppData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class SecondPageQ extends AppCompatActivity {
    AppApi api;
    private RecyclerView recycler;
    private TextView uniNameText;
    private ProgressBar progressBar;
    private TextView loadingText;
    /**
     * Holds the years request subscription, added in onSubscribe.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_page_q);

        toolbar = findViewById(R.id.selectyears);
        toolbar.setTitle("Select Year");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));

        api = AppData.createAppApi();
        recycler = findViewById(R.id.recycyclerscndqq);
        // The list's own size does not change with its contents, so new data does not force the
        // RecyclerView itself to be measured again.
        recycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        progressBar = findViewById(R.id.progressbarqsp);
        loadingText = findViewById(R.id.loadingtextqsp);

        uniNameText = findViewById(R.id.uninameforqnav);
        String uniName = AppData.university.Short_Name;
        // A missing short name only shows a toast; the header keeps its layout text and the years
        // are still requested.
        if(uniName == null){
            Toast.makeText(this, "Try Again", Toast.LENGTH_SHORT).show();
        }
        else {
            uniNameText.setText(uniName);
        }
        // AppData.university must be set before this screen opens, since both its name and its ID
        // are read here.
        loadYears(AppData.university.ID);
    }

    private void loadYears(String universityId) {
        api.getAlly(universityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SecondPageModelQ>>() {
                    // Runs synchronously on the main thread that called subscribe, before the
                    // request starts, so the loading views appear at once.
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Add the disposable to the set of disposables
                        disposables.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<SecondPageModelQ> years) {
                        // Show the list when data is received
                        showList(years);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list stays without an adapter and only the toast tells
                        // the user.
                        Toast.makeText(SecondPageQ.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        // Hide progress bar and loading text when complete
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Each response gets a new adapter, replacing any earlier one.
     */
    private void showList(List<SecondPageModelQ> years) {
        SecondPageAdapter secondPageAdapter = new SecondPageAdapter(this, years);
        recycler.setAdapter(secondPageAdapter);
    }
}
