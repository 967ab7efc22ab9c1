/*
 * Lists the TeacherName items returned by AppApi.getTeacherLectures for the chapter in
 * AppData.chapter.ID, fetched once when the view is created. The request runs on the io scheduler
 * and its callbacks on the main thread, with a progress bar and loading text shown while it runs.
 * A non-empty list gets a new TeacherAdapter and a visible list. An empty one hides the list and
 * shows comingSoonText instead. The subscription is kept in a CompositeDisposable that
 * onDestroyView clears.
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
import com.renvinia.renvinia.Peparation.Model.TeacherName;
import com.renvinia.renvinia.Retrofit.AppApi;

import app.quiz.adapter.TeacherAdapter;

import io.reactivex.Observer;

import java.util.List;

import app.common.AppData;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class TeacherFragment extends Fragment {
    private RecyclerView recyclerView;
    private TextView loadingText;
    private ProgressBar progressBar;
    /**
     * Shown only when the response list is empty.
     */
    private TextView comingSoonText;
    private CompositeDisposable disposables=new CompositeDisposable();
    AppApi api;
    LinearLayoutManager layoutManager;


    public TeacherFragment() {
    }
    /**
     * onSubscribe runs synchronously during subscribe, so progressBar and loadingText must be
     * bound before this is called.
     */
    private void loadTeachers(String chapterId) {
        api.getTeacherLectures(chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TeacherName>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<TeacherName> teachers) {
                        // Empty state: the list is hidden and comingSoonText is shown instead of a
                        // toast.
                        if (teachers.isEmpty()){
                            recyclerView.setVisibility(View.INVISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            loadingText.setVisibility(View.INVISIBLE);
                            comingSoonText.setVisibility(View.VISIBLE);
                        }
                        else {
                            showTeachers(teachers);
                            recyclerView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            loadingText.setVisibility(View.INVISIBLE);
                            // Both branches set all indicators explicitly, so the final state does
                            // not depend on what was showing before.
                            comingSoonText.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error leaves comingSoonText and the list untouched; only the toast
                        // and the hidden indicators show it.
                        Toast.makeText(getActivity(), "Check Your Internet Connection! or Try Again", Toast.LENGTH_SHORT).show();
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

    private void showTeachers(List<TeacherName> teachers) {
        TeacherAdapter teacherAdapter = new TeacherAdapter(getContext(), teachers);
        recyclerView.setAdapter(teacherAdapter);
    }
    @Override
    public void onDestroyView() {
        // Disposing here stops callbacks from touching views of a destroyed layout; clear leaves
        // the container reusable for a new view.
        disposables.clear();
        super.onDestroyView();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_teacher, container, false);
        api= AppData.createAppApi();
        recyclerView=view.findViewById(R.id.teacherreid);
        recyclerView.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        comingSoonText=view.findViewById(R.id.notes_coming_soon_text);
        // Hidden before the load starts so it does not show while loading.
        comingSoonText.setVisibility(View.INVISIBLE);
        progressBar=view.findViewById(R.id.porgressbarteacher);
        loadingText=view.findViewById(R.id.loadingteacher);
        // Called after all views are bound; AppData.chapter must be set before this view is
        // created because ID is read from it here.
        loadTeachers(AppData.chapter.ID);
        return view;
    }
}
