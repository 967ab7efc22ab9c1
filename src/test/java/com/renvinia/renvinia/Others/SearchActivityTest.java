/*
 * Checks the medical-college search screen with three colleges from the test server. Suggestions
 * match typed text regardless of case. Each confirmed search filters the full set again, and a
 * query that matches nothing empties the list. Closing the search restores all rows, so tapping
 * the third row opens that college's page and stores its ID in shared app data.
 */
package com.renvinia.renvinia.Others;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.common.AppData;

import com.mancj.materialsearchbar.MaterialSearchBar;
import com.renvinia.renvinia.Medical.SecondPageMedical;
import com.renvinia.renvinia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.ListRows;
import support.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends ServerTest {

    @Test
    public void suggestsFiltersRestoresAndOpensTheCollege() {
        server.setRows("getPrivateMedical", "[{\"ID\": \"21\", \"Full_Name\": \"Popular Medical College\", \"Short_Name\": \"PMC\"},"
                + " {\"ID\": \"22\", \"Full_Name\": \"Holy Family Medical College\", \"Short_Name\": \"HFMC\"},"
                + " {\"ID\": \"23\", \"Full_Name\": \"Ibn Sina Medical College\", \"Short_Name\": \"ISMC\"}]");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Asks for the row at position 2 before any search, so all three colleges are expected to
        // be listed first.
        ListRows.at(search, R.id.recyclerView_Search, 2);
        MaterialSearchBar bar = search.findViewById(R.id.search_bar);
        // The bar's first child holds the text field at index 0 and, at index 1, the control
        // clicked later to close the search. The bar's second child is the suggestion list.
        ViewGroup row = (ViewGroup) bar.getChildAt(0);
        EditText field = (EditText) row.getChildAt(0);
        ViewGroup suggestions = (ViewGroup) bar.getChildAt(1);

        // Suggestions ignore case; a confirmed search keeps the names that hold the text.
        field.requestFocus();
        field.setText("family");
        // Only "Holy Family Medical College" contains "family" when case is ignored.
        assertEquals(1, suggestions.getChildCount());
        assertEquals("Holy Family Medical College", ((TextView) suggestions.getChildAt(0)).getText().toString());
        field.setText("Medical");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "Medical" appears in all three full names, so all three rows stay.
        assertEquals(3, ListRows.count(search, R.id.recyclerView_Search));
        field.setText("Holy");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Each confirmed search filters the full set rather than the last result: "Holy" entered
        // after "Medical" still finds its one row.
        assertEquals(1, ListRows.count(search, R.id.recyclerView_Search));
        field.setText("Dental");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, ListRows.count(search, R.id.recyclerView_Search));

        // Closing the search brings back all; a tap opens the college's page.
        row.getChildAt(1).performClick();
        View college = ListRows.at(search, R.id.recyclerView_Search, 2);
        college.performClick();
        assertEquals(SecondPageMedical.class.getName(), ListRows.opened(search));
        // Position 2 after the restore is Ibn Sina, ID 23, so the tap must have stored that
        // college.
        assertEquals("23", AppData.university.ID);
    }
}
