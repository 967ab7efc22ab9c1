/*
 * Loads the science and technology universities from AppApi into a three-column grid. onCreateView
 * first styles the toolbar, then binds the list views and starts loadUniversities. That method
 * requests off the main thread and handles each result on it. Emitted lists go to
 * showUniversities, and the progress bar and loading text show until the request fails or
 * completes. The subscription is kept in disposables so that onDestroyView can stop further
 * callbacks.
 */
package app.universities;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.University.Model.UniversityModel;

import app.listing.UniversityAdapter;
import app.common.AppData;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ScienceUniversityFragment extends Fragment {
  AppApi api;
  private RecyclerView recyclerView;
  private GridLayoutManager gridManager;
  private FrameLayout frameLayout;
  private ProgressBar progressBar;
  private TextView loadingText;
  private Toolbar toolbar;
  /**
   * Created with the fragment and cleared rather than disposed in onDestroyView, so the container
   * can be reused when the view is inflated again.
   */
  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Builds a new adapter on every call, replacing whatever the grid showed before.
   */
  private void showUniversities(List<UniversityModel> models) {
    UniversityAdapter adapter = new UniversityAdapter(getActivity(), models);
    recyclerView.setAdapter(adapter);
  }
  private void loadUniversities() {
    // The request runs on the io scheduler, and all callbacks run on the main thread, where the
    // view updates below must happen.
    api.getScienceUni().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<UniversityModel>>() {
      @Override
      public void onSubscribe(Disposable d) {
        disposables.add(d);
        progressBar.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
      }
      @Override
      public void onNext(List<UniversityModel> models) {
        // An empty list is passed through unchanged and yields an empty grid. The indicators are
        // left for onComplete to hide.
        showUniversities(models);
      }
      @Override
      public void onError(Throwable e) {
        // The same message appears for every kind of error. The indicators are hidden and the grid
        // is left as it is.
        Toast.makeText(getActivity(), "Check Your Internet Connection!", Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.INVISIBLE);
        loadingText.setVisibility(View.INVISIBLE);
      }
      @Override
      public void onComplete() {
        // Success clears the loading state only here, because onNext does not touch the
        // indicators.
        progressBar.setVisibility(View.INVISIBLE);
        loadingText.setVisibility(View.INVISIBLE);
      }
    });
  }
  /**
   * Clearing before super keeps callbacks from touching these views, or toasting on a host that
   * is gone, after this point.
   */
  @Override
  public void onDestroyView() {
    disposables.clear();
    super.onDestroyView();
  }
  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_engineering_private, container, false);
    toolbar = view.findViewById(R.id.toolBar);
    toolbar.setTitle("Science and Technology University");
    toolbar.setTitleTextColor(Color.WHITE);
    toolbar.setBackgroundColor(Color.parseColor("#4789b8"));
    api = AppData.createAppApi();
    frameLayout = view.findViewById(R.id.eng_framelayout);
    recyclerView = view.findViewById(R.id.recycler_sciencetech_uni);
    // Three items per row.
    gridManager = new GridLayoutManager(getActivity(),3);
    recyclerView.setLayoutManager(gridManager);
    progressBar = view.findViewById(R.id.progressbarpuhp);
    loadingText = view.findViewById(R.id.loadingtextpuhp);
    // The request starts only after progressBar and loadingText are found, because onSubscribe
    // uses them immediately on this thread.
    loadUniversities();
    return view;
  }
}
