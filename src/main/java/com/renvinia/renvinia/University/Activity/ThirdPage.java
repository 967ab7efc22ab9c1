/*
 * Fetches the notices for the row held in AppData.secondPage from the API, keyed by its ID, and
 * lists them through ThirdPageAdapter under the row's SecondPageitems as the heading. The request
 * runs on an io thread and its results arrive on the main thread. A spinner and loading text show
 * from subscription until a result, an error or completion arrives. An empty result keeps the list
 * hidden and shows a toast. onDestroy disposes the subscription so that no callback reaches a
 * finished screen.
 */
package com.renvinia.renvinia.University.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.University.Model.ThirdPage_Model;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import io.reactivex.Observer;

import java.util.List;

import app.common.AppData;
import app.university.ui.ThirdPageAdapter;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists the notices of the second page row held in AppData.secondPage, keyed by its ID. A tapped
 * notice opens its PDF.
 */
public class ThirdPage extends AppCompatActivity {
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView titleText;
    private TextView loadingText;
    AppApi api;

    private AdView adView;

    /**
     * Collects the notice request so that onDestroy can dispose it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Called once from onCreate, after the views it touches are bound.
     */
    private void loadNotices(String secondPageId) {
        api.getThridPage(secondPageId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ThirdPage_Model>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<ThirdPage_Model> notices) {
                        // An empty result hides the list and shows a toast instead.
                        if (notices.isEmpty()) {
                            // INVISIBLE rather than GONE, so the list keeps its place in the
                            // layout.
                            recyclerView.setVisibility(View.INVISIBLE);
                            Toast.makeText(ThirdPage.this, "এখনো প্রকাশিত হয়নি", Toast.LENGTH_SHORT).show();
                        } else {
                            showList(notices);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Hidden after either branch; onComplete hides them again.
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only shows a toast; the list keeps whatever it showed before, which on
                        // the first load is nothing.
                        Toast.makeText(ThirdPage.this, "Check Your Internet Connection!", Toast.LENGTH_SHORT).show();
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

    /**
     * A new adapter replaces any earlier one rather than updating it.
     */
    private void showList(List<ThirdPage_Model> notices) {
        ThirdPageAdapter adapter = new ThirdPageAdapter(this, notices);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_page);
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        // Context.getColor(int) exists from API 23; below that, the Resources call gives the same
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getColor(R.color.University_CPD));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.University_CPD));
        }
        // Bound before loadNotices, whose onSubscribe shows them at once.
        progressBar = findViewById(R.id.progressbarthird);
        loadingText = findViewById(R.id.loadingtextthird);

        // Built before loadNotices, which needs it.
        api = AppData.createAppApi();
        recyclerView = findViewById(R.id.recycler_view_third_page);
        // Declares that item changes do not change the list's own size, so the RecyclerView can
        // skip re-measuring itself when they happen.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // AppData.secondPage is set by SecondPageAdapter before it opens this screen.
        titleText = findViewById(R.id.third_page_title);
        titleText.setText(AppData.secondPage.SecondPageitems);
        loadNotices(AppData.secondPage.ID);
    }

    @Override
    protected void onDestroy() {
        // dispose rather than clear, as the container is not reused once the screen is gone.
        disposables.dispose();
        super.onDestroy();
    }
}
