/*
 * Drives the engineering screens under Robolectric against ServerTest's server. Rows in the
 * public-university and science-university tabs store the tapped university in AppData.university
 * and open EngineeringSecondPage. Rows in the notice tab open a PDF. The second page lists only
 * the items of that university; the third page lists the notices of the item in AppData.publicEng.
 * Further tests repeat each load after leaving while loading and check that a failed request in a
 * left tab reaches no RxJava error handler.
 */
package com.renvinia.renvinia.Engineering.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.common.AppData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.renvinia.renvinia.Engineering.Model.PublicEngModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Model.UniversityModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;

import support.ListRows;
import support.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class EngineeringTest extends ServerTest {
    /**
     * Fill order is ID, then the Full_Name prefix, then Short_Name, so Full_Name reads "<prefix>
     * University".
     */
    private static final String UNIVERSITY = "{\"ID\": \"%s\", \"Full_Name\": \"%s University\", \"Short_Name\": \"%s\", \"Headline\": \"Exam soon\"}";

    /**
     * Both university lists use the same row ids, such as public_umi_names, so one helper reads
     * either.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabListsItsRowsAndOpensTheNextScreen() {
        server.setRows("getPublicEng", "[" + String.format(UNIVERSITY, "51", "Engineering", "BUET") + "]");
        server.setRows("getScienceuni", "[" + String.format(UNIVERSITY, "41", "Science", "SUST") + "]");
        // Notices carry their date under pUbDates; this test reads only the name and the PDF.
        server.setRows("getEngNotif", "[{\"ID\": \"1\", \"NoticeName\": \"Seat plan\", \"Pdf_Url\": \"files/seat.pdf\", \"pUbDates\": \"2024-04-10\"}]");
        Engineering_class engineering = Robolectric.buildActivity(Engineering_class.class).setup().get();
        BottomNavigationView bar = engineering.findViewById(R.id.eng_bottombar);

        View row = ListRows.at(engineering, R.id.recycler_pub_uni, 0);
        assertEquals("BUET", text(row, R.id.public_umi_names));
        row.performClick();
        assertEquals(EngineeringSecondPage.class.getName(), ListRows.opened(engineering));
        // The tapped university is recorded before the second page opens, because that page reads
        // it from AppData.
        assertEquals("51", AppData.university.ID);

        bar.setSelectedItemId(R.id.eng_nav_private);
        // The science tab has its own list id but the same row layout ids.
        row = ListRows.at(engineering, R.id.recycler_sciencetech_uni, 0);
        assertEquals("SUST", text(row, R.id.public_umi_names));
        row.performClick();
        assertEquals(EngineeringSecondPage.class.getName(), ListRows.opened(engineering));
        assertEquals("41", AppData.university.ID);

        bar.setSelectedItemId(R.id.eng_nav_notif);
        row = ListRows.at(engineering, R.id.recycler_eng_notif, 0);
        assertEquals("Seat plan", text(row, R.id.circularitemid));
        row.performClick();
        assertTrue(ListRows.openedPdf(engineering).endsWith("/files/seat.pdf"));
    }

    @Test
    public void eachTabAndTheNextPagesLoadAfterLeavingWhileLoading() {
        server.setRows("getPublicEng", "[" + String.format(UNIVERSITY, "51", "Engineering", "BUET") + "]");
        server.setRows("getScienceuni", "[" + String.format(UNIVERSITY, "41", "Science", "SUST") + "]");
        server.setRows("getEngNotif", "[{\"ID\": \"1\", \"NoticeName\": \"Seat plan\", \"Pdf_Url\": \"files/seat.pdf\", \"pUbDates\": \"2024-04-10\"}]");
        // Public_Eng_ID 51 ties this item to the university set in AppData below.
        server.setRows("getSecondPagePublicEng", "[{\"ID\": \"2\", \"Public_Eng_ID\": \"51\", \"Items\": \"Notices\"}]");
        // engineering_scnd_page_id 2 ties this notice to the second-page item with ID 2, which
        // becomes AppData.publicEng below.
        server.setRows("getThirdPagePublicEng", "[{\"ID\": \"1\", \"engineering_scnd_page_id\": \"2\", \"NoticeName\": \"Admission notice\", \"Pdf_Url\": \"files/notice.pdf\", \"pUbDates\": \"2024-03-10\"}]");

        Engineering_class engineering = leftWhileLoading(Engineering_class.class, null);
        assertEquals("BUET", text(ListRows.at(engineering, R.id.recycler_pub_uni, 0), R.id.public_umi_names));
        engineering = leftWhileLoading(Engineering_class.class, null, tab(R.id.eng_nav_private));
        assertEquals("SUST", text(ListRows.at(engineering, R.id.recycler_sciencetech_uni, 0), R.id.public_umi_names));
        engineering = leftWhileLoading(Engineering_class.class, null, tab(R.id.eng_nav_notif));
        assertEquals("Seat plan", text(ListRows.at(engineering, R.id.recycler_eng_notif, 0), R.id.circularitemid));

        // The second and third pages read their parent from AppData, so it is set, from the JSON
        // the list would serve, before each one is launched.
        AppData.university = new Gson().fromJson(String.format(UNIVERSITY, "51", "Engineering", "BUET"), UniversityModel.class);
        EngineeringSecondPage second = leftWhileLoading(EngineeringSecondPage.class, null);
        assertEquals("Notices", text(ListRows.at(second, R.id.recycler_view_third, 0), R.id.thirdpageitemid));
        AppData.publicEng = new Gson().fromJson("{\"ID\": \"2\", \"Items\": \"Notices\"}", PublicEngModel.class);
        Engineering_Third_Page third = leftWhileLoading(Engineering_Third_Page.class, null);
        assertEquals("2024-03-10", text(ListRows.at(third, R.id.recycler_view_Scnd_eng, 0), R.id.thirdpageitemDate));
    }

    @Test
    public void leavingTheScienceTabBeforeItsRequestFailsDoesNotCrash() {
        server.setRows("getPublicEng", "[" + String.format(UNIVERSITY, "51", "Engineering", "BUET") + "]");
        // An array holding a number cannot become university objects, so the science request
        // fails.
        server.setRows("getScienceuni", "[1]");
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver are collected here instead of being thrown, so the final
        // check sees any that occur.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Engineering_class engineering = leftWhileLoading(Engineering_class.class, null, opened -> {
                tab(R.id.eng_nav_private).accept(opened);
                // Runs the science tab's queued main-thread work before the public tab is selected
                // again.
                shadowOf(Looper.getMainLooper()).idle();
                tab(R.id.eng_nav_public).accept(opened);
            });
            assertEquals("BUET", text(ListRows.at(engineering, R.id.recycler_pub_uni, 0), R.id.public_umi_names));
        } finally {
            // Resets the global handler so later tests are unaffected.
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(List.of(), crashes);
    }

    private static Consumer<Engineering_class> tab(int item) {
        return engineering -> ((BottomNavigationView) engineering.findViewById(R.id.eng_bottombar)).setSelectedItemId(item);
    }

    @Test
    public void secondPageOpensTheAboutPdfFromRowsZeroAndThreeAndTheThirdPageFromOthers() {
        // Builds four items for university 51 with IDs 0 to 3, each with its own about PDF.
        StringBuilder rows = new StringBuilder("[");
        for (int i = 0; i < 4; i++) {
            rows.append(i == 0 ? "" : ",").append(String.format(
                    "{\"ID\": \"%d\", \"Public_Eng_ID\": \"51\", \"Items\": \"Item %d\", \"aBoutPdF\": \"files/about%d.pdf\"}", i, i, i));
        }
        // One extra item belongs to university 52, so the page must filter it out, leaving four
        // rows.
        server.setRows("getSecondPagePublicEng", rows + ", {\"ID\": \"9\", \"Public_Eng_ID\": \"52\", \"Items\": \"Other\"}]");
        AppData.university = new Gson().fromJson(String.format(UNIVERSITY, "51", "Engineering", "BUET"), UniversityModel.class);
        EngineeringSecondPage page = Robolectric.buildActivity(EngineeringSecondPage.class).setup().get();

        assertEquals("Engineering University", ((TextView) page.findViewById(R.id.scnd_item)).getText().toString());
        // Rows 0 and 3 each open their own about PDF; row 1 opens the third page and records its
        // item.
        ListRows.at(page, R.id.recycler_view_third, 3).performClick();
        assertEquals(4, ListRows.count(page, R.id.recycler_view_third));
        assertTrue(ListRows.openedPdf(page).endsWith("/files/about3.pdf"));
        ListRows.at(page, R.id.recycler_view_third, 0).performClick();
        assertTrue(ListRows.openedPdf(page).endsWith("/files/about0.pdf"));
        ListRows.at(page, R.id.recycler_view_third, 1).performClick();
        assertEquals(Engineering_Third_Page.class.getName(), ListRows.opened(page));
        assertEquals("1", AppData.publicEng.ID);
    }

    @Test
    public void thirdPageListsTheNoticesOfTheChosenItem() {
        // Only the first notice has engineering_scnd_page_id 2, matching AppData.publicEng's ID,
        // so exactly one row is expected.
        server.setRows("getThirdPagePublicEng", "[{\"ID\": \"1\", \"engineering_scnd_page_id\": \"2\", \"NoticeName\": \"Admission notice\", \"Pdf_Url\": \"files/notice.pdf\", \"pUbDates\": \"2024-03-10\"},"
                + " {\"ID\": \"2\", \"engineering_scnd_page_id\": \"3\", \"NoticeName\": \"Result\", \"Pdf_Url\": \"files/result.pdf\"}]");
        AppData.publicEng = new Gson().fromJson("{\"ID\": \"2\", \"Items\": \"Notices\"}", PublicEngModel.class);
        Engineering_Third_Page page = Robolectric.buildActivity(Engineering_Third_Page.class).setup().get();

        // The title is the chosen item's Items text.
        assertEquals("Notices", ((TextView) page.findViewById(R.id.scnd_page_title)).getText().toString());
        View row = ListRows.at(page, R.id.recycler_view_Scnd_eng, 0);
        assertEquals(1, ListRows.count(page, R.id.recycler_view_Scnd_eng));
        assertEquals("2024-03-10", text(row, R.id.thirdpageitemDate));
        row.performClick();
        assertTrue(ListRows.openedPdf(page).endsWith("/files/notice.pdf"));
    }
}
