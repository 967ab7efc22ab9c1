/*
 * Shows a list of about-subject entries fetched through AppApi.getAboutSub, with a banner ad and
 * an analytics event each time the screen is created. onCreate finds the views, builds the API
 * client and the ad, then calls loadAboutSubjects last. That request runs on an IO thread and its
 * callbacks run on the main thread. There onSubscribe shows the loading indicators, onNext hands
 * the list to populateList, and onError or onComplete hides the indicators. The disposables bag
 * ties the request to onDestroy, which cancels it.
 */
package com.renvinia.renvinia.AboutSubject;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.AboutSubject.Model.AboutSubjectModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.Observer;

import java.util.List;

import app.common.AppData;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import subjects.AboutSubjectAdapter;

public class AboutSubject extends AppCompatActivity {
    private Toolbar toolbar;

    private RecyclerView recyclerView;
    AppApi apiService;

    private AdView adView;
    FirebaseAnalytics firebaseAnalytics;

    private TextView loadingText;
    private ProgressBar progressBar;
    /**
     * Holds the subscription made by loadAboutSubjects; there is one bag per activity instance,
     * and it is disposed only in onDestroy.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    private void loadAboutSubjects() {
        // The call runs on the IO scheduler and results are delivered on the main thread, which
        // the view changes in every callback need; onSubscribe is called during subscribe itself,
        // before any result.
        apiService.getAboutSub().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AboutSubjectModel>>() {
                    @Override
                    public void onSubscribe(final Disposable disposable) {
                        // Kept in the bag so onDestroy can cancel the request; nothing arrives
                        // here once it is disposed.
                        disposables.add(disposable);
                        //show a progress bar
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onNext(final List<AboutSubjectModel> subjects) {
                        // Each emission replaces the adapter as a whole; an empty list gives an
                        // empty list view with no message, and the indicators stay up until
                        // onComplete or onError.
                        populateList(subjects);

                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Hides the indicators and leaves the list without an adapter; nothing
                        // retries the request.
                        Toast.makeText(AboutSubject.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the last onNext; onError and onComplete never both run for
                        // one subscription, so the indicators are hidden once either way.
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }
                });
    }

    private void populateList(final List<AboutSubjectModel> subjects) {

        // A new adapter is built on each call with this activity as context; none is kept in a
        // field.
        final AboutSubjectAdapter adapter = new AboutSubjectAdapter(this,subjects);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_about_subject);

        // Both indicators must be found before loadAboutSubjects, since onSubscribe makes them
        // visible during the subscribe call.
        progressBar = findViewById(R.id.progressbarabsub);
        loadingText = findViewById(R.id.loadingtextabsub);

        toolbar=findViewById(R.id.toolBar);
        toolbar.setTitle("About Subject");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#00a2c8"));
        // Logs the About_Subject event each time onCreate runs, with a fixed "url" parameter.
        Bundle params = new Bundle();
        params.putString("url", "putString");
        firebaseAnalytics.logEvent("About_Subject",params);

      apiService = AppData.createAppApi();
        recyclerView = findViewById(R.id.recycler_view_Scnd);
        // Fixed size lets the list skip re-measuring itself when the adapter content changes.
        recyclerView.setHasFixedSize(true);
        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The ad SDK is initialized before the AdView is built; the placement id comes from the
        // bannerad string resource.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Called last so every view the callbacks touch is already found.
        loadAboutSubjects();
    }



    @Override
    public void onDestroy() {
        // Requests start only in onCreate, so they are cancelled only here: one still running when
        // the activity stops goes on and fills the list on return.
        disposables.dispose();
        super.onDestroy();

    }

}
