/*
 * Drives the private-university search screen against the test server. Three rows load into a
 * grid. Typed text suggests matching full names regardless of case. A confirmed search narrows the
 * grid to the short names whose full names hold the text. Tapping a row opens the detail screen
 * and stores the chosen university in shared app data, and the bar's Close control brings back all
 * rows. The two helpers read what the grid and the suggestion list currently show.
 */
package com.renvinia.renvinia.Others;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static support.RecyclerRows.findText;
import static support.RecyclerRows.row;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mancj.materialsearchbar.MaterialSearchBar;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.University.Activity.PrivateUni_Scnd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.AppData;
import support.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityPrivateUniTest extends ServerTest {

    /**
     * Reads each row's short-name label in adapter order through the row helper, so the result
     * reflects what the grid has bound rather than the raw server rows.
     */
    private static List<String> shownNames(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(grid, i).findViewById(R.id.public_umi_names)).getText().toString());
        }
        return names;
    }

    private static List<String> suggestions(MaterialSearchBar bar) {
        // The bar's second child is read as the suggestion list, and each of its children as one
        // suggestion TextView, so this depends on the bar's child layout.
        ViewGroup list = (ViewGroup) bar.getChildAt(1);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return shown;
    }

    @Test
    public void suggestsAsTypedFiltersOnConfirmAndRestoresOnClose() {
        server.setRows("getPrivateUni", "[{\"ID\":\"1\",\"Full_Name\":\"East West University\",\"Short_Name\":\"EWU\"},"
                + "{\"ID\":\"2\",\"Full_Name\":\"West End College\",\"Short_Name\":\"WEC\"},"
                + "{\"ID\":\"3\",\"Full_Name\":\"North Hill University\",\"Short_Name\":\"NHU\"}]");
        ConnectivityChecker.SearchActivityPrivateUni activity =
                Robolectric.buildActivity(ConnectivityChecker.SearchActivityPrivateUni.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView_Search);
        // Rows arrive asynchronously, so the test waits for the adapter to be set before it reads
        // any row.
        await(() -> grid.getAdapter() != null);
        assertEquals(List.of("EWU", "WEC", "NHU"), shownNames(grid));

        MaterialSearchBar bar = activity.findViewById(R.id.search_bar);
        // The editable field is the first child of the bar's first child.
        EditText field = (EditText) ((ViewGroup) bar.getChildAt(0)).getChildAt(0);
        field.setText("west");
        // "west" matches both "East West" and "West End" even though the case differs, and North
        // Hill is left out.
        assertEquals(List.of("East West University", "West End College"), suggestions(bar));

        field.setText("University");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Confirming "University" keeps EWU and NHU, so position 1 of the filtered grid is NHU,
        // whose ID 3 is the value checked after the tap.
        assertEquals(List.of("EWU", "NHU"), shownNames(grid));
        row(grid, 1).performClick();
        assertEquals(PrivateUni_Scnd.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("3", AppData.university.ID);

        field.setText("Chittagong");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A query that matches no name leaves the grid empty instead of keeping the previous
        // filter.
        assertEquals(List.of(), shownNames(grid));

        // Close is found by its visible text inside the bar.
        findText(bar, "Close").performClick();
        assertEquals(List.of("EWU", "WEC", "NHU"), shownNames(grid));
    }
}
