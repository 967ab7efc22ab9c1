/*
 * Shows the university held in AppData.university: its Full_Name and a scrolling Headline in the
 * header, then a vertical list of PrivateUniScndPageModel items fetched through
 * api.getPrivateScndPage with its ID. The fetch runs on the io scheduler with results on the main
 * thread, and showItems puts them in a PdfListAdapter. progressBar and loadingText show from
 * subscription until completion or error. The status bar is tinted and a banner ad loaded.
 */
package com.renvinia.renvinia.University.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.University.Model.PrivateUniScndPageModel;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import app.common.AppData;
import app.university.ui.PdfListAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class PrivateUni_Scnd extends AppCompatActivity {
    AppApi api;
    private AdView bannerAd;
    private TextView fullNameText;
    private TextView headlineText;
    /**
     * Holds the subscription from loadItems until onDestroy disposes it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView loadingText;

    /**
     * Each call subscribes anew; exactly one of onComplete or onError ends the stream, so both
     * hide the indicators.
     */
    private void loadItems(String universityId){
        api.getPrivateScndPage(universityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PrivateUniScndPageModel>>() {
                    @Override
                    public void onNext(List<PrivateUniScndPageModel> privateUniScndPageModels) {
                        // Each emitted list gets a new adapter, replacing the whole list on
                        // screen.
                        showItems(privateUniScndPageModels);
                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast appears and the list keeps any earlier adapter;
                        // nothing retries the request.
                        Toast.makeText(PrivateUni_Scnd.this, "Check Your Internet Connection! or Try Again" , Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // d is handed to disposables before the indicators show, which ties the
                        // request to the disposables.dispose() call in onDestroy.
                        disposables.add(d);

                        // onSubscribe runs on the subscribing thread, the main thread inside
                        // onCreate, so the indicators show before the request starts.
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }
                });

    }

    private void showItems(List<PrivateUniScndPageModel> items){
       PdfListAdapter itemAdapter = new PdfListAdapter(PrivateUni_Scnd.this,items);
        recyclerView.setAdapter(itemAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_uni__scnd);
        Window window = this.getWindow();

        // Context.getColor exists from API 23 (M); older versions use Resources.getColor, which
        // resolves the same color resource without a theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(this.getColor(R.color.University_CPD));
        } else {
            window.setStatusBarColor(getResources().getColor(R.color.University_CPD));
        }
        // Assigned before loadItems, whose onSubscribe makes both visible at once.
        progressBar=findViewById(R.id.progressbarpriuniscnd);
        loadingText=findViewById(R.id.loadingtextpriuniscnd);

        api= AppData.createAppApi();
        recyclerView = findViewById(R.id.recycler_view_third);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager lManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lManager);

        //Header

        fullNameText = findViewById(R.id.scnd_item);
        headlineText=findViewById(R.id.examdateid);
        // A marquee TextView scrolls only while selected, so this starts the headline scrolling
        // when the layout sets marquee ellipsizing.
        headlineText.setSelected(true);

        // AppData.university must be set before this activity starts; a null there throws here.
        fullNameText.setText(AppData.university.Full_Name);
        headlineText.setText(AppData.university.Headline);
        AudienceNetworkAds.initialize(this);
        bannerAd =new AdView(this,getString(R.string.bannerad),AdSize.BANNER_HEIGHT_50);
        ViewGroup root = findViewById(R.id.banner_container);
        root.addView(bannerAd);
        bannerAd.loadAd();

        // Kept last, after every view the callbacks touch has been assigned.
        loadItems(AppData.university.ID);

    }
    @Override
    public void onDestroy() {
        // loadItems is called only from onCreate, so a request still running when the screen stops
        // goes on and fills the list on return; it is disposed only here.
        disposables.dispose();
        super.onDestroy();
    }
}
