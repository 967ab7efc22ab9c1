/*
 * Loads the public engineering universities from AppApi and shows them in a three-column grid.
 * onCreateView binds the views, styles the toolbar and calls loadUniversities. That method fetches
 * on the io scheduler and delivers its callbacks on the main thread. Each list it emits goes to
 * showUniversities, which installs a new adapter. The progress bar and loading text stay visible
 * from subscription until an error or completion, and the subscription is kept in disposables for
 * onDestroyView.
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

public class PublicEngineeringFragment extends Fragment {
  AppApi api;
  private RecyclerView recyclerView;
  private GridLayoutManager gridManager;
  private FrameLayout frameLayout;
  private ProgressBar progressBar;
  private TextView loadingText;
  private Toolbar toolbar;
  /**
   * Made once for each fragment. onDestroyView clears it rather than disposing it, so a later view
   * can still add its subscription.
   */
  private CompositeDisposable disposables = new CompositeDisposable();


  /**
   * Each call replaces the current adapter, so a second emission would fully replace the grid
   * rather than add to it.
   */
  private void showUniversities(List<UniversityModel> models) {
    UniversityAdapter adapter = new UniversityAdapter(getActivity(), models);
    recyclerView.setAdapter(adapter);
  }
  private void loadUniversities() {
    // The request runs off the main thread, and every callback, including the view and Toast
    // calls, runs on the main thread.
    api.getPubEng().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<UniversityModel>>() {
      @Override
      public void onSubscribe(Disposable d) {
        disposables.add(d);
        progressBar.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
      }
      @Override
      public void onNext(List<UniversityModel> models) {
        // There is no empty-list check here. An empty list gives an adapter with no cells, and the
        // indicators stay visible until onComplete.
        showUniversities(models);
      }
      @Override
      public void onError(Throwable e) {
        // Any failure shows this message. The grid keeps its current adapter, if any, and only the
        // indicators are hidden.
        Toast.makeText(getActivity(), "Check Your Internet Connection!", Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.INVISIBLE);
        loadingText.setVisibility(View.INVISIBLE);
      }
      @Override
      public void onComplete() {
        // This is the only place the indicators are hidden on success, since onNext leaves them
        // visible.
        progressBar.setVisibility(View.INVISIBLE);
        loadingText.setVisibility(View.INVISIBLE);
      }
    });
  }
  /**
   * Clearing before super stops callbacks from touching views after this point; a request still
   * running when the screen stops goes on and fills the list on return.
   */
  @Override
  public void onDestroyView() {
    disposables.clear();
    super.onDestroyView();
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_engineering__public__university, container, false);
    api = AppData.createAppApi();
    frameLayout = view.findViewById(R.id.eng_framelayout);
    recyclerView = view.findViewById(R.id.recycler_pub_uni);
    // Lays the items out in three columns per row.
    gridManager = new GridLayoutManager(getActivity(),3);
    recyclerView.setLayoutManager(gridManager);
    progressBar = view.findViewById(R.id.progressbarehp);
    loadingText = view.findViewById(R.id.loadingtextehp);
    toolbar = view.findViewById(R.id.toolBar);
    toolbar.setTitle("Public Engineering University");
    toolbar.setTitleTextColor(Color.WHITE);
    toolbar.setBackgroundColor(Color.parseColor("#4789b8"));
    // This comes after every view is assigned, because onSubscribe runs right away on this thread
    // and sets the visibility of progressBar and loadingText.
    loadUniversities();
    return view;
  }
}
