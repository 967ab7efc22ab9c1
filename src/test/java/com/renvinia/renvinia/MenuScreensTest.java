/*
 * Runs the AboutSubject, SearchActivityCircular and GeneralQuestion screens against rows set on
 * the ServerTest server. openFirstRow checks and taps a screen's first row and returns the PDF
 * link ListRows recorded. assertEmptyListToast builds a screen over an empty reply and waits for
 * its toast. Where a tap also stores the row's model in AppData, the test checks that model's ID.
 */
package com.renvinia.renvinia;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.renvinia.renvinia.AboutSubject.AboutSubject;
import com.renvinia.renvinia.CircularSearch.SearchActivityCircular;
import com.renvinia.renvinia.GeneralQuestions.GeneralQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.AppData;
import support.ListRows;
import support.ServerTest;

/** The three screens of the home menu popup: each lists its rows, a row opens its PDF. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest extends ServerTest {

    /** Launches the screen, waits for its rows, taps the first and returns the PDF link it opened. */
    private static String openFirstRow(Class<? extends Activity> screen, int listId, String name) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        View row = ListRows.at(activity, listId, 0);
        assertEquals(name, ((TextView) row.findViewById(R.id.pdflinkname)).getText().toString());
        row.performClick();
        return ListRows.openedPdf(activity);
    }

    /**
     * Only builds the screen. await keeps polling until the latest toast is exactly this text, so
     * an earlier toast with other text does not pass.
     */
    private static void assertEmptyListToast(Class<? extends Activity> screen, String toast) {
        Robolectric.buildActivity(screen).setup();
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Expected absolute link: the app.api.baseUrl property followed by files/ and the name, as the
     * rows' relative Pdf paths resolve. For example, "gk.pdf" becomes the base URL plus
     * "files/gk.pdf".
     */
    private static String pdf(String file) {
        return System.getProperty("app.api.baseUrl") + "files/" + file;
    }

    @Test
    public void aboutSubjectRowOpensItsPdf() {
        server.setRows("getAboutSub", "[{\"ID\":\"7\",\"Items\":\"About Chemistry\",\"Pdf_url_about_sub\":\"files/chem.pdf\"}]");
        assertEquals(pdf("chem.pdf"), openFirstRow(AboutSubject.class, R.id.recycler_view_Scnd, "About Chemistry"));
        assertEquals("7", AppData.aboutSubject.ID);
    }

    @Test
    public void circularRowOpensItsPdfAndEmptyListToasts() {
        server.setRows("getCircularSearch", "[{\"ID\":\"3\",\"NoticeName\":\"BUET circular\",\"Pdf_Url\":\"files/buet.pdf\"}]");
        assertEquals(pdf("buet.pdf"), openFirstRow(SearchActivityCircular.class, R.id.recyclerView_Search, "BUET circular"));
        // Rebuilding over an empty array must give the toast instead of a list; the text is
        // compared in its escaped form.
        server.setRows("getCircularSearch", "[]");
        assertEmptyListToast(SearchActivityCircular.class, "\u098f\u0996\u09a8\u09cb \u09aa\u09cd\u09b0\u0995\u09be\u09b6\u09bf\u09a4 \u09b9\u09df\u09a8\u09bf");
    }

    @Test
    public void generalQuestionRowOpensItsPdfAndEmptyListToasts() {
        server.setRows("getGeneralQuestions", "[{\"ID\":\"9\",\"Items\":\"GK 2021\",\"Pdf_url\":\"files/gk.pdf\"}]");
        assertEquals(pdf("gk.pdf"), openFirstRow(GeneralQuestion.class, R.id.recycler_view_Scnd, "GK 2021"));
        assertEquals("9", AppData.generalQuestion.ID);
        server.setRows("getGeneralQuestions", "[]");
        // This screen's toast ends in a space, and the comparison is exact, so the space must
        // stay.
        assertEmptyListToast(GeneralQuestion.class, "Will be added soon! ");
    }

    @Test
    public void screensLoadAfterLeavingWhileLoading() {
        // These rows leave out the PDF fields, because only the shown names are checked.
        server.setRows("getAboutSub", "[{\"ID\":\"7\",\"Items\":\"About Chemistry\"}]");
        server.setRows("getCircularSearch", "[{\"ID\":\"3\",\"NoticeName\":\"BUET circular\"}]");
        server.setRows("getGeneralQuestions", "[{\"ID\":\"9\",\"Items\":\"GK 2021\"}]");
        Activity[] screens = {leftWhileLoading(AboutSubject.class, null),
                leftWhileLoading(SearchActivityCircular.class, null), leftWhileLoading(GeneralQuestion.class, null)};
        // screens, lists and names line up by index; two of the screens share the list id
        // recycler_view_Scnd.
        int[] lists = {R.id.recycler_view_Scnd, R.id.recyclerView_Search, R.id.recycler_view_Scnd};
        String[] names = {"About Chemistry", "BUET circular", "GK 2021"};
        for (int i = 0; i < screens.length; i++) {
            View row = ListRows.at(screens[i], lists[i], 0);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.pdflinkname)).getText().toString());
        }
    }
}
