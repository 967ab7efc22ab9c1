/*
 * Lists the units of the year held in AppData.secondPageQ, under a header with the year label and
 * the university short name from AppData.university. onCreate fills the header and prepares the
 * list. loadUnits then requests the year's units on the io scheduler and hands the main-thread
 * result to showUnitList, which installs a new UnitAdapter. The loading views show from
 * subscription until completion or failure, and the subscription is kept in disposables.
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

import com.renvinia.renvinia.Peparation.Model.UnitModelQ;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;

import app.quiz.adapter.UnitAdapter;
import app.common.AppData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class UnitActivityQ extends AppCompatActivity {
    AppApi api;
    private RecyclerView recycler;
    private TextView uniNameText, yearNameText;
    private ProgressBar progressBar;
    private TextView loadingText;
    private CompositeDisposable disposables = new CompositeDisposable();
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_q);

        toolbar = findViewById(R.id.selectunit);
        toolbar.setTitle("Select Unit");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));

        // AppData.university and AppData.secondPageQ must both be set before this screen opens,
        // because their fields are read below.
        api = AppData.createAppApi();

        recycler = findViewById(R.id.recyclerqup);
        // The list's own size does not depend on its contents.
        recycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        progressBar = findViewById(R.id.progressbarqup);
        loadingText = findViewById(R.id.loadingtextqup);

        uniNameText = findViewById(R.id.uninameforqnav);
        String uniName = AppData.university.Short_Name;
        // A null short name only shows a toast; the units are still requested with the year's ID.
        if(uniName == null){
            Toast.makeText(this, "Try Again", Toast.LENGTH_SHORT).show();
        }
        else {
            uniNameText.setText(uniName);
        }

        yearNameText = findViewById(R.id.yearnamebacunit);
        // The year label is set without a check; TextView shows null as empty text.
        yearNameText.setText(AppData.secondPageQ.YeArs);

        loadUnits(AppData.secondPageQ.ID);

    }

    private void loadUnits(String yearId) {
        api.getunit(yearId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<UnitModelQ>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called on the main thread during subscribe, before the request starts,
                        // so the views can be changed directly.
                        disposables.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<UnitModelQ> unitModels) {
                        showUnitList(unitModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure hides the loading views and leaves the list without an adapter.
                        Toast.makeText(UnitActivityQ.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        // Success hides the loading views; the list was already set in onNext.
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }
                });
    }

    private void showUnitList(List<UnitModelQ> unitModels) {
        // Each response gets a new UnitAdapter in place of the old one.
        UnitAdapter unitAdapter = new UnitAdapter(UnitActivityQ.this, unitModels);
        recycler.setAdapter(unitAdapter);
    }
}
