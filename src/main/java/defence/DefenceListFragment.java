/*
 * Inflates the list view and then subscribes at once to the subclass's request, running it on the
 * IO scheduler and handling results on the main thread. The progress bar and loading text appear
 * on subscription and are hidden again after a list arrives, on error, or on completion. A
 * non-empty list gets a new DefenceAdapter; an empty one leaves the list invisible and shows a
 * toast. The subscription is kept in a CompositeDisposable that is cleared when the view is
 * destroyed, so a late answer no longer touches the old views.
 */
package defence;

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

import app.common.AppData;

import com.renvinia.renvinia.DefenceModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Lists the notices of one defence service in a vertical list, with progress views shown while the
 * request runs. Each subclass names the service's endpoint.
 */
public abstract class DefenceListFragment extends Fragment {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView loadingText;

    /**
     * Cleared rather than disposed, so it stays usable if the fragment builds its view again and
     * subscribes anew.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Called once per onCreateView with a freshly created AppApi; loadNotices subscribes to the
     * Observable it returns.
     */
    abstract Observable<List<DefenceModel>> notices(AppApi appApi);

    private void loadNotices() {
        notices(AppData.createAppApi())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DefenceModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added before any view work, so onDestroyView can cancel a request that
                        // is still running.
                        disposables.add(d);
                        progressBar.setVisibility(View.VISIBLE);
                        loadingText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<DefenceModel> data) {
                        // An empty list hides the list and shows a toast instead.
                        if (data.isEmpty()) {
                            recyclerView.setVisibility(View.INVISIBLE);
                            Toast.makeText(getContext(), "এখনো প্রকাশিত হয়নি", Toast.LENGTH_SHORT).show();
                        } else {
                            // getActivity() becomes the adapter's context for inflating rows and
                            // starting FourthPage.
                            recyclerView.setAdapter(new DefenceAdapter(getActivity(), data));
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // Hidden here as well, so the spinner goes away as soon as data arrives
                        // instead of waiting for onComplete.
                        progressBar.setVisibility(View.INVISIBLE);
                        loadingText.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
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
        // Cancels a pending request before the views go away; otherwise a late answer would set
        // visibility on views of a destroyed layout.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_defence, container, false);
        recyclerView = view.findViewById(R.id.recycler_defence);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Bound before loadNotices, whose onSubscribe shows them at once.
        progressBar = view.findViewById(R.id.progressbardefence);
        loadingText = view.findViewById(R.id.loadingtextdefence);
        loadNotices();
        return view;
    }
}
