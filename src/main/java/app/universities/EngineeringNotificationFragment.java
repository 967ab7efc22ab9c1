/*
 * Fetches the engineering notification list from AppApi and shows it as a vertical list.
 * onCreateView binds the views, styles the toolbar and then starts loadNotifications. That method
 * runs the request on the io scheduler and gets its callbacks on the main thread. The observer
 * shows the progress bar and loading text while waiting and passes a non-empty list to
 * showNotifications. It also stores its Disposable in disposables so that onDestroyView can cut
 * the subscription off.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Notification.Model.Model_Eng_Notif;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Retrofit.AppApi;

import app.common.AppData;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.notification.ui.EngNotifAdapter;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EngineeringNotificationFragment extends Fragment {
  AppApi api;
  private RecyclerView recyclerView;
  private FrameLayout frameLayout;
  private ProgressBar progressBar;
  private TextView loadingText;
  private Toolbar toolbar;
  /**
   * Made once for each fragment instance. onDestroyView calls clear rather than dispose, so this
   * container still accepts the subscription added when the view is created again.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_engineering__notification,container,false);
    api = AppData.createAppApi();
    frameLayout = view.findViewById(R.id.medi_framelayout);
    recyclerView = view.findViewById(R.id.recycler_eng_notif);
    // Tells the RecyclerView that its own size does not depend on the adapter contents, so changes
    // to the contents can skip a full relayout.
    recyclerView.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(layoutManager);
    progressBar = view.findViewById(R.id.progressbaref);
    loadingText = view.findViewById(R.id.loadingtextenotif);
    toolbar = view.findViewById(R.id.engnotiftoolbar);
    toolbar.setTitle("Notification");
    toolbar.setTitleTextColor(Color.WHITE);
    toolbar.setBackgroundColor(Color.parseColor("#4789b8"));
    // This runs last because onSubscribe fires at once on this thread and touches progressBar and
    // loadingText, so both must already be assigned.
    loadNotifications();
    return view;
  }
  private void loadNotifications(){
    // subscribeOn moves the request off the main thread. observeOn brings every callback back to
    // the main thread, which the view and Toast calls below require.
    api.getengnotif().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<Model_Eng_Notif>>() {
      @Override
      public void onSubscribe(Disposable d) {
        disposables.add(d);
        progressBar.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
      }
      @Override
      public void onNext(List<Model_Eng_Notif> notifications) {
        // An empty list hides the RecyclerView and both indicators and shows a short toast,
        // instead of installing an adapter with no rows.
        if (notifications.isEmpty()){
          recyclerView.setVisibility(View.INVISIBLE);
          progressBar.setVisibility(View.INVISIBLE);
          loadingText.setVisibility(View.INVISIBLE);
          Toast.makeText(getContext(), "এখনো প্রকাশিত হয়নি", Toast.LENGTH_SHORT).show();
        }else{
          // Each non-empty emission builds a fresh adapter that replaces any earlier one.
          showNotifications(notifications);
          recyclerView.setVisibility(View.VISIBLE);
          progressBar.setVisibility(View.INVISIBLE);
          loadingText.setVisibility(View.INVISIBLE);
        }
      }

      @Override
      public void onError(Throwable e) {
        // Every Throwable gets this same message, whatever its cause. The list keeps whatever it
        // showed before, and only the indicators are hidden.
        Toast.makeText(getActivity(), "Check Your Internet Connection!", Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.INVISIBLE);
        loadingText.setVisibility(View.INVISIBLE);
      }

      @Override
      public void onComplete() {
        // After a normal onNext the indicators are already hidden, so this matters mainly when the
        // source completes without emitting.
        progressBar.setVisibility(View.INVISIBLE);
        loadingText.setVisibility(View.INVISIBLE);
      }
    });
  }
  private void showNotifications(List<Model_Eng_Notif> notifications) {
    EngNotifAdapter adapter = new EngNotifAdapter(getActivity(),notifications);
    recyclerView.setAdapter(adapter);
  }
  /**
   * The subscription from onSubscribe is cleared before calling super, so further callbacks
   * cannot reach these views after this point; a request still running when the screen stops
   * goes on and fills the list on return.
   */
  @Override
  public void onDestroyView() {
    disposables.clear();
    super.onDestroyView();
  }
}
