/*
 * Builds a dashboard screen that, once created, starts seven network requests through an AppApi
 * instance and fills count labels, a two-column grid and a horizontal list from the results. Each
 * request runs on the io scheduler and reports back on the main thread, and every subscription
 * goes into one CompositeDisposable that onDestroy clears. Several of the result lists are not
 * shown on this screen; they are wrapped in adapters and stored in static AppData fields instead.
 * When the main-items request completes, a delayed task opens a news popup at most once per
 * process, and its text comes from an eighth request started only then. A menu icon opens a dialog
 * that links to other screens and to external pages.
 */
package com.renvinia.renvinia.Star.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.EndedAdapter;
import app.adapters.ExamDatesAdapter;
import app.adapters.PublishedAdapter;
import app.adapters.UnpublishedAdapter;

import com.renvinia.renvinia.AboutSubject.AboutSubject;
import com.renvinia.renvinia.CircularSearch.SearchActivityCircular;
import com.renvinia.renvinia.GeneralQuestions.GeneralQuestion;
import com.renvinia.renvinia.HSCQUIZ.Activity.HscQuiz_Selection;
import com.renvinia.renvinia.NewItems.Model.Activity.ClusterExam;
import com.renvinia.renvinia.NewItems.Model.Activity.ExamDatesDash;
import com.renvinia.renvinia.NewItems.Model.Activity.Published;
import com.renvinia.renvinia.NewItems.Model.Activity.UnPublished;
import com.renvinia.renvinia.NewItems.Model.Model.EndedModel;
import com.renvinia.renvinia.NewItems.Model.Model.ExamDatesModel;
import com.renvinia.renvinia.NewItems.Model.Model.PublishedListModel;
import com.renvinia.renvinia.NewItems.Model.Model.UnpublishedModel;
import com.renvinia.renvinia.Peparation.Activity.ViewAllExtend;
import com.renvinia.renvinia.Peparation.Model.ModelTestItems;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.Star.Model.FormfillupModel;
import com.renvinia.renvinia.Star.Model.MainItemsModel;
import com.renvinia.renvinia.Star.Model.PopUpNewsModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.quiz.adapter.ModelTestListAdapter;

import app.adapters.FormFillupAdapter;
import app.adapters.MainItemsAdapter;

import app.common.AppData;

import io.reactivex.Observer;

import java.util.List;

