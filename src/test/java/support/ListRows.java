package support;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.University.Activity.FourthPage;

import org.robolectric.Shadows;

/** Reads the rows of a screen's list and the PDF a tap opened. */
public final class ListRows {
    private ListRows() {
    }

    /** Idles until the list shows more than pos rows, lays it out and gives the row at pos. */
    public static View at(Activity activity, int listId, int pos) {
        RecyclerView[] list = new RecyclerView[1];
        ServerTest.await(() -> {
            list[0] = activity.findViewById(listId);
            return list[0] != null && list[0].getAdapter() != null
                    && list[0].getAdapter().getItemCount() > pos;
        });
        return RecyclerRows.row(list[0], pos);
    }

    public static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The next screen the activity started must be FourthPage; gives its "PATH". */
    public static String openedPdf(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(FourthPage.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("PATH");
    }

    public static String opened(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
