/*
 * Lists university notifications from the app API in a vertical list under a titled toolbar.
 * onCreateView sets up the views and the API client, then starts one request. Its callbacks show
 * progress on subscribe and hide it on a result, an error or completion. An empty result hides the
 * list and shows a toast instead, while a non-empty one installs a new adapter and makes the list
 * visible. The subscription bag is cleared in onDestroyView.
 */
package university.ui;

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

import app.common.AppData;
import app.notification.ui.UniNotifAdapter;

import com.renvinia.renvinia.Notification.Model.Model_Uni_Notif;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;

import io.reactivex.Observer;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class UniversityNotificationFragment extends Fragment {

    AppApi appApi;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private FrameLayout frameLayout;
    private ProgressBar progressBar;
    private TextView loadingText;

    /**
     * Shared by every view this fragment creates; clear() disposes its contents but keeps the bag
     * open for the next request.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Replaces any earlier adapter rather than appending, so each result stands alone.
     */
    private void showNotifications(List<Model_Uni_Notif> data) {
        UniNotifAdapter uniNotifAdapter = new UniNotifAdapter(getActivity(), data);
        recyclerView.setAdapter(uniNotifAdapter);
    }

    /**
     * The fetch runs on the io scheduler and results come back on the main thread, where view
     * calls are allowed.
     */
    private void loadNotifications() {
        appApi
                .getuninotif()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Model_Uni_Notif>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The request is kept in the bag so onDestroyView can clear it. The
                        // progress views stay visible until a result, an error or completion.
                        disposables.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onNext(List<Model_Uni_Notif> data) {

                        // Empty list: the list view is hidden and no adapter is set, so an earlier
                        // adapter stays in place but is not seen.
                        if (data.isEmpty()) {
                            recyclerView.setVisibility(View.INVISIBLE);
                            progressBar.setVisibility(View.INVISIBLE);
                            loadingText.setVisibility(View.INVISIBLE);
                            Toast.makeText(getContext(), "এখনো প্রকাশিত হয়নি", Toast.LENGTH_SHORT).show();

                        } else {
                            showNotifications(data);
                            // Made visible again because an earlier empty result may have hidden
                            // it.
                            recyclerView.setVisibility(View.VISIBLE);

                            // Progress is hidden here as well as in onComplete, so it disappears
                            // as soon as data arrives.
                            progressBar.setVisibility(View.INVISIBLE);
                            loadingText.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors keep the list's current visibility and content; only the toast
                        // and the hidden progress views change.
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

    @Override
    public void onDestroyView() {
        // Pending requests are cleared before super.onDestroyView() runs, so no request callback
        // reaches these views afterwards; a request still running when the screen stops goes on
        // and fills the list on return.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_university__notification_, container, false);

        //initilize appapi
        appApi = AppData.createAppApi();

        //initilize framelayout
        frameLayout = view.findViewById(R.id.uni_framelayout);

        //find and initilize recyclerview
        recyclerView = view.findViewById(R.id.recycler_uni_notif);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Lays items out in a single vertical column by default; setHasFixedSize says adapter
        // changes do not resize the RecyclerView.
        recyclerView.setLayoutManager(linearLayoutManager);


        //initilize toolbar
        toolbar = view.findViewById(R.id.toolBar);
        toolbar.setTitle("Notification");
        toolbar.setTitleTextColor(Color.WHITE);
        // parseColor rejects a malformed string with IllegalArgumentException.
        toolbar.setBackgroundColor(Color.parseColor("#6b5f82"));

        //initiblize progressbar
        progressBar = view.findViewById(R.id.progressbaruninotif);
        // Looked up before loadNotifications, since onSubscribe sets their visibility during the
        // subscribe call.
        loadingText = view.findViewById(R.id.loadingtextuninotif);

        // load all notification

        loadNotifications();

        return view;

    }
}
