/*
 * Drives the Defence activity under Robolectric against ServerTest's server, whose rows are set
 * per endpoint name before the activity starts. One test checks that each bottom-bar tab lists its
 * own service, and that tapping a row stores the notice and starts FourthPage with its PDF. The
 * other test checks that each tab still loads after the activity was left while loading.
 */
package com.renvinia.renvinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.RecyclerRows.row;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvinia.renvinia.University.Activity.FourthPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.AppData;
import support.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class DefenceTest extends ServerTest {

    /**
     * Waits until the list exists and has an adapter, since rows appear only after the
     * asynchronous answer; the list is looked up on each call, so it reads whatever the current
     * tab shows.
     */
    private static String firstRow(Defence activity) {
        await(() -> activity.findViewById(R.id.recycler_defence) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler_defence)).getAdapter() != null);
        RecyclerView list = activity.findViewById(R.id.recycler_defence);
        return ((TextView) row(list, 0).findViewById(R.id.defenceitemname)).getText().toString();
    }

    @Test
    public void eachTabListsItsServiceAndARowOpensItsPdf() {
        server.setRows("getArmy", "[{\"ID\":\"1\",\"ItemsName\":\"Army circular\",\"Pdf_Url\":\"files/army.pdf\",\"puBDateS\":\"2024-01-01\"}]");
        server.setRows("getNavy", "[{\"ID\":\"2\",\"ItemsName\":\"Navy circular\",\"Pdf_Url\":\"files/navy.pdf\",\"puBDateS\":\"2024-01-02\"}]");
        server.setRows("getAirForce", "[{\"ID\":\"3\",\"ItemsName\":\"Air force circular\",\"Pdf_Url\":\"files/air.pdf\",\"puBDateS\":\"2024-01-03\"}]");
        Defence activity = Robolectric.buildActivity(Defence.class).setup().get();

        assertEquals("Army circular", firstRow(activity));
        RecyclerView list = activity.findViewById(R.id.recycler_defence);
        assertEquals("2024-01-01", ((TextView) row(list, 0).findViewById(R.id.defencedates)).getText().toString());
        // The click runs DefenceAdapter's listener, which records AppData.defence and starts
        // FourthPage.
        row(list, 0).performClick();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(FourthPage.class.getName(), pdf.getComponent().getClassName());
        // The extra holds more than the served relative path, so only its ending is compared.
        assertTrue(pdf.getStringExtra("PATH").endsWith("/files/army.pdf"));
        assertEquals("1", AppData.defence.ID);

        BottomNavigationView bar = activity.findViewById(R.id.defence_bottombar);
        // Selecting a tab loads another service, so await polls until its first row appears.
        bar.setSelectedItemId(R.id.navy_nav_bottom);
        await(() -> "Navy circular".equals(firstRow(activity)));
        // ariforce_nav_private is the air-force tab, served by getAirForce.
        bar.setSelectedItemId(R.id.ariforce_nav_private);
        await(() -> "Air force circular".equals(firstRow(activity)));
    }

    @Test
    public void eachTabLoadsAfterLeavingWhileLoading() {
        server.setRows("getArmy", "[{\"ID\":\"1\",\"ItemsName\":\"Army circular\",\"Pdf_Url\":\"files/army.pdf\",\"puBDateS\":\"2024-01-01\"}]");
        server.setRows("getNavy", "[{\"ID\":\"2\",\"ItemsName\":\"Navy circular\",\"Pdf_Url\":\"files/navy.pdf\",\"puBDateS\":\"2024-01-02\"}]");
        server.setRows("getAirForce", "[{\"ID\":\"3\",\"ItemsName\":\"Air force circular\",\"Pdf_Url\":\"files/air.pdf\",\"puBDateS\":\"2024-01-03\"}]");
        // The optional consumer acts on the opened activity; in the next two calls it selects a
        // tab.
        assertEquals("Army circular", firstRow(leftWhileLoading(Defence.class, null)));
        assertEquals("Navy circular", firstRow(leftWhileLoading(Defence.class, null, tab(R.id.navy_nav_bottom))));
        assertEquals("Air force circular", firstRow(leftWhileLoading(Defence.class, null, tab(R.id.ariforce_nav_private))));
    }

    /**
     * Returns an action that selects the given bottom-bar item, so a tab choice can be passed to
     * leftWhileLoading.
     */
    private static Consumer<Defence> tab(int item) {
        return defence -> ((BottomNavigationView) defence.findViewById(R.id.defence_bottombar)).setSelectedItemId(item);
    }
}
