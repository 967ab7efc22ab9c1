package com.renvinia.renvinia.Star.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.AboutSubject.AboutSubject;
import com.renvinia.renvinia.CircularSearch.SearchActivityCircular;
import com.renvinia.renvinia.GeneralQuestions.GeneralQuestion;
import com.renvinia.renvinia.HSCQUIZ.Activity.HscQuiz_Selection;
import com.renvinia.renvinia.NewItems.Model.Activity.ClusterExam;
import com.renvinia.renvinia.NewItems.Model.Activity.ExamDatesDash;
import com.renvinia.renvinia.NewItems.Model.Activity.Published;
import com.renvinia.renvinia.NewItems.Model.Activity.UnPublished;
import com.renvinia.renvinia.Others.MainActivity;
import com.renvinia.renvinia.Others.MainMenu;
import com.renvinia.renvinia.Peparation.Activity.Peparation;
import com.renvinia.renvinia.Peparation.Activity.SecondPageModelTest;
import com.renvinia.renvinia.Peparation.Activity.SecondPageOthers;
import com.renvinia.renvinia.Peparation.Activity.ViewAllExtend;
import com.renvinia.renvinia.R;

import java.text.DateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.AppData;
import support.ListRows;
import support.RecyclerRows;
import support.ServerTest;

/** The start and the home dashboard, against the sample data in stubs/data. */
@RunWith(RobolectricTestRunner.class)
public class ExamDatesTest extends ServerTest {

    @Before
    public void reset() {
        AppData.correctCount = 0;
        AppData.formFillupAdapter = null;
        AppData.publishedAdapter = null;
        AppData.unpublishedAdapter = null;
        AppData.endedAdapter = null;
        AppData.examDatesAdapter = null;
        AppData.modelTestAdapter = null;
    }

    /** Launches the home screen and waits until all its lists have answered. */
    static ExamDates launch(Intent intent) {
        return loaded(Robolectric.buildActivity(ExamDates.class, intent).setup().get());
    }

