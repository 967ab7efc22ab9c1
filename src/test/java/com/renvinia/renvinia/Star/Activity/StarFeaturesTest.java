/*
 * Drives each star feature screen under Robolectric against the server replacement inherited from
 * ServerTest. Each test loads rows with server.setRows under an endpoint name and builds the
 * activity. It then waits through shownList until the RecyclerView holds the expected row count,
 * reads row text, and taps rows to check which screen the started Intent names. In the cost and
 * bus flows the chosen row shows up in an AppData field after the tap, and the next screen is
 * built without that Intent. The leftWhileLoading tests repeat the screens through the inherited
 * helper, and assertPdf checks that a PDF row opens FourthPage with the base URL joined to the
 * row's file path.
 */
package com.renvinia.renvinia.Star.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Activity.FourthPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.AppData;
import support.ServerTest;

/** The star features, each started from its own screen against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class StarFeaturesTest extends ServerTest {

    @Test
    public void starGridOpensEachFeatureByPosition() {
        // Only the first row carries an Image_link; the other four carry just a name, so rows
        // without an image must still bind.
        server.setRows("getpagestars", "[{\"ItemsStar\":\"Eligibility\",\"Image_link\":\"files/sample.png\"},"
                + "{\"ItemsStar\":\"By cost\"},{\"ItemsStar\":\"Coaching\"},{\"ItemsStar\":\"Bus\"},{\"ItemsStar\":\"More\"}]");
        StarComponents activity = Robolectric.buildActivity(StarComponents.class).setup().get();
        // The wait ends only when the adapter count equals exactly 5, one per served row.
        RecyclerView list = shownList(activity, R.id.staractivityrecyclerview, 5);
        assertEquals("Coaching", text(list, 2, R.id.sitemnames));
        // Expected targets indexed by grid position: 0 marks eligibility, 1 department list, 2
        // coaching, and both 3 and 4 open BusServiceDevision, so the last item leads to the same
        // screen as the fourth.
        Class<?>[] opened = {MarksEligeblity.class, S_Second_Page.class, AboutCoaching.class,
                BusServiceDevision.class, BusServiceDevision.class};
        // Each tap pops the next started Intent from the shadow activity, so the taps are checked
        // one at a time in order.
        for (int i = 0; i < opened.length; i++) {
            assertEquals(opened[i].getName(), tap(activity, list, i).getComponent().getClassName());
        }
    }

    @Test
    public void marksChecksEachFieldInTurn() {
        MarksEligeblity activity = Robolectric.buildActivity(MarksEligeblity.class).setup().get();
        EditText ssc = activity.findViewById(R.id.sscinputid);
        EditText hsc = activity.findViewById(R.id.hscinputid);
        // Each case is {ssc text, hsc text, expected ssc error, expected hsc error}, with null
        // meaning no error. "4.8" is rejected while "4.81" passes, and "5." is rejected for HSC.
        // The hsc error only appears in cases where the SSC value is valid.
        String[][] cases = {
                {"", "5.00", "Enter SSC Score", null},
                {"4.8", "5.00", "Invalid Input! Correct(ie.4.81)", null},
                {"4.81", "", null, "Enter HSC Score"},
                {"4.81", "5.", null, "Invalid Input! Correct(ie.5.00"},
        };
        for (String[] c : cases) {
            // Errors are cleared first so an error left by the previous click cannot satisfy or
            // break this case's assertions.
            ssc.setError(null);
            hsc.setError(null);
            ssc.setText(c[0]);
            hsc.setText(c[1]);
            activity.findViewById(R.id.elegbcheckbuton).performClick();
            assertEquals(c[2], ssc.getError() == null ? null : ssc.getError().toString());
            assertEquals(c[3], hsc.getError() == null ? null : hsc.getError().toString());
            // No rejected case may start FinalEligeblity.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // Typed keys pass the score filter only where they keep a score's shape.
        ssc.setText("");
        // append goes through the field's input filter the way typed keys do. The three appends on
        // an empty field must end as exactly 4.81, so a lone 6 and a third decimal leave nothing
        // behind.
        ssc.append("6");
        ssc.append("4.812");
        ssc.append("4.81");
        assertEquals("4.81", ssc.getText().toString());
    }

    @Test
    public void eligibilityListsTheUniversitiesTheScoresReach() {
        // North requires 4.00 and 4.00, South 5.00 and 5.00. With scores 4.50 and 4.75 only North
        // is listed, the row whose minimums both lie at or below them.
        server.setRows("getElegiblity", "[{\"ssc\":\"4.00\",\"hsc\":\"4.00\",\"VersityName\":\"North\",\"CircularLink\":\"files/sample.pdf\"},"
                + "{\"ssc\":\"5.00\",\"hsc\":\"5.00\",\"VersityName\":\"South\",\"CircularLink\":\"files/other.pdf\"}]");
        MarksEligeblity marks = Robolectric.buildActivity(MarksEligeblity.class).setup().get();
        ((EditText) marks.findViewById(R.id.sscinputid)).setText("4.50");
        ((EditText) marks.findViewById(R.id.hscinputid)).setText("4.75");
        marks.findViewById(R.id.elegbcheckbuton).performClick();
        // Valid scores start FinalEligeblity, and that Intent is fed to the next build so the
        // screen gets exactly what the marks screen sent.
        Intent next = shadowOf(marks).getNextStartedActivity();
        assertEquals(FinalEligeblity.class.getName(), next.getComponent().getClassName());

        FinalEligeblity activity = Robolectric.buildActivity(FinalEligeblity.class, next).setup().get();
        // The typed HSC score reaches this screen through the Intent.
        assertEquals("4.75", ((TextView) activity.findViewById(R.id.textViewhscmarks)).getText().toString());
        RecyclerView list = shownList(activity, R.id.recyclerViewEliCheck, 1);
        assertEquals("North", text(list, 0, R.id.eliuniversity));
        assertPdf(tap(activity, list, 0), "files/sample.pdf");
    }

    @Test
    public void costFlowFromDepartmentToUniversities() {
        // Departments: Physics has ID 1, Law has ID 2.
        server.setRows("getDepartment", "[{\"ID\":\"1\",\"SubjectName\":\"Physics\"},{\"ID\":\"2\",\"SubjectName\":\"Law\"}]");
        server.setRows("getAmmounts", "[{\"ID\":\"7\",\"Amount\":\"Below 5 lakh\"}]");
        // Only the East row matches both Law (deptID 2) and the amount with ID 7. West differs by
        // department and North by amount, so the final list holds one row.
        server.setRows("getunibyCost", "[{\"deptID\":\"2\",\"moneyID\":\"7\",\"UniFullName\":\"East\",\"pDfLink\":\"files/sample.pdf\"},"
                + "{\"deptID\":\"1\",\"moneyID\":\"7\",\"UniFullName\":\"West\",\"pDfLink\":\"files/x.pdf\"},"
                + "{\"deptID\":\"2\",\"moneyID\":\"8\",\"UniFullName\":\"North\",\"pDfLink\":\"files/x.pdf\"}]");
        S_Second_Page departments = Robolectric.buildActivity(S_Second_Page.class).setup().get();
        RecyclerView list = shownList(departments, R.id.recyclerdept, 2);
        // Tapping Law at position 1 opens MoneySelect and leaves the department in
        // AppData.uniByCostDept. MoneySelect is built below without an Intent and still shows Law.
        assertEquals(MoneySelect.class.getName(), tap(departments, list, 1).getComponent().getClassName());
        assertEquals("Law", AppData.uniByCostDept.SubjectName);

        MoneySelect amounts = Robolectric.buildActivity(MoneySelect.class).setup().get();
        assertEquals("Law", ((TextView) amounts.findViewById(R.id.monesltdpttext)).getText().toString());
        list = shownList(amounts, R.id.recyclerammoutn, 1);
        assertEquals(FinalResult.class.getName(), tap(amounts, list, 0).getComponent().getClassName());
        // The chosen amount lands in AppData.amounts the same way, ready for FinalResult.
        assertEquals("Below 5 lakh", AppData.amounts.Amount);

        FinalResult result = Robolectric.buildActivity(FinalResult.class).setup().get();
        list = shownList(result, R.id.recyclerViewfinal, 1);
        assertEquals("East", text(list, 0, R.id.universityname));
        assertPdf(tap(result, list, 0), "files/sample.pdf");
    }

    @Test
    public void coachingRowOpensItsPdf() {
        // The first row has an image, the second does not. Tapping the second must open its own
        // pdF_LiNk, not the first row's.
        server.setRows("getCoaching", "[{\"cOachingNaMe\":\"Udvash\",\"iMg_Links\":\"files/sample.png\",\"pdF_LiNk\":\"files/x.pdf\"},"
                + "{\"cOachingNaMe\":\"Retina\",\"pdF_LiNk\":\"files/sample.pdf\"}]");
        AboutCoaching activity = Robolectric.buildActivity(AboutCoaching.class).setup().get();
        RecyclerView list = shownList(activity, R.id.aboutcoacrecyclerview, 2);
        assertEquals("Retina", text(list, 1, R.id.coaname));
        assertPdf(tap(activity, list, 1), "files/sample.pdf");
    }

    @Test
    public void busServicesOfTheChosenDivision() {
        server.setRows("getDevisions", "[{\"ID\":\"3\",\"iTemName\":\"Khulna\"},{\"ID\":\"4\",\"iTemName\":\"Barishal\"}]");
        // The first division has ID 3 and only the service with cityID 3 belongs to it. The second
        // division (ID 4) has no service, which drives the empty case below.
        server.setRows("getBusServiceByDevision", "[{\"cityID\":\"3\",\"SeRcVicenAme\":\"Green Line\",\"PdFLink\":\"files/sample.pdf\"},"
                + "{\"cityID\":\"5\",\"SeRcVicenAme\":\"Hanif\",\"PdFLink\":\"files/x.pdf\"}]");
        BusServiceDevision divisions = Robolectric.buildActivity(BusServiceDevision.class).setup().get();
        RecyclerView list = shownList(divisions, R.id.divRecyclerId, 2);
        assertEquals(BusServiceDetail.class.getName(), tap(divisions, list, 0).getComponent().getClassName());
        assertEquals("Khulna", AppData.divisions.iTemName);

        BusServiceDetail detail = Robolectric.buildActivity(BusServiceDetail.class).setup().get();
        list = shownList(detail, R.id.busserRecyclerId, 1);
        assertEquals("Green Line", text(list, 0, R.id.divitex));
        assertPdf(tap(detail, list, 0), "files/sample.pdf");

        // A division without services hides the list and says so.
        tap(divisions, shownList(divisions, R.id.divRecyclerId, 2), 1);
        BusServiceDetail empty = Robolectric.buildActivity(BusServiceDetail.class).setup().get();
        // The toast comes once the request answers, so it is awaited rather than read at once.
        await(() -> "Will Be Added Soon!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, empty.findViewById(R.id.busserRecyclerId).getVisibility());
    }

    @Test
    public void divisionsLoadAfterLeavingWhileLoading() {
        server.setRows("getDevisions", "[{\"ID\":\"3\",\"iTemName\":\"Khulna\"}]");
        // null means the screen starts with no Intent.
        BusServiceDevision divisions = leftWhileLoading(BusServiceDevision.class, null);
        assertEquals("Khulna", text(shownList(divisions, R.id.divRecyclerId, 1), 0, R.id.divitex));
    }

    @Test
    public void starScreensLoadAfterLeavingWhileLoading() {
        server.setRows("getpagestars", "[{\"ItemsStar\":\"Eligibility\"},{\"ItemsStar\":\"By cost\"}]");
        server.setRows("getDepartment", "[{\"ID\":\"2\",\"SubjectName\":\"Law\"}]");
        server.setRows("getAmmounts", "[{\"ID\":\"7\",\"Amount\":\"Below 5 lakh\"}]");
        server.setRows("getunibyCost", "[{\"deptID\":\"2\",\"moneyID\":\"7\",\"UniFullName\":\"East\"}]");
        server.setRows("getCoaching", "[{\"cOachingNaMe\":\"Retina\"}]");
        server.setRows("getDevisions", "[{\"ID\":\"3\",\"iTemName\":\"Khulna\"}]");
        server.setRows("getBusServiceByDevision", "[{\"cityID\":\"3\",\"SeRcVicenAme\":\"Green Line\"}]");
        server.setRows("getElegiblity", "[{\"ssc\":\"4.50\",\"hsc\":\"4.75\",\"VersityName\":\"North\"}]");

        StarComponents stars = leftWhileLoading(StarComponents.class, null);
        assertEquals("By cost", text(shownList(stars, R.id.staractivityrecyclerview, 2), 1, R.id.sitemnames));
        S_Second_Page departments = leftWhileLoading(S_Second_Page.class, null);
        Intent next = tap(departments, shownList(departments, R.id.recyclerdept, 1), 0);
        MoneySelect amounts = leftWhileLoading(MoneySelect.class, next);
        next = tap(amounts, shownList(amounts, R.id.recyclerammoutn, 1), 0);
        FinalResult result = leftWhileLoading(FinalResult.class, next);
        assertEquals("East", text(shownList(result, R.id.recyclerViewfinal, 1), 0, R.id.universityname));

        AboutCoaching coaching = leftWhileLoading(AboutCoaching.class, null);
        assertEquals("Retina", text(shownList(coaching, R.id.aboutcoacrecyclerview, 1), 0, R.id.coaname));

        // Built normally here; this screen only supplies the division tap whose Intent and AppData
        // choice the detail screen needs.
        BusServiceDevision divisions = Robolectric.buildActivity(BusServiceDevision.class).setup().get();
        next = tap(divisions, shownList(divisions, R.id.divRecyclerId, 1), 0);
        BusServiceDetail detail = leftWhileLoading(BusServiceDetail.class, next);
        assertEquals("Green Line", text(shownList(detail, R.id.busserRecyclerId, 1), 0, R.id.divitex));

        MarksEligeblity marks = Robolectric.buildActivity(MarksEligeblity.class).setup().get();
        ((EditText) marks.findViewById(R.id.sscinputid)).setText("4.50");
        ((EditText) marks.findViewById(R.id.hscinputid)).setText("4.75");
        marks.findViewById(R.id.elegbcheckbuton).performClick();
        // The Intent started by a valid check is handed on so the eligibility screen has the typed
        // scores.
        FinalEligeblity eligibility = leftWhileLoading(FinalEligeblity.class, shadowOf(marks).getNextStartedActivity());
        assertEquals("North", text(shownList(eligibility, R.id.recyclerViewEliCheck, 1), 0, R.id.eliuniversity));
    }

    /** Waits for the list to hold count rows, then lays it out so that its rows are bound. */
    private static RecyclerView shownList(Activity activity, int id, int count) {
        // Rows are bound only after a layout pass; without measure and layout,
        // findViewHolderForAdapterPosition returns null.
        RecyclerView list = activity.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // The fixed 1080 by 4000 size gives the list room to bind the rows these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        // Throws NullPointerException if that position has no bound holder, as when the data
        // changed after the last shownList.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Intent tap(Activity activity, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Robolectric hands back started Intents in order and null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The row opened the PDF screen with the server's link to the named file. */
    private static void assertPdf(Intent intent, String file) {
        assertEquals(FourthPage.class.getName(), intent.getComponent().getClassName());
        // The PATH extra must equal the base URL property with the relative path appended
        // directly, for example the base followed by files/sample.pdf, with no separator added.
        assertEquals(System.getProperty("app.api.baseUrl") + file, intent.getStringExtra("PATH"));
    }
}
