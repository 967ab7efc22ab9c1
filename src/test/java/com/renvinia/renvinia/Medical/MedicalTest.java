/*
 * Checks the Medical screen's four bottom-bar tabs and SecondPageMedical, the per-college list,
 * against rows served by the ServerTest server. A tapped row either opens its PDF or stores its
 * model in an AppData field and opens the next screen; ListRows reports which happened. Rows are
 * set before each activity is built, and leftWhileLoading covers screens left while a request is
 * pending. COLLEGE formats the college rows used by the private and army tabs.
 */
package com.renvinia.renvinia.Medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.common.AppData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.renvinia.renvinia.Others.SearchActivity;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Model.UniversityModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.ListRows;
import support.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class MedicalTest extends ServerTest {
    /**
     * The arguments are ID, the name placed before " College", and the short name. For example,
     * "21", "Popular", "PMC" gives Full_Name "Popular College", which the second page later shows.
     */
    private static final String COLLEGE = "{\"ID\": \"%s\", \"Full_Name\": \"%s College\", \"Short_Name\": \"%s\", \"Headline\": \"Exam soon\"}";

    /**
     * Reads, as a String, the text of the TextView with this id inside a row.
     */
    private static String name(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The texts under view that a user sees. */
    private static List<String> shownTexts(View view, List<String> texts) {
        // Walks the tree depth first and keeps text only from TextViews whose isShown is true, so
        // hidden labels are skipped and the list comes out in layout order.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof test sits in the loop condition, so the loop ends at once for leaf views
        // and the cast runs only on groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownTexts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    @Test
    public void eachTabListsItsRowsAndOpensTheNextScreen() {
        server.setRows("getPublicMedical", "[{\"ID\": \"1\", \"NoticeName\": \"Dhaka Medical\", \"Image_Url\": \"files/sample.png\", \"Pdf_Url\": \"files/dmc.pdf\"}]");
        server.setRows("getPrivateMedical", "[" + String.format(COLLEGE, "21", "Popular", "PMC") + "]");
        server.setRows("getArmyMedical", "[" + String.format(COLLEGE, "31", "Army Bogura", "AMCB") + "]");
        server.setRows("getMediNotif", "[{\"ID\": \"1\", \"NoticeName\": \"Result out\", \"Pdf_Url\": \"files/result.pdf\", \"noTifDate\": \"2024-05-01\"}]");
        Medical medical = Robolectric.buildActivity(Medical.class).setup().get();
        BottomNavigationView bar = medical.findViewById(R.id.medi_bottombar);
        // The bar's labels, read as shown texts, must be exactly these four, in this order.
        assertEquals(List.of("Public", "Private", "Army", "Notification"), shownTexts(bar, new ArrayList<>()));

        // The public tab is shown first, so this list holds the getPublicMedical row.
        View row = ListRows.at(medical, R.id.recycler_pub_uni, 0);
        assertEquals("Dhaka Medical", name(row, R.id.sitemnames));
        row.performClick();
        // Public rows open their PDF directly; the relative Pdf_Url becomes the end of the opened
        // link.
        assertTrue(ListRows.openedPdf(medical).endsWith("/files/dmc.pdf"));
        assertEquals("1", AppData.publicMedical.ID);

        // The private and army tabs reuse recycler_pub_uni, showing Short_Name. A tap stores the
        // college in AppData.university and opens SecondPageMedical.
        bar.setSelectedItemId(R.id.eng_nav_private);
        row = ListRows.at(medical, R.id.recycler_pub_uni, 0);
        assertEquals("PMC", name(row, R.id.public_umi_names));
        row.performClick();
        assertEquals(SecondPageMedical.class.getName(), ListRows.opened(medical));
        assertEquals("21", AppData.university.ID);
        ((Toolbar) medical.findViewById(R.id.toolBar)).getMenu().performIdentifierAction(R.id.search_all, 0);
        assertEquals(SearchActivity.class.getName(), ListRows.opened(medical));

        // The notification tab has its own list and shows the row's noTifDate.
        bar.setSelectedItemId(R.id.eng_nav_notif);
        row = ListRows.at(medical, R.id.recycler_medi_notif, 0);
        assertEquals("2024-05-01", name(row, R.id.medinotifdates));
        row.performClick();
        assertTrue(ListRows.openedPdf(medical).endsWith("/files/result.pdf"));

        // The army tab comes after the notification tab, and the shared list must show the army
        // row, not the earlier private one.
        bar.setSelectedItemId(R.id.eng_army);
        row = ListRows.at(medical, R.id.recycler_pub_uni, 0);
        assertEquals("AMCB", name(row, R.id.public_umi_names));
        row.performClick();
        assertEquals(SecondPageMedical.class.getName(), ListRows.opened(medical));
        assertEquals("31", AppData.university.ID);
    }

    @Test
    public void eachTabAndTheSecondPageLoadAfterLeavingWhileLoading() {
        server.setRows("getPublicMedical", "[{\"ID\": \"1\", \"NoticeName\": \"Dhaka Medical\", \"Image_Url\": \"files/sample.png\", \"Pdf_Url\": \"files/dmc.pdf\"}]");
        server.setRows("getPrivateMedical", "[" + String.format(COLLEGE, "21", "Popular", "PMC") + "]");
        server.setRows("getArmyMedical", "[" + String.format(COLLEGE, "31", "Army Bogura", "AMCB") + "]");
        server.setRows("getMediNotif", "[{\"ID\": \"1\", \"NoticeName\": \"Result out\", \"Pdf_Url\": \"files/result.pdf\", \"noTifDate\": \"2024-05-01\"}]");
        server.setRows("getSecondPageMedical", "[{\"ID\": \"1\", \"Medical_id\": \"21\", \"ItemsMedi\": \"PMC circular\", \"Pdf_Url\": \"files/pmc.pdf\"}]");

        Medical medical = leftWhileLoading(Medical.class, null);
        assertEquals("Dhaka Medical", name(ListRows.at(medical, R.id.recycler_pub_uni, 0), R.id.sitemnames));
        // The tab action is passed to leftWhileLoading so each fresh screen is switched to the tab
        // under test.
        medical = leftWhileLoading(Medical.class, null, tab(R.id.eng_nav_private));
        assertEquals("PMC", name(ListRows.at(medical, R.id.recycler_pub_uni, 0), R.id.public_umi_names));
        medical = leftWhileLoading(Medical.class, null, tab(R.id.eng_army));
        assertEquals("AMCB", name(ListRows.at(medical, R.id.recycler_pub_uni, 0), R.id.public_umi_names));
        medical = leftWhileLoading(Medical.class, null, tab(R.id.eng_nav_notif));
        assertEquals("2024-05-01", name(ListRows.at(medical, R.id.recycler_medi_notif, 0), R.id.medinotifdates));

        // SecondPageMedical reads the chosen college from AppData.university, so this field is set
        // before the screen is built.
        AppData.university = new Gson().fromJson(String.format(COLLEGE, "21", "Popular", "PMC"), UniversityModel.class);
        SecondPageMedical page = leftWhileLoading(SecondPageMedical.class, null);
        assertEquals("PMC circular", name(ListRows.at(page, R.id.recycler_view_third, 0), R.id.thirdpageitemid));
    }

    /**
     * Returns an action that selects the given bottom-bar item on a Medical screen.
     */
    private static Consumer<Medical> tab(int item) {
        return medical -> ((BottomNavigationView) medical.findViewById(R.id.medi_bottombar)).setSelectedItemId(item);
    }

    @Test
    public void emptyNotificationsGiveTheNotYetPublishedToast() {
        // An empty notification list gives a toast instead of rows. The test waits until the
        // latest toast carries exactly this escaped text.
        server.setRows("getMediNotif", "[]");
        Medical medical = Robolectric.buildActivity(Medical.class).setup().get();
        ((BottomNavigationView) medical.findViewById(R.id.medi_bottombar)).setSelectedItemId(R.id.eng_nav_notif);
        await(() -> "\u098f\u0996\u09a8\u09cb \u09aa\u09cd\u09b0\u0995\u09be\u09b6\u09bf\u09a4 \u09b9\u09df\u09a8\u09bf".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void secondPageListsTheChosenCollegesPdfs() {
        // Rows for colleges 21 and 31; with college 21 chosen, only the row whose Medical_id is 21
        // is listed.
        server.setRows("getSecondPageMedical", "[{\"ID\": \"1\", \"Medical_id\": \"21\", \"ItemsMedi\": \"PMC circular\", \"Pdf_Url\": \"files/pmc.pdf\"},"
                + " {\"ID\": \"2\", \"Medical_id\": \"31\", \"ItemsMedi\": \"AMCB circular\", \"Pdf_Url\": \"files/amcb.pdf\"}]");
        AppData.university = new Gson().fromJson(String.format(COLLEGE, "21", "Popular", "PMC"), UniversityModel.class);
        SecondPageMedical page = Robolectric.buildActivity(SecondPageMedical.class).setup().get();

        // The header shows the chosen college's Full_Name.
        assertEquals("Popular College", ((TextView) page.findViewById(R.id.scnd_item)).getText().toString());
        View row = ListRows.at(page, R.id.recycler_view_third, 0);
        assertEquals(1, ListRows.count(page, R.id.recycler_view_third));
        assertEquals("PMC circular", name(row, R.id.thirdpageitemid));
        row.performClick();
        assertTrue(ListRows.openedPdf(page).endsWith("/files/pmc.pdf"));
        assertEquals("1", AppData.medicalSecondPage.ID);
    }
}
