/*
 * Fetches a list of medical notifications and shows it in a vertical list. onCreateView finds the
 * views, creates the api and then calls loadNotifications; the observer's callbacks hide or show
 * the spinner, the loading text and the list. An empty result hides the list and shows a short
 * toast instead of an empty adapter. The only state shared across methods is the view fields and
 * the disposable bag, and the view fields must be assigned before the request starts.
 */
package app.college.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Notification.Model.Model_Medi_Notif;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;

import app.common.AppData;
import app.notification.ui.MediNotifAdapter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.Observer;

import java.util.List;

public class MedicalNotificationFragment extends Fragment {

    private Toolbar toolbar;
    private FrameLayout frameLayout;
    private RecyclerView recyclerView;

    // Reactive Api with Retrofit
    AppApi api;

    // Holds the running subscriptions
    private CompositeDisposable disposables = new CompositeDisposable();
    private ProgressBar progressBar;
    private TextView loadingText;

    public MedicalNotificationFragment() {
        // Required empty public constructor
    }

    /**
     * Needs api, recyclerView, progressBar and loadingText already assigned. onCreateView calls it
     * once per created view, after all four are set.
     */
    private void loadNotifications() {

        // The request is subscribed on Schedulers.io() and delivered through the main thread,
        // because every callback below touches views.
        api.getmedinotif()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Model_Medi_Notif>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept in the bag so onDestroyView can clear it. The spinner and loading
                        // text appear before any result arrives.
                        disposables.add(disposable);

                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<Model_Medi_Notif> notifications) {
                        // With an empty list no adapter is set, so the list is hidden and a toast
                        // explains why. The spinner is hidden here too, and again in onComplete.
                        if(notifications.isEmpty()){
                            recyclerView.setVisibility(View.INVISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            loadingText.setVisibility(View.INVISIBLE);
                            Toast.makeText(getContext(), "\u098f\u0996\u09a8\u09cb \u09aa\u09cd\u09b0\u0995\u09be\u09b6\u09bf\u09a4 \u09b9\u09df\u09a8\u09bf", Toast.LENGTH_SHORT).show();
                        }else {
                            // The list is set to VISIBLE explicitly, so a populated result always
                            // shows, whatever its earlier visibility.
                            showNotifications(notifications);
                            recyclerView.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            loadingText.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list is left as it was. Under the Rx contract onComplete does not
                        // follow onError, so the spinner must be hidden here as well.
                        Toast.makeText(getActivity(), "Check Your Internet Connection!", Toast.LENGTH_SHORT).show();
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
     * A new adapter is built from each delivered list and replaces any adapter already set.
     */
    private void showNotifications(List<Model_Medi_Notif> notifications) {
        MediNotifAdapter mediNotifAdapter = new MediNotifAdapter(getActivity(),notifications);
        recyclerView.setAdapter(mediNotifAdapter);
    }
    @Override
    public void onDestroyView() {
        // Every subscription added in onSubscribe is cleared here, before the superclass call; a
        // request still running when the screen stops goes on and fills the list on return.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medical__notif_, container, false);

        // A fresh api instance is made each time the view is created.
        api = AppData.createAppApi();

        frameLayout = view.findViewById(R.id.medi_framelayout);

        recyclerView = view.findViewById(R.id.recycler_medi_notif);
        // The default LinearLayoutManager is vertical, giving one notification per row rather than
        // a grid.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);


        //Toolbar of the screen
        toolbar = view.findViewById(R.id.toolBar);
        toolbar.setTitle("Notification");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#5079a5"));

        // These lookups must come before loadNotifications, because onSubscribe runs during
        // subscribe on this thread and uses both views at once.
        progressBar = view.findViewById(R.id.progressbarmedinotif);
        loadingText = view.findViewById(R.id.loadingtextmedinotif);

        loadNotifications();

        return view;
    }

}
