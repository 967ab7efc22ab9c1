/*
 * Activity that reads four selection codes from its Intent, shows each one as a readable label,
 * then requests the matching subject list from AppApi and fills a RecyclerView with a
 * SubjectAdapter. HscQuiz_Selection builds the extras radioOne to radioFour as the strings "1",
 * "2" and so on from radio button positions. The same strings go unchanged into getHscQuizSub as
 * the paper, group, year and board arguments. The request runs on an io thread and reports on the
 * main thread, and its subscription goes into a CompositeDisposable that onDestroy disposes.
 */
package com.renvinia.renvinia.HSCQUIZ.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppData;
import app.quiz.hsc.SubjectAdapter;
import com.renvinia.renvinia.HSCQUIZ.Model.Hsc_Sub_Model;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class HscQuizScnd extends AppCompatActivity {

    RecyclerView recyclerView;
    AppApi api;
    private ProgressBar progressBar;
    private TextView loadingText;
    private AdView bannerAd;

    /**
     * Holds the subscription from loadSubjects so that onDestroy can cancel it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Raw digit-string codes from the Intent; they are both mapped to labels and sent as-is to the
     * api.
     */
    String paper, group, year, board;

    /**
     * Labels that show the four chosen values in readable form above the list.
     */
    TextView paperStamp, groupStamp, yearStamp, boardStamp;

    private void loadSubjects(String paper, String group, String year, String board) {
        api.getHscQuizSub(paper, group, year, board)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Hsc_Sub_Model>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                        // Kept so that the request can be cancelled from onDestroy before it
                        // finishes.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<Hsc_Sub_Model> subjects) {
                        // An empty list is not treated specially: an adapter over zero items is
                        // set and the list stays blank with no message.
                        showSubjects(subjects);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(HscQuizScnd.this, "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        // onNext leaves the indicators showing, so they are only hidden here or in
                        // onError.
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }
                });


    }

    private void showSubjects(List<Hsc_Sub_Model> subjects) {
        RecyclerView.Adapter adapter = new SubjectAdapter(this, subjects);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hsc_quiz_scnd);

        // Each equals call below needs its extra to be present; HscQuiz_Selection puts all four
        // whenever it starts this screen.
        paper = getIntent().getStringExtra("radioOne");
        group = getIntent().getStringExtra("radioTwo");
        year = getIntent().getStringExtra("radioThree");
        board = getIntent().getStringExtra("radioFour");

        yearStamp = findViewById(R.id.yearstamp);
        paperStamp = findViewById(R.id.paperstamp);
        groupStamp = findViewById(R.id.groupstamp);
        boardStamp = findViewById(R.id.boardstamp);

        AudienceNetworkAds.initialize(this);
        bannerAd = new AdView(this, getString(R.string.bannerad), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);

        bannerAd.loadAd();


        progressBar = findViewById(R.id.progressbarabhscquiz);
        loadingText = findViewById(R.id.loadingtextabhscquiz);

        // Only "1" is the first paper; any other value, such as "2" from the second button, shows
        // 2nd Paper.
        if (paper.equals("1"))
            paperStamp.setText("1st Paper");
        else
            paperStamp.setText("2nd Paper");

        // Codes "1" to "3" name a group; anything else, such as "4", falls through to All.
        if (group.equals("1"))
            groupStamp.setText("Science");
        else if (group.equals("2"))
            groupStamp.setText("Arts");
        else if (group.equals("3"))
            groupStamp.setText("Commerce");
        else
            groupStamp.setText("All");

        // Codes count backwards from "1" for 2019, so "3" shows 2017 and "4" or any other value
        // shows 2016.
        if (year.equals("1"))
            yearStamp.setText("2019");
        else if (year.equals("2"))
            yearStamp.setText("2018");
        else if (year.equals("3"))
            yearStamp.setText("2017");
        else
            yearStamp.setText("2016");

        // Codes "1" to "7" each pick a fixed label; any other code, such as "8", gets the last
        // label.
        if (board.equals("1")) boardStamp.setText("ঢাকা");
        else if (board.equals("2")) boardStamp.setText("রাজশাহী");
        else if (board.equals("3")) boardStamp.setText("কুমিল্লা");
        else if (board.equals("4")) boardStamp.setText("যশোর");
        else if (board.equals("5")) boardStamp.setText("\u099a\u099f\u09cd\u099f\u0997\u09cd\u09b0\u09be\u09ae");
        else if (board.equals("6")) boardStamp.setText("বরিশাল");
        else if (board.equals("7")) boardStamp.setText("সিলেট");
        else boardStamp.setText("দিনাজপুর");


        // The api is created just before the request that uses it.
        api = AppData.createAppApi();

        recyclerView = findViewById(R.id.recyclerviewhscquizsub);
        // A vertical linear layout is set before the adapter arrives from the request.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The raw codes, not the display labels, are sent to the api.
        loadSubjects(paper, group, year, board);
    }

    @Override
    protected void onDestroy() {
        // A request still running when the screen stops goes on and fills the list on return.
        disposables.dispose();
        super.onDestroy();

    }
}
