/*
 * Exercises the University screen's three bottom-bar tabs and the pages they lead to, with rows
 * served by the server replacement. The chosen rows travel between screens in AppData.university
 * and AppData.secondPage, and reset clears both before each test. Tests that build a later page
 * directly fill those fields themselves. loadedList waits for a RecyclerView to exist with an
 * adapter set, and next pops the next started Intent and checks its target.
 */
package com.renvinia.renvinia.University;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.RecyclerRows.row;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.renvinia.renvinia.Others.ConnectivityChecker;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Activity.FourthPage;
import com.renvinia.renvinia.University.Activity.PrivateUni_Scnd;
import com.renvinia.renvinia.University.Activity.SecondPage;
import com.renvinia.renvinia.University.Activity.ThirdPage;
import com.renvinia.renvinia.University.Model.SecondPageModel;
import com.renvinia.renvinia.University.Model.UniversityModel;

import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.AppData;
import support.ListRows;
import support.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class UniversityTest extends ServerTest {

    @Before
    public void reset() {
        // These AppData fields are static, so a choice left by an earlier test would otherwise
        // reach later screens.
        AppData.university = null;
        AppData.secondPage = null;
    }

    private static RecyclerView loadedList(Activity activity, int id) {
        // The view is looked up on every poll because a tab may not have inflated it yet; the wait
        // is on the adapter, not on a row count.
        await(() -> activity.findViewById(id) != null
                && ((RecyclerView) activity.findViewById(id)).getAdapter() != null);
        return activity.findViewById(id);
    }

    private static Intent next(Activity activity, Class<?> screen) {
        // A missing start gives null here and fails with NullPointerException on the next line.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void publicTabListsUniversitiesAndOpensSecondPage() {
        server.setRows("getPublicUni", "[{\"ID\":\"7\",\"Full_Name\":\"Alpha University\",\"Short_Name\":\"AU\"},"
                + "{\"ID\":\"8\",\"Full_Name\":\"Beta University\",\"Short_Name\":\"BU\"}]");
        University activity = Robolectric.buildActivity(University.class).setup().get();

        RecyclerView grid = loadedList(activity, R.id.recycler_pub_uni);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The grid shows Short_Name, so row 1 reads BU.
        assertEquals("BU", ((TextView) row(grid, 1).findViewById(R.id.public_umi_names)).getText().toString());
        row(grid, 1).performClick();

        next(activity, SecondPage.class);
        // The tap leaves the whole tapped row in AppData.university.
        assertEquals("Beta University", AppData.university.Full_Name);
    }

    @Test
    public void privateTabOpensPrivateUniScndAndItsSearch() {
        server.setRows("getPrivateUni", "[{\"ID\":\"21\",\"Full_Name\":\"Gamma College\",\"Short_Name\":\"GC\"}]");
        University activity = Robolectric.buildActivity(University.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.uni_bottombar)).setSelectedItemId(R.id.eng_nav_private);

        RecyclerView grid = loadedList(activity, R.id.recycler_pub_uni);
        // The adapter may already exist from the public tab, so the wait is on row 0 turning to GC
        // rather than on the adapter.
        await(() -> "GC".equals(((TextView) row(grid, 0).findViewById(R.id.public_umi_names)).getText().toString()));
        row(grid, 0).performClick();
        next(activity, PrivateUni_Scnd.class);
        assertEquals("21", AppData.university.ID);

        ((Toolbar) activity.findViewById(R.id.toolBar)).getMenu().performIdentifierAction(R.id.search_all, 0);
        next(activity, ConnectivityChecker.SearchActivityPrivateUni.class);
    }

    @Test
    public void notificationTabOpensNoticePdfOrSaysNotPublished() {
        server.setRows("getUniNotif", "[{\"ID\":\"1\",\"NoticeName\":\"Seat plan\",\"Pdf_Url\":\"files/seat.pdf\",\"pubDateS\":\"2024-05-01\"}]");
        University activity = Robolectric.buildActivity(University.class).setup().get();
        BottomNavigationView bar = activity.findViewById(R.id.uni_bottombar);
        bar.setSelectedItemId(R.id.eng_nav_notif);

        RecyclerView list = loadedList(activity, R.id.recycler_uni_notif);
        assertEquals("2024-05-01", ((TextView) row(list, 0).findViewById(R.id.uniinotifdates)).getText().toString());
        row(list, 0).performClick();
        // Only the end of PATH is checked: the served path behind the base URL.
        assertTrue(next(activity, FourthPage.class).getStringExtra("PATH").endsWith("/files/seat.pdf"));

        // Switching away and back fetches the notices again, now an empty list, which must bring
        // up the toast awaited below.
        server.setRows("getUniNotif", "[]");
        bar.setSelectedItemId(R.id.eng_nav_public);
        bar.setSelectedItemId(R.id.eng_nav_notif);
        await(() -> "এখনো প্রকাশিত হয়নি".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void secondPageOpensAboutPdfThenThirdPageWhoseNoticesOpenTheirPdf() {
        // Only the two rows with Pub_Uni_ID 7 belong to the chosen university (ID 7), so two of
        // three are listed. Row 0 opens its Aboutpdf, while row 1 opens ThirdPage.
        server.setRows("getSecondPage", "[{\"ID\":\"31\",\"Pub_Uni_ID\":\"7\",\"SecondPageitems\":\"About\",\"Aboutpdf\":\"files/about.pdf\"},"
                + "{\"ID\":\"32\",\"Pub_Uni_ID\":\"7\",\"SecondPageitems\":\"B Unit\",\"Aboutpdf\":\"files/x.pdf\"},"
                + "{\"ID\":\"33\",\"Pub_Uni_ID\":\"9\",\"SecondPageitems\":\"Other\",\"Aboutpdf\":\"files/x.pdf\"}]");
        // Only the notice whose Scnd_Page_ID is 32, the ID of the second-page item chosen below,
        // is listed.
        server.setRows("getUnits", "[{\"ID\":\"1\",\"Scnd_Page_ID\":\"32\",\"NoticeName\":\"B Unit result\",\"Pdf_Url\":\"files/result.pdf\",\"pubDateS\":\"2024-06-01\"},"
                + "{\"ID\":\"2\",\"Scnd_Page_ID\":\"31\",\"NoticeName\":\"Other notice\",\"Pdf_Url\":\"files/o.pdf\",\"pubDateS\":\"2024-06-02\"}]");
        server.setRows("getPublicUni", "[{\"ID\":\"7\",\"Full_Name\":\"Alpha University\",\"Short_Name\":\"AU\"}]");
        University home = Robolectric.buildActivity(University.class).setup().get();
        row(loadedList(home, R.id.recycler_pub_uni), 0).performClick();

        // next both checks the target and supplies the Intent for the build.
        SecondPage second = Robolectric.buildActivity(SecondPage.class, next(home, SecondPage.class)).setup().get();
        assertEquals("Alpha University", ((TextView) second.findViewById(R.id.uni_full_name)).getText().toString());
        RecyclerView items = loadedList(second, R.id.recycler_view_Scnd);
        assertEquals(2, items.getAdapter().getItemCount());
        row(items, 0).performClick();
        assertTrue(next(second, FourthPage.class).getStringExtra("PATH").endsWith("/files/about.pdf"));
        row(items, 1).performClick();

        ThirdPage third = Robolectric.buildActivity(ThirdPage.class, next(second, ThirdPage.class)).setup().get();
        assertEquals("B Unit", ((TextView) third.findViewById(R.id.third_page_title)).getText().toString());
        RecyclerView notices = loadedList(third, R.id.recycler_view_third_page);
        assertEquals(1, notices.getAdapter().getItemCount());
        assertEquals("B Unit result", ((TextView) row(notices, 0).findViewById(R.id.thirdpageitemid)).getText().toString());
        row(notices, 0).performClick();
        assertTrue(next(third, FourthPage.class).getStringExtra("PATH").endsWith("/files/result.pdf"));
    }

    @Test
    public void privateUniScndListsThePdfsOfTheChosenUniversity() {
        server.setRows("getSecondPagePrivate", "[{\"ID\":\"1\",\"Private_Uni_ID\":\"21\",\"Items\":\"Fees\",\"Pdf_Url\":\"files/fees.pdf\"},"
                + "{\"ID\":\"2\",\"Private_Uni_ID\":\"22\",\"Items\":\"Not this\",\"Pdf_Url\":\"files/n.pdf\"}]");
        // Set by hand because PrivateUni_Scnd is built directly. ID 21 selects the served row, and
        // Headline is what examdateid shows.
        AppData.university = new UniversityModel();
        AppData.university.ID = "21";
        AppData.university.Full_Name = "Gamma College";
        AppData.university.Headline = "Admission open";
        PrivateUni_Scnd activity = Robolectric.buildActivity(PrivateUni_Scnd.class).setup().get();

        assertEquals("Admission open", ((TextView) activity.findViewById(R.id.examdateid)).getText().toString());
        RecyclerView list = loadedList(activity, R.id.recycler_view_third);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        assertTrue(next(activity, FourthPage.class).getStringExtra("PATH").endsWith("/files/fees.pdf"));
    }

    @Test
    public void eachTabAndPageLoadsAfterLeavingWhileLoading() {
        server.setRows("getPublicUni", "[{\"ID\":\"7\",\"Full_Name\":\"Alpha University\",\"Short_Name\":\"AU\"}]");
        server.setRows("getPrivateUni", "[{\"ID\":\"21\",\"Full_Name\":\"Gamma College\",\"Short_Name\":\"GC\"}]");
        server.setRows("getUniNotif", "[{\"ID\":\"1\",\"NoticeName\":\"Seat plan\",\"Pdf_Url\":\"files/seat.pdf\",\"pubDateS\":\"2024-05-01\"}]");
        server.setRows("getSecondPage", "[{\"ID\":\"32\",\"Pub_Uni_ID\":\"7\",\"SecondPageitems\":\"B Unit\",\"Aboutpdf\":\"files/x.pdf\"}]");
        server.setRows("getUnits", "[{\"ID\":\"1\",\"Scnd_Page_ID\":\"32\",\"NoticeName\":\"B Unit result\",\"Pdf_Url\":\"files/result.pdf\",\"pubDateS\":\"2024-06-01\"}]");
        server.setRows("getSecondPagePrivate", "[{\"ID\":\"1\",\"Private_Uni_ID\":\"21\",\"Items\":\"Fees\",\"Pdf_Url\":\"files/fees.pdf\"}]");

        // The tab consumer passed as third argument selects a bottom-bar item on the University
        // screen it is given.
        assertEquals("AU", firstRow(leftWhileLoading(University.class, null), R.id.recycler_pub_uni, R.id.public_umi_names));
        assertEquals("GC", firstRow(leftWhileLoading(University.class, null, tab(R.id.eng_nav_private)), R.id.recycler_pub_uni, R.id.public_umi_names));
        assertEquals("2024-05-01", firstRow(leftWhileLoading(University.class, null, tab(R.id.eng_nav_notif)), R.id.recycler_uni_notif, R.id.uniinotifdates));

        // Gson fills only the fields present and leaves the rest null. ID 7 matches the
        // getSecondPage row's Pub_Uni_ID.
        AppData.university = new Gson().fromJson("{\"ID\":\"7\",\"Full_Name\":\"Alpha University\"}", UniversityModel.class);
        assertEquals("B Unit", firstRow(leftWhileLoading(SecondPage.class, null), R.id.recycler_view_Scnd, R.id.secondpageitemid));
        // ID 32 matches the getUnits row's Scnd_Page_ID.
        AppData.secondPage = new Gson().fromJson("{\"ID\":\"32\",\"SecondPageitems\":\"B Unit\"}", SecondPageModel.class);
        assertEquals("B Unit result", firstRow(leftWhileLoading(ThirdPage.class, null), R.id.recycler_view_third_page, R.id.thirdpageitemid));
        // ID 21 matches the getSecondPagePrivate row's Private_Uni_ID.
        AppData.university = new Gson().fromJson("{\"ID\":\"21\",\"Full_Name\":\"Gamma College\"}", UniversityModel.class);
        assertEquals("Fees", firstRow(leftWhileLoading(PrivateUni_Scnd.class, null), R.id.recycler_view_third, R.id.thirdpageitemid));
    }

    private static String firstRow(Activity activity, int list, int text) {
        return ((TextView) ListRows.at(activity, list, 0).findViewById(text)).getText().toString();
    }

    private static Consumer<University> tab(int item) {
        // Returns a step that selects the given bottom-bar item on the activity it is handed.
        return university -> ((BottomNavigationView) university.findViewById(R.id.uni_bottombar)).setSelectedItemId(item);
    }
}
