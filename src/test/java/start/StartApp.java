/*
 * Launches MainActivity and builds ExamDates from the Intent it starts. It waits until both home
 * lists have adapters and the floating frame is visible, then advances the main looper 1.5 seconds
 * so the news popup opens. Once the popup's title has left Loading..., it builds one text report
 * from the main items, five label and value tiles, the model tests and the news, and prints it.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Others.MainActivity;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Star.Activity.ExamDates;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import support.RecyclerRows;
import support.ServerTest;

/**
 * The app's start command (README), not a test: surefire leaves it out unless named by
 * -Dtest=StartApp. Starts the server replacement on the sample data in stubs/data, launches
 * MainActivity under Robolectric and prints what the home dashboard shows once its requests have
 * answered and the news popup has opened.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends ServerTest {

    @Test
    public void start() {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ExamDates is built from the Intent the launcher started, so it gets what the launcher
        // sends.
        ExamDates home = Robolectric.buildActivity(ExamDates.class, shadowOf(launcher).getNextStartedActivity())
                .setup().get();
        RecyclerView items = home.findViewById(R.id.mainitem_recycler);
        RecyclerView modelTests = home.findViewById(R.id.modeltest);
        await(() -> items.getAdapter() != null && modelTests.getAdapter() != null
                && home.findViewById(R.id.framlayoutfab).getVisibility() == View.VISIBLE);
        // idleFor runs the main-looper tasks due within 1500 ms, after which the news popup is the
        // latest dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        View news = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView newsTitle = news.findViewById(R.id.titlepopup);
        // Loading... is the title the popup shows until its request answers.
        await(() -> !newsTitle.getText().toString().equals("Loading..."));

        StringBuilder out = new StringBuilder("\n== " + home.getString(R.string.app_name) + " home dashboard, from "
                + System.getProperty("app.api.baseUrl") + "\n");
        out.append("Main items:").append(names(items, R.id.sitemnames)).append('\n');
        int[] tiles = {R.id.formfillupcontainer, R.id.examdatescontainer, R.id.dashendcontainer,
                R.id.publishedcontainer, R.id.unpublishedcontainer};
        for (int tile : tiles) {
            ViewGroup group = home.findViewById(tile);
            // Each tile's child 0 is its label and child 1 its value, and both must be TextViews
            // for the cast in text.
            out.append(text(group.getChildAt(0))).append(": ").append(text(group.getChildAt(1))).append('\n');
        }
        out.append("Model tests ").append(text(home.findViewById(R.id.modeltestsize))).append(':')
                .append(names(modelTests, R.id.modelitemstext)).append('\n');
        out.append("News: ").append(newsTitle.getText()).append(" - ").append(text(news.findViewById(R.id.massage)));
        System.out.println(out.append('\n'));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Joins the names that the list's rows show. */
    private static String names(RecyclerView list, int nameId) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A space opens the list and commas join the rest, so rows A, B, C give " A, B, C"
            // after the heading.
            names.append(i == 0 ? " " : ", ").append(text(RecyclerRows.row(list, i).findViewById(nameId)));
        }
        return names.toString();
    }
}
