/*
 * Shows two lists of exams for the chapter in AppData.chapter.ID, split by comparing each exam
 * date with a current time fetched from a time service. onCreateView starts loadCurrentTime, which
 * stores a formatted timestamp in AppData.currentTime. Only its onComplete starts
 * loadUpcomingExams and loadOngoingExams, so both filters run after the time request. Each exam
 * load fetches the same endpoint separately, keeps models by a DateUtils comparison, and fills its
 * own RecyclerView and title count. All three subscriptions share one CompositeDisposable that
 * onDestroyView clears.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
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
import com.renvinia.renvinia.Peparation.Model.PeparationQuizModel;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.Star.Model.TimeResponse;

import app.quiz.adapter.PepQuizAdapter;
import app.quiz.adapter.UpcomingChapterExamAdapter;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

import app.common.AppData;
import app.common.DateUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class PreparationQuizFragment extends Fragment {
    private RecyclerView upcomingRecycler;
    private RecyclerView ongoingRecycler;
    AppApi api;
    private LinearLayoutManager layoutManager;
    private ProgressBar progressBar;
    TextView loadingText;
    TextView upcomingTitle;
    TextView ongoingTitle;
    /**
     * Holds the time subscription and both exam subscriptions; clearing it when the view is
     * destroyed stops whichever are still running.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public PreparationQuizFragment() {

    }

    /**
     * Fetches the current time for the "Asia/Dhaka" zone into AppData.currentTime. The two exam
     * loads start only from onComplete, so if the time request fails, neither list loads and a
     * toast says so.
     */
    private void loadCurrentTime() {

        // Zone id sent with the request; exam dates are compared against the time the service
        // returns for it.
        String timezone =  "Asia/Dhaka";

        AppData.createTimeService().getCurrentTimeObservable(timezone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TimeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    // The format adds no padding: each %s writes the field's string form as it is,
                    // in year-month-day hour:minute:second order.
                    @Override
                    public void onNext(TimeResponse timeResponse) {
                        // Extract the necessary information from the response
                        String dateTime = String.format("%s-%s-%s %s:%s:%s",
                                timeResponse.getYear(),
                                timeResponse.getMonth(),
                                timeResponse.getDay(),
                                timeResponse.getHour(),
                                timeResponse.getMinute(),
                                timeResponse.getSeconds());

                        // A static field, so the value outlives this fragment; the filters of both
                        // exam loads read it.
                        AppData.currentTime = dateTime;

                        Log.d("Time RxJava", dateTime);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Handle the error
                        Log.e("Error", "Error fetching time: " + e.getMessage());
                        Toast.makeText(getActivity(), "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // Both loads start here rather than in onCreateView so the filters run
                        // after onNext has handled the time; AppData.chapter must be non-null
                        // because ID is read from it.
                        loadUpcomingExams(AppData.chapter.ID);
                        loadOngoingExams(AppData.chapter.ID);
                    }
                });
    }
    /**
     * Fetches the chapter's exams and keeps those that filterAfter passes; it shares progressBar
     * and loadingText with loadUpcomingExams, so whichever load finishes first hides them.
     */
    private void loadOngoingExams(String chapterId) {
        api.getpeparaionquiz(chapterId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PeparationQuizModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);


                    }

                    @Override
                    public void onNext(List<PeparationQuizModel> models) {
                        // An empty server list hides the recycler and shows a toast without
                        // setting an adapter, so the title keeps its layout text.
                        if (models.isEmpty()) {
                            ongoingRecycler.setVisibility(View.INVISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            loadingText.setVisibility(View.INVISIBLE);
                            Toast.makeText(getContext(), "\u098f\u0996\u09a8\u09cb \u09aa\u09cd\u09b0\u0995\u09be\u09b6\u09bf\u09a4 \u09b9\u09df\u09a8\u09bf", Toast.LENGTH_SHORT).show();
                        } else {
                            // A non-empty list can still filter down to nothing, in which case the
                            // recycler is shown empty with a count of 0 and no toast.
                            List<PeparationQuizModel> afterModels = filterAfter(models);
                            showOngoingExams(afterModels);
                            // Counts the filtered list, not the response: 5 models of which 2 pass
                            // filterAfter give " On Going Exams ( 2 )".
                            ongoingTitle.setText( " On Going Exams ( " + afterModels.size() + " )");
                            ongoingRecycler.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            loadingText.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(getActivity(), "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);

                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);


                    }

                    // Keeps a model only when AppData.currentTime is set and
                    // DateUtils.isAfter(exam date, current time) returns true; with no current
                    // time the result is empty.
                    private List<PeparationQuizModel> filterAfter(List<PeparationQuizModel> models) {
                        List<PeparationQuizModel> afterModels = new ArrayList<>();
                        for (PeparationQuizModel model : models) {
                            if (AppData.currentTime != null && DateUtils.isAfter(model.getChapter_exam_date(), AppData.currentTime)) {
                                afterModels.add(model);
                            }
                        }
                        return afterModels;
                    }
                });
    }

    /**
     * Follows the same flow as loadOngoingExams, but keeps the models that filterBefore passes and
     * shows them in the horizontal upcomingRecycler through UpcomingChapterExamAdapter.
     */
    private void loadUpcomingExams(String chapterId) {
        api.getpeparaionquiz(chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PeparationQuizModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onNext(List<PeparationQuizModel> models) {

                        // An empty response clears the indicators, hides upcomingRecycler and shows
                        // a toast; no adapter is set.
                        if (models.isEmpty() ){
                            upcomingRecycler.setVisibility(View.INVISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            loadingText.setVisibility(View.INVISIBLE);
                            Toast.makeText(getContext(), "\u098f\u0996\u09a8\u09cb \u09aa\u09cd\u09b0\u0995\u09be\u09b6\u09bf\u09a4 \u09b9\u09df\u09a8\u09bf", Toast.LENGTH_SHORT).show();
                        }
                        else{
                            List<PeparationQuizModel> beforeModels = filterBefore(models);
                            showUpcomingExams(beforeModels);
                            // Counts the filtered list: 5 models with 3 passing filterBefore give
                            // " Upcoming Exams ( 3 )".
                            upcomingTitle.setText( " Upcoming Exams ( " + beforeModels.size() + " )");
                            upcomingRecycler.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            loadingText.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Toast.makeText(getActivity(), "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);


                    }

                    // Works like filterAfter but uses DateUtils.isBefore; a missing current time
                    // again yields an empty list.
                    private List<PeparationQuizModel> filterBefore(List<PeparationQuizModel> models) {
                        List<PeparationQuizModel> beforeModels = new ArrayList<>();
                        for (PeparationQuizModel model : models) {
                            if (AppData.currentTime != null && DateUtils.isBefore(model.getChapter_exam_date(), AppData.currentTime)) {
                                beforeModels.add(model);
                            }
                        }
                        return beforeModels;
                    }
                });
    }

    /**
     * Each call builds a new adapter over the given list and replaces the previous one.
     */
    private void showOngoingExams(List<PeparationQuizModel> models) {
        PepQuizAdapter adapter = new PepQuizAdapter(getContext(), models);
        ongoingRecycler.setAdapter(adapter);
    }

    private void showUpcomingExams(List<PeparationQuizModel> models) {
        UpcomingChapterExamAdapter adapter = new UpcomingChapterExamAdapter(getContext(),models);
        upcomingRecycler.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Uses clear, not dispose, so the same container can take new subscriptions if the view is
        // created again.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_peparation_q, container, false);
        api = AppData.createAppApi();
        // This can run before the views are looked up because its onSubscribe touches only
        // disposables. The exam loads that use the views start from onComplete, which observeOn
        // posts to the main thread, so they run after onCreateView returns.
        loadCurrentTime();
        ongoingRecycler = view.findViewById(R.id.ongoing_chapter_exam_recyclerView);
        ongoingRecycler.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        ongoingRecycler.setLayoutManager(layoutManager);
        progressBar = view.findViewById(R.id.porgressbarpepquiz);
        loadingText = view.findViewById(R.id.loadingpepquiz);
        upcomingTitle=view.findViewById(R.id.upcoming_chapter_exam_title);
        ongoingTitle=view.findViewById(R.id.ongoing_chapter_exam_title);

        upcomingRecycler=view.findViewById(R.id.upcoming_chapter_exam_recylerView);
        upcomingRecycler.setHasFixedSize(true);
        // The field is reused: the vertical manager stays attached to ongoingRecycler and this
        // horizontal one goes to upcomingRecycler, since a LayoutManager can belong to only one
        // RecyclerView.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        upcomingRecycler.setLayoutManager(layoutManager);

        return view;
    }
}
