/*
 * Lists the subjects of the unit held in AppData.unitModel, under a header naming the university,
 * year and unit taken from AppData.university, AppData.secondPageQ and AppData.unitModel. onCreate
 * fills the header and prepares the list. loadSubjectList then requests the unit's subjects on the
 * io scheduler and hands the main-thread result to showSubjectList. The loading views show from
 * subscription until the request completes or fails, and the subscription is kept in disposables.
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

import com.renvinia.renvinia.Peparation.Model.SubjectQModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;

import app.quiz.adapter.SubjectQAdapter;
import app.common.AppData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class SubjectQ extends AppCompatActivity {
    AppApi api;
    private RecyclerView recycler;
    private TextView uniNameText, yearNameText, unitNameText;
    private ProgressBar progressBar;
    private TextView loadingText;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_q);

        toolbar = findViewById(R.id.selectsub);
        toolbar.setTitle("Select Subject");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));

        // All three static selections must be set before this screen opens, since their fields are
        // read directly below.
        api = AppData.createAppApi();

        recycler = findViewById(R.id.recyclersubpage);
        // Content changes do not change the list's own size.
        recycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        progressBar = findViewById(R.id.progressbarqsup);
        loadingText = findViewById(R.id.loadingtextqsub);
        uniNameText = findViewById(R.id.uninameforqnav);
        String uniName = AppData.university.Short_Name;
        // A null short name only shows a toast; the subjects are still requested.
        if(uniName == null){
            Toast.makeText(this, "Try Again", Toast.LENGTH_SHORT).show();
        }
        else {
            uniNameText.setText(uniName);
        }

        // The year and unit labels are set without a null check; TextView shows a null value as
        // empty text.
        yearNameText = findViewById(R.id.yearnamebacunit);
        yearNameText.setText(AppData.secondPageQ.YeArs);

        unitNameText = findViewById(R.id.unitnamebac);
        unitNameText.setText(AppData.unitModel.UnitName);

        // Subjects are fetched by the selected unit's ID alone.
        loadSubjectList(AppData.unitModel.ID);
    }
    private void loadSubjectList(String unitId) {
        api.getsub(unitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SubjectQModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs on the main thread at subscribe time, before the request starts, so
                        // the loading views can be changed directly.
                        disposables.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<SubjectQModel> subjectQModels) {
                        showSubjectList(subjectQModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loading views are hidden and the list stays without an
                        // adapter.
                        Toast.makeText(SubjectQ.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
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

    private void showSubjectList(List<SubjectQModel> subjectQModels) {
        // Every response builds a new SubjectQAdapter, replacing the previous one.
        SubjectQAdapter subjectQAdapter = new SubjectQAdapter(SubjectQ.this, subjectQModels);
        recycler.setAdapter(subjectQAdapter);
    }
}
