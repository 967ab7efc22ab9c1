package support;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.R;

/** Scrolls a long quiz screen as a user does and reads its question rows and its finish (result) bar. */
public final class QuizRows {
    /** Questions of a long quiz: more than the 100 rows the quiz screens keep aside and the few shown. */
    public static final int LONG_QUIZ = 110;

    /** A short screen: one or two question rows fit, so scrolling soon reuses rows. */
    private static final int HEIGHT = 400;

    private QuizRows() {
    }

    /**
     * On a quiz longer than the quiz screens keep rows for (over 100 questions): once the questions
     * have loaded, answers the first with option, then scrolls to the last question and back to the
     * first, step by step, so rows are reused for other questions. Every row shown must be locked
     * (options disabled, group grey) exactly when it is the answered question; the finish bar is
     * hidden until the last question has been shown and stays shown from then on.
     */
    public static void answerFirstAndScrollThrough(Activity quiz, int option) {
        RecyclerView list = quiz.findViewById(R.id.modeltestrecyclerview);
        View finish = quiz.findViewById(R.id.next_prev_button);
        ServerTest.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        RadioButton button = RecyclerRows.row(list, 0).findViewById(option);
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, HEIGHT);
        assertEquals("finish bar before the last question", View.GONE, finish.getVisibility());
        for (int direction : new int[] {1, -1}) {
            while (list.canScrollVertically(direction)) {
                list.scrollBy(0, direction * HEIGHT / 2);
                checkShownRows(list);
            }
            assertEquals(direction > 0 ? "finish bar at the last question" : "finish bar back at the first",
                    View.VISIBLE, finish.getVisibility());
        }
    }

    private static void checkShownRows(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int question = list.getChildAdapterPosition(row) + 1;
            boolean answered = question == 1;
            assertEquals("options of question " + question + " enabled", !answered,
                    row.findViewById(R.id.rbC).isEnabled());
            assertEquals("question " + question + " grey", answered,
                    row.findViewById(R.id.optiongroup).getBackground() != null);
        }
    }
}