    /** Waits until all the home screen's lists have answered. */
    private static ExamDates loaded(ExamDates home) {
        await(() -> AppData.formFillupAdapter != null && AppData.publishedAdapter != null && AppData.unpublishedAdapter != null
                && AppData.endedAdapter != null && AppData.examDatesAdapter != null && AppData.modelTestAdapter != null
                && home.findViewById(R.id.framlayoutfab).getVisibility() == View.VISIBLE);
        return home;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void launcherOpensDashboardWithCountsItemsAndNewsOnce() {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        ExamDates home = launch(started(launcher, ExamDates.class));
        View root = home.getWindow().getDecorView();
        assertEquals("2", text(root, R.id.formfillupconuter));
        assertEquals("2", text(root, R.id.publishedcount));
        assertEquals("3", text(root, R.id.unpublishedcount));
        assertEquals("2", text(root, R.id.dashendcount));
        assertEquals("2", text(root, R.id.endedcounter));
        assertEquals("(2)", text(root, R.id.modeltestsize));
        RecyclerView items = home.findViewById(R.id.mainitem_recycler);
        assertEquals(4, items.getAdapter().getItemCount());
        assertEquals("Preparation", text(RecyclerRows.row(items, 1), R.id.sitemnames));
        assertEquals("Arts", text(ListRows.at(home, R.id.modeltest, 1), R.id.modelitemstext));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Dialog news = ShadowDialog.getLatestDialog();
        await(() -> text(news.getWindow().getDecorView(), R.id.titlepopup).equals("Admission tests begin"));
        assertEquals("The first admission tests begin next month.", text(news.getWindow().getDecorView(), R.id.massage));
        news.findViewById(R.id.okpopupbutton).performClick();
        assertFalse(news.isShowing());

        launch(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertSame(news, ShadowDialog.getLatestDialog());
    }

    @Test
    public void dashboardFillsAfterLeavingWhileLoading() {
        ExamDates home = loaded(leftWhileLoading(ExamDates.class, null));
        assertEquals("3", text(home.getWindow().getDecorView(), R.id.unpublishedcount));
        assertEquals(4, home.<RecyclerView>findViewById(R.id.mainitem_recycler).getAdapter().getItemCount());
    }

    @Test
    public void failedMainItemsShowToastAndNoFabOrNews() {
        String baseUrl = System.getProperty("app.api.baseUrl");
        System.setProperty("app.api.baseUrl", baseUrl + "missing/");
        try {
            ExamDates home = Robolectric.buildActivity(ExamDates.class).setup().get();
            await(() -> "Check Your Internet Connection! or Server Problem".equals(ShadowToast.getTextOfLatestToast()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertEquals(View.INVISIBLE, home.findViewById(R.id.framlayoutfab).getVisibility());
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            System.setProperty("app.api.baseUrl", baseUrl);
        }
    }

    @Test
    public void eachTileOpensTheListWhoseCountItShows() {
        ExamDates home = launch(null);
        int[][] tiles = {
                {R.id.formfillupcontainer, R.id.formfillupconuter, R.id.formfillup, R.id.enddate},
                {R.id.examdatescontainer, R.id.endedcounter, R.id.examdatesRecycler, R.id.newitemunit},
                {R.id.dashendcontainer, R.id.dashendcount, R.id.endedlistrecycler, R.id.newitemuniname},
                {R.id.publishedcontainer, R.id.publishedcount, R.id.publishedimtes, R.id.newitemunit},
                {R.id.unpublishedcontainer, R.id.unpublishedcount, R.id.unpublishedimtes, R.id.newitemuniname}};
        List<Class<? extends Activity>> screens = Arrays.asList(FormFillUp.class, ExamDatesDash.class, UnPublished.class, ClusterExam.class, Published.class);
        String[] firstRows = {"2024-03-20", "A Unit - 12 May", "Sylhet University", "A Unit", "Chittagong University"};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i][0]).performClick();
            Activity screen = Robolectric.buildActivity(screens.get(i), started(home, screens.get(i))).setup().get();
            RecyclerView list = screen.findViewById(tiles[i][2]);
            assertEquals(text(home.getWindow().getDecorView(), tiles[i][1]), String.valueOf(list.getAdapter().getItemCount()));
            assertEquals(firstRows[i], text(RecyclerRows.row(list, 0), tiles[i][3]));
        }
        FormFillUp formFillUp = Robolectric.buildActivity(FormFillUp.class).setup().get();
        assertEquals(DateFormat.getDateInstance(DateFormat.FULL).format(new Date()), text(formFillUp.getWindow().getDecorView(), R.id.date));
    }

    @Test
    public void menuPopupOpensScreensLinksAndAboutDialog() {
        ExamDates home = launch(null);
        int[] items = {R.id.aboutsubpopmenu, R.id.circularsearchpopup, R.id.admissionnewspopup, R.id.fbgroup, R.id.fbpage};
        Class<?>[] screens = {AboutSubject.class, SearchActivityCircular.class, GeneralQuestion.class};
        String[] links = {"https://www.facebook.com/groups/examplegroup/", "https://www.facebook.com/examplepage/"};
        for (int i = 0; i < items.length; i++) {
            home.findViewById(R.id.menupopup).performClick();
            Dialog menu = ShadowDialog.getLatestDialog();
            menu.findViewById(items[i]).performClick();
            assertFalse(menu.isShowing());
            if (i < screens.length) {
                started(home, screens[i]);
            } else {
                Intent link = shadowOf(home).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, link.getAction());
                assertEquals(links[i - screens.length], link.getDataString());
            }
        }
        home.findViewById(R.id.menupopup).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.aboutapppopup).performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        about.findViewById(R.id.website).performClick();
        assertEquals("https://www.exampleapp.example", shadowOf(home).getNextStartedActivity().getDataString());
        TextView close = about.findViewById(R.id.txtclose);
        assertEquals("X", close.getText().toString());
        close.performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void mainItemsModelTestsViewAllAndFabOpenTheirScreens() {
        ExamDates home = launch(null);
        RecyclerView items = home.findViewById(R.id.mainitem_recycler);
        Class<?>[] screens = {MainMenu.class, Peparation.class, SecondPageOthers.class, StarComponents.class};
        for (int i = 0; i < screens.length; i++) {
            RecyclerRows.row(items, i).performClick();
            started(home, screens[i]);
        }
        ListRows.at(home, R.id.modeltest, 1).performClick();
        started(home, SecondPageModelTest.class);
        assertEquals("Arts", AppData.modelTestItems.Items_Names);

        home.findViewById(R.id.viewAllmodeltesitem).performClick();
        ViewAllExtend all = Robolectric.buildActivity(ViewAllExtend.class, started(home, ViewAllExtend.class)).setup().get();
        assertEquals("(2)", text(all.getWindow().getDecorView(), R.id.modeltestsizeextend));
        assertEquals("Science", text(ListRows.at(all, R.id.viewallextend, 0), R.id.modelitemstext));

        home.findViewById(R.id.floating_action_button).performClick();
        started(home, HscQuiz_Selection.class);
    }
}
