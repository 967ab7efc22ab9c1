/*
 * Robolectric tests of the main menu screen. With the default connected network, each of its four
 * category buttons starts its own screen. With a network that is only connecting, or with no
 * network, a tap starts nothing and a snackbar reports that there is no connection. Each test
 * builds a fresh activity, taps views by id and reads the started intent from the activity's
 * shadow.
 */
package com.renvinia.renvinia.Others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static support.RecyclerRows.findText;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.renvinia.renvinia.Defence;
import com.renvinia.renvinia.Engineering.Activity.Engineering_class;
import com.renvinia.renvinia.Medical.Medical;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.University;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void eachButtonOpensItsCategoryWhenConnected() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        // The two arrays are paired by index: buttons[i] must open screens[i], so a new category
        // has to be added at the same position in both.
        int[] buttons = {R.id.engineer_button, R.id.medical_button, R.id.university_button, R.id.defence_button};
        Class<?>[] screens = {Engineering_class.class, Medical.class, University.class, Defence.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop
            // checks only the screen that its own click started.
            assertEquals(screens[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withoutAConnectedNetworkOnlyTheSnackbarShows() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        ConnectivityManager manager = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network in the CONNECTING state is not connected, so the menu is expected to treat it
        // the same as having no network at all.
        NetworkInfo connecting = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING);
        // Covers a network that is not yet connected and a null active network, reusing one menu
        // across both passes.
        for (NetworkInfo network : new NetworkInfo[] {connecting, null}) {
            shadowOf(manager).setActiveNetworkInfo(network);
            menu.findViewById(R.id.university_button).performClick();
            // The snackbar is posted to the main looper, so the queue is drained before the window
            // is searched for its text.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(menu).getNextStartedActivity());
            assertNotNull(findText(menu.getWindow().getDecorView(), "No Internet Connection!"));
        }
    }
}