import androidx.core.content.res.ResourcesCompat;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class ExamDates extends AppCompatActivity{

    /**
     * Shared by all eight load methods: each observer adds its Disposable here in onSubscribe, so
     * one clear in onDestroy cancels them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    FirebaseAnalytics analytics;
    /**
     * Static, so it outlives this activity and can be read from other classes; it holds the size
     * of the last model-test list received and stays 0 until one arrives.
     */
    public static int modelTestCount;
    ImageView menuPopupIcon;
    AppApi api;
    /**
     * Made visible, with an animation, only in the main-items onComplete, so it shows only after
     * that request has finished without error.
     */
    FrameLayout fabFrame;

    Typeface seasonFont;
    Typeface yearFont;
    TextView seasonText;
    TextView yearText;
    /**
     * These two are assigned only inside showPopup, from the popup layout, and loadPopupNews
     * writes into them, so that request must start only after they are set.
     */
    TextView popupTitle;
    TextView popupMessage;

    private RecyclerView mainItemsRecycler;
    private RecyclerView modelTestRecycler;
    private LinearLayoutManager modelTestLayoutManager;
    private GridLayoutManager mainItemsLayoutManager;

    private TextView viewAllModelTestText;
    private TextView modelTestSizeText;

    private TextView unpublishedCount;
    private TextView publishedCount;
    private TextView formFillUpCount;
    private TextView endedCount;
    private TextView examDatesCount;


    /**
     * A single Dialog created in onCreate and reused: each tap on the about item resets its
     * content view and rebinds its listeners before showing it again.
     */
    private Dialog popupDialog;
    private TextView closeButtonText;
    private Button websiteButton;

    /**
     * Has the public void (View) signature Android needs for an android:onClick layout handler;
     * the id check makes it act only when the clicked view is that container and ignore any other
     * view.
     */
    public void formfilluponl(View view){
        if (view.getId() == R.id.formfillupcontainer){
            startActivity(new Intent(this, FormFillUp.class));
        }
    }

    public void examDates(View view){
        if (view.getId() == R.id.examdatescontainer){
            startActivity(new Intent(this, ExamDatesDash.class));
        }
    }

    public void endedClick(View view){
        if (view.getId() == R.id.dashendcontainer){
            startActivity(new Intent(this, UnPublished.class));
        }
    }

    public void pulbished(View view){
        if (view.getId() == R.id.publishedcontainer){
            startActivity(new Intent(this, ClusterExam.class));
        }
    }

    public void unpulbished(View view){
        if (view.getId() == R.id.unpublishedcontainer){
            startActivity(new Intent(this, Published.class));
        }
    }

    /**
     * Finds every view the request callbacks write to before any load starts, because those
     * callbacks dereference the fields directly and would fail on null if a response arrived
     * first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_exam_dates);

        // One API instance is kept for the life of the activity and used by all eight load
        // methods.
        api = AppData.createAppApi();

        seasonText = findViewById(R.id.season);
        yearText = findViewById(R.id.year);
        seasonFont = ResourcesCompat.getFont(this, R.font.sulp);
        yearFont = ResourcesCompat.getFont(this, R.font.yearsss);
        seasonText.setAnimation(AnimationUtils.loadAnimation(this, R.anim.slidedowntwo));
        yearText.setAnimation(AnimationUtils.loadAnimation(this, R.anim.falldown));

        fabFrame = findViewById(R.id.framlayoutfab);

        mainItemsRecycler = findViewById(R.id.mainitem_recycler);
        mainItemsRecycler.setHasFixedSize(true);
        // Two columns, so the main items fill left to right and wrap onto a new row every two
        // items.
        mainItemsLayoutManager = new GridLayoutManager(this, 2);
        mainItemsRecycler.setLayoutManager(mainItemsLayoutManager);
        mainItemsRecycler.setHasFixedSize(true);

        modelTestRecycler = findViewById(R.id.modeltest);
        modelTestRecycler.setHasFixedSize(true);
        // Horizontal and not reversed, so model tests scroll sideways from first to last.
        modelTestLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
        modelTestRecycler.setLayoutManager(modelTestLayoutManager);
        modelTestRecycler.setHasFixedSize(true);

        viewAllModelTestText = findViewById(R.id.viewAllmodeltesitem);
        viewAllModelTestText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExamDates.this, ViewAllExtend.class);
                startActivity(intent);
            }
        });

        formFillUpCount = findViewById(R.id.formfillupconuter);
        publishedCount = findViewById(R.id.publishedcount);
        unpublishedCount = findViewById(R.id.unpublishedcount);
        endedCount = findViewById(R.id.dashendcount);
        examDatesCount = findViewById(R.id.endedcounter);
        modelTestSizeText = findViewById(R.id.modeltestsize);




        menuPopupIcon = findViewById(R.id.menupopup);
        // Created once here; the about-app item fills and shows it later, possibly many times.
        popupDialog = new Dialog(this);

        menuPopupIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh menu view and AlertDialog are built on every tap, so the listeners below
                // are bound anew each time and never carry over from an earlier dialog.
                View menuView = LayoutInflater.from(ExamDates.this).inflate(R.layout.menupopup, null);
                AlertDialog dialog = new AlertDialog.Builder(ExamDates.this)
                        .create();
                dialog.setView(menuView);

                // Each tap on the menu icon logs one analytics event, and it does so before the
                // dialog is shown.
                Bundle bundle = new Bundle();
                bundle.putString("url", "putString");
                analytics.logEvent("Dailoug_popup", bundle);

                menuView.findViewById(R.id.aboutsubpopmenu).setAnimation(AnimationUtils.loadAnimation(ExamDates.this, R.anim.smalltobigeng));
                menuView.findViewById(R.id.circularsearchpopup).setAnimation(AnimationUtils.loadAnimation(ExamDates.this, R.anim.smalltobigmedi));
                menuView.findViewById(R.id.admissionnewspopup).setAnimation(AnimationUtils.loadAnimation(ExamDates.this, R.anim.smalltobiguni));
                menuView.findViewById(R.id.aboutapppopup).setAnimation(AnimationUtils.loadAnimation(ExamDates.this, R.anim.smalltobigdef));
                menuView.findViewById(R.id.fbgroup).setAnimation(AnimationUtils.loadAnimation(ExamDates.this, R.anim.smalltobigdef));
                menuView.findViewById(R.id.fbpage).setAnimation(AnimationUtils.loadAnimation(ExamDates.this, R.anim.smalltobigdef));

                // Each menu item calls startActivity first and only then dismisses the menu
                // dialog, so the menu closes once the launch has been requested.
                menuView.findViewById(R.id.aboutsubpopmenu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ExamDates.this, AboutSubject.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                menuView.findViewById(R.id.circularsearchpopup).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ExamDates.this, SearchActivityCircular.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                menuView.findViewById(R.id.admissionnewspopup).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ExamDates.this, GeneralQuestion.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                // The external links use ACTION_VIEW with a web Uri, which lets the system pick
                // the app that opens the page.
                menuView.findViewById(R.id.fbgroup).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/groups/examplegroup/"));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                menuView.findViewById(R.id.fbpage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage/"));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                menuView.findViewById(R.id.aboutapppopup).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calling setContentView again replaces the previous content, which is why
                        // the close text and website button are looked up and given listeners on
                        // every open.
                        popupDialog.setContentView(R.layout.aboutpopup);
                        closeButtonText = popupDialog.findViewById(R.id.txtclose);
                        closeButtonText.setText("X");
                        closeButtonText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popupDialog.dismiss();
                            }
                        });
                        websiteButton = popupDialog.findViewById(R.id.website);
                        websiteButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.exampleapp.example"));
                                startActivity(intent);
                            }
                        });
                        // Replaces the dialog window's default background with a transparent one,
                        // so only the layout's own drawing shows behind its content.
                        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        popupDialog.show();
                        // The menu dialog is dismissed after the about dialog is shown; the two
                        // are separate windows, so closing one leaves the other open.
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });


        // All seven requests start back to back and run in parallel, so their results can arrive
        // on the main thread in any order; no load depends on another's result.
        loadMainItems();
        loadFormFillUp();
        loadPublishedList();
        loadUnpublishedList();
        loadEndedList();
        loadExamDates();
        loadModelTests();

        // Looked up locally because it is used only here, to open the quiz selection screen.
        FloatingActionButton floatingActionButton = findViewById(R.id.floating_action_button);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ExamDates.this, HscQuiz_Selection.class);
                startActivity(intent);
            }
        });



    }



    @Override
    protected void onDestroy() {

        // Every request adds its Disposable to this bag in onSubscribe, so clearing it here
        // cancels any request still in flight, and its callbacks no longer touch this activity's
        // views. The loads start only in onCreate, so they are cancelled only here: a request
        // still running when the activity stops goes on and fills the dashboard on return.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * The only load with user-visible progress and error toasts, and the only one whose completion
     * triggers more work.
     */
    private void loadMainItems(){
        api.getMainItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MainItemsModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // Shown from onSubscribe, which RxJava calls on the subscribing thread,
                        // here the main thread running onCreate, before the request has gone out.
                        Toast.makeText(ExamDates.this, "Loading......", Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onNext(List<MainItemsModel> listModels) {
                        // If several lists are emitted, each one replaces the grid's adapter with
                        // a new one built on that list.
                        setMainItemsAdapter(listModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava calls either onError or onComplete, never both, so after a
                        // failure the frame stays hidden and the news popup is not scheduled.
                        Toast.makeText(ExamDates.this, "Check Your Internet Connection! or Server Problem", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        fabFrame.setVisibility(View.VISIBLE);
                        fabFrame.setAnimation(AnimationUtils.loadAnimation(ExamDates.this, R.anim.smalltobigeng));
                        menuPopupIcon.setAnimation(AnimationUtils.loadAnimation(ExamDates.this, R.anim.tiktok));

                        // The posted task is not tracked by the disposables bag, so clearing it in
                        // onDestroy does not cancel this delay; the isFinishing check inside the
                        // task is the only guard.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                // Stops the dialog from opening on an activity that began
                                // finishing during the 1.5 s wait, such as after a back press.
                                if (!isFinishing()){
                                    showPopup();
                                }
                            }
                        }, 1500);
                    }
                });

    }
    /**
     * Binds a new adapter on every call and drops any earlier one.
     */
    private void setMainItemsAdapter(List<MainItemsModel> listModels){
        MainItemsAdapter adapter = new MainItemsAdapter(this, listModels);
        mainItemsRecycler.setAdapter(adapter);

    }

    /**
     * This load and the four that follow share one shape: set a count label from the list size,
     * then wrap the list in an adapter stored in AppData, with empty onError and onComplete.
     */
    private void loadFormFillUp(){
        api.getFormFillUP().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FormfillupModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<FormfillupModel> list) {
                        // The count is the list size as it arrives, so an empty list shows "0";
                        // the label is set before the adapter is built.
                        formFillUpCount.setText(String.valueOf(list.size()));
                        setFormFillUpAdapter(list);
                    }

                    // Errors are swallowed here: the label keeps whatever text the layout gave it,
                    // and no adapter is stored.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Nothing is bound to a view; the adapter exists only through the static
     * AppData.formFillupAdapter field and replaces any value stored there earlier.
     */
    private void setFormFillUpAdapter(List<FormfillupModel> list){
        FormFillupAdapter formFillupAdapter = new FormFillupAdapter(this, list);
        AppData.formFillupAdapter = formFillupAdapter;
    }

    private void loadPublishedList(){
        api.getPublishedList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PublishedListModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<PublishedListModel> publishedListModels) {
                        publishedCount.setText(String.valueOf(publishedListModels.size()));
                        setPublishedAdapter(publishedListModels);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    private void setPublishedAdapter(List<PublishedListModel> listModels){
        PublishedAdapter adapter = new PublishedAdapter(this, listModels);
        // Like the form fill-up adapter, this one is only stored in a shared AppData field, here
        // publishedAdapter.
        AppData.publishedAdapter = adapter;
    }

    /**
     * Fills the view found from R.id.unpublishedcount and stores its adapter in AppData, in the
     * same way as the published list.
     */
    private void loadUnpublishedList(){
        api.getUnPublisedList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<UnpublishedModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<UnpublishedModel> models) {

                        unpublishedCount.setText(String.valueOf(models.size()));
                        setUnpublishedAdapter(models);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    private void setUnpublishedAdapter(List<UnpublishedModel> listModels){
        UnpublishedAdapter adapter = new UnpublishedAdapter(this, listModels);
        // Stored in AppData.unpublishedAdapter and not shown here.
        AppData.unpublishedAdapter = adapter;
    }

    /**
     * Writes to the view from R.id.dashendcount; the label from R.id.endedcounter is filled by
     * loadExamDates instead.
     */
    private void loadEndedList(){
        api.getEndedList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<EndedModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<EndedModel> models) {
                        endedCount.setText(String.valueOf(models.size()));
                        setEndedAdapter(models);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    private void setEndedAdapter(List<EndedModel> models){
        EndedAdapter adapter = new EndedAdapter(this, models);
        // Stored in AppData.endedAdapter and not shown here.
        AppData.endedAdapter = adapter;

    }

    /**
     * Its count goes into examDatesCount, the view found from R.id.endedcounter in onCreate.
     */
    private void loadExamDates(){
        api.getExamDates().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ExamDatesModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<ExamDatesModel> models) {
                        examDatesCount.setText(String.valueOf(models.size()));
                        setExamDatesAdapter(models);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    private void setExamDatesAdapter(List<ExamDatesModel> models){
        ExamDatesAdapter adapter = new ExamDatesAdapter(this, models);
        // Stored in AppData.examDatesAdapter and not shown here.
        AppData.examDatesAdapter = adapter;

    }

    /**
     * The only load that fills a visible list on this screen besides the main items, and the only
     * one that also sets a static count.
     */
    private void loadModelTests(){
        api.getModelTestItems().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ModelTestItems>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<ModelTestItems> models) {
                        // A list of 12 items shows "(12)"; an empty list shows "(0)".
                        modelTestSizeText.setText("("+ Integer.toString(models.size()) + ")");
                        // Overwritten on every emission, so it always reflects the most recent
                        // list and not a total across emissions.
                        modelTestCount = models.size();
                        setModelTestAdapter(models);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    private void setModelTestAdapter(List<ModelTestItems> models){

        // Two separate adapters are built over the same list. The one stored in AppData.modelTestListAdapter
        // is never the one bound to the recycler here.
        ModelTestListAdapter sharedAdapter = new ModelTestListAdapter(this, models);
        AppData.modelTestListAdapter = sharedAdapter;


        ModelTestListAdapter adapter = new ModelTestListAdapter(this, models);
        // Binding replaces any adapter set by an earlier emission; AppData keeps its own separate
        // adapter over the same list.
        modelTestRecycler.setAdapter(adapter);
    }

    /**
     * Called only from showPopup, after popupTitle and popupMessage are assigned; its callbacks
     * write into that popup's views after the dialog may already be on screen.
     */
    private void loadPopupNews(){
        api.getPopupNews().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PopUpNewsModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<PopUpNewsModel> models) {
                        // With an empty list the popup keeps the text from its layout, since
                        // neither view is changed.
                        if (models.isEmpty()) {
                            return;
                        }
                        // Only the first element is used: from a list of three entries, entries 1
                        // and 2 are ignored.
                        popupTitle.setText(models.get(0).newstitle);
                        popupMessage.setText(models.get(0).news);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure text replaces the layout text in the same dialog, which
                        // stays open until the user dismisses it.
                        popupTitle.setText("Loading Failed!");
                        popupMessage.setText("Something Went Wrong \u2639 !! Please Try Again!! ");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    // Shows the news popup only the first time it is requested.
    private void showPopup(){
        // AppData.newsPopupCount works here as a shared once-only flag: it is bumped to 1 before the
        // dialog is built, so every later call in the same process skips the popup unless some
        // other code resets it to 0.
        if (AppData.newsPopupCount == 0){
            AppData.newsPopupCount = AppData.newsPopupCount + 1;

            // Inflated with a null parent, as the view is handed to the AlertDialog rather than
            // placed in this activity's hierarchy.
            View popupView = LayoutInflater.from(this).inflate(R.layout.popup, null);
            AlertDialog dialog = new AlertDialog.Builder(ExamDates.this).create();
            dialog.setView(popupView);

            popupTitle = popupView.findViewById(R.id.titlepopup);
            popupMessage = popupView.findViewById(R.id.massage);
            // The request starts before the dialog is shown, but its result is delivered on the
            // main thread after this method returns, so the dialog first appears with its layout
            // text and is updated in place.
            loadPopupNews();

            // The OK button only dismisses the dialog; the request keeps running and, if it
            // reports later, writes into the hidden views.
            popupView.findViewById(R.id.okpopupbutton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Shown at once, whether or not the news request has answered yet.
            dialog.show();
        }
    }
}
