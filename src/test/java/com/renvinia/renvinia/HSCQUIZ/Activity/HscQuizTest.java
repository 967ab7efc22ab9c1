/*
 * Drives the HSC quiz screens under Robolectric against the ServerTest server. The flow runs from
 * the paper, group, year and board selection, to the subject list those choices filter, the timed
 * quiz, its result, the re-quiz of wrong answers and the re-quiz result. The screens pass data to
 * each other through static AppData lists and counters. So resetQuizState empties them and seeds a
 * subject before every test, and tests that skip the quiz fill the lists directly and build a
 * result screen on an empty intent. Server rows are set per endpoint before an activity is built,
 * and next reads the intent a screen started.
 */
package com.renvinia.renvinia.HSCQUIZ.Activity;

import static com.renvinia.renvinia.Peparation.Activity.PreparationTest.answer;
import static com.renvinia.renvinia.Peparation.Activity.PreparationTest.assertStarted;
import static com.renvinia.renvinia.Peparation.Activity.PreparationTest.clickDialog;
import static com.renvinia.renvinia.Peparation.Activity.PreparationTest.next;
import static com.renvinia.renvinia.Peparation.Activity.PreparationTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.RecyclerRows.row;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.HSCQUIZ.Model.Hsc_Sub_Model;
import com.renvinia.renvinia.Peparation.Model.PepWrongAnswer;
import com.renvinia.renvinia.Peparation.Model.PepWrongAnswerSelectedModel;
import com.renvinia.renvinia.Peparation.Model.PepSelectedAnswer;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Star.Activity.ExamDates;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.common.AppData;
import support.QuizRows;
import support.ServerTest;

/**
 * The Robolectric runner simulates the activities, views and main looper on the JVM; server, await
 * and leftWhileLoading are inherited from ServerTest.
 */
@RunWith(RobolectricTestRunner.class)
public class HscQuizTest extends ServerTest {

    /**
     * Builds one getHscQuiz row for subject ID 4, matching the ID seeded in resetQuizState, with
     * fixed options A to D. text and correct are pasted in unescaped, so they must hold no quote
     * or backslash. For example, question("Q2", "B") gives a row whose CorrectAnswer is B.
     */
    static String question(String text, String correct) {
        return "{\"hscsubID\":\"4\",\"QuestionTex\":\"" + text + "\",\"OptionOne\":\"A\",\"OptionTwo\":\"B\","
                + "\"OptionThree\":\"C\",\"OptionFour\":\"D\",\"CorrectAnswer\":\"" + correct + "\"}";
    }

    /**
     * AppData fields are static and outlive a test in the same JVM, so leftover answers would
     * shift counts such as a result's right and wrong totals. The seeded subject supplies the quiz
     * screen's title. The long-quiz test also calls this directly, between its quiz and its
     * re-quiz.
     */
    @Before
    public void resetQuizState() {
        AppData.pepSelectedAnswers.clear();
        AppData.pepWrongAnswers.clear();
        AppData.pepWrongSelected.clear();
        AppData.score = AppData.wrongAnswerCount = AppData.answeredCount = AppData.questionCount = 0;
        AppData.boundRowCount = AppData.skippedCount = 0;
        AppData.hscSubModel = new Hsc_Sub_Model();
        AppData.hscSubModel.ID = "4";
        AppData.hscSubModel.SubName = "Physics 1st Paper";
    }

    /**
     * Clicks the zero-based index-th child of the RadioGroup group, as a user picking that option
     * would.
     */
    private static void choose(HscQuiz_Selection activity, int group, int index) {
        ((RadioGroup) activity.findViewById(group)).getChildAt(index).performClick();
    }

    @Test
    public void selectionMarksTheFirstSkippedGroupOrStartsWithTheChoices() {
        HscQuiz_Selection activity = Robolectric.buildActivity(HscQuiz_Selection.class).setup().get();
        // Only the paper is picked, so group, year and board are still unset.
        choose(activity, R.id.radiogrouppaper, 0);
        activity.findViewById(R.id.startquizhsc).performClick();
        // While a choice is missing, no activity starts. Instead, the first unset heading (the
        // group's) turns red, while the later year heading keeps its colour.
        assertNull(next(activity));
        assertEquals(Color.RED, ((TextView) activity.findViewById(R.id.selectgroup)).getCurrentTextColor());
        assertNotEquals(Color.RED, ((TextView) activity.findViewById(R.id.selectyear)).getCurrentTextColor());

        // Each extra is the one-based position of the chosen button: indexes 0, 1, 2 and 7 go out
        // as "1", "2", "3" and "8".
        choose(activity, R.id.radiogroupgroup, 1);
        choose(activity, R.id.radiogroupyear, 2);
        choose(activity, R.id.radiogroupboard, 7);
        activity.findViewById(R.id.startquizhsc).performClick();
        Intent intent = next(activity);
        assertStarted(HscQuizScnd.class, intent);
        assertEquals("1", intent.getStringExtra("radioOne"));
        assertEquals("2", intent.getStringExtra("radioTwo"));
        assertEquals("3", intent.getStringExtra("radioThree"));
        assertEquals("8", intent.getStringExtra("radioFour"));
    }

    @Test
    public void subjectsOfTheChoicesOpenTheirQuiz() {
        // Both subjects share paper 1, year 3 and board 8 but differ in GroupID, and only the
        // first matches the chosen group 2. So the list must hold exactly one row.
        server.setRows("gethscquizsub", "[{\"ID\":\"4\",\"SubName\":\"Accounting\",\"PaperID\":\"1\",\"GroupID\":\"2\",\"YearID\":\"3\",\"BoardID\":\"8\"},"
                + "{\"ID\":\"5\",\"SubName\":\"Physics\",\"PaperID\":\"1\",\"GroupID\":\"1\",\"YearID\":\"3\",\"BoardID\":\"8\"}]");
        Intent choices = new Intent().putExtra("radioOne", "1").putExtra("radioTwo", "2")
                .putExtra("radioThree", "3").putExtra("radioFour", "8");
        HscQuizScnd activity = Robolectric.buildActivity(HscQuizScnd.class, choices).setup().get();
        // The four stamps show the labels for the chosen ids; they are joined with spaces so one
        // assertion covers them all.
        assertEquals("1st Paper Arts 2017 দিনাজপুর", text(activity, R.id.paperstamp) + " " + text(activity, R.id.groupstamp)
                + " " + text(activity, R.id.yearstamp) + " " + text(activity, R.id.boardstamp));
        RecyclerView list = activity.findViewById(R.id.recyclerviewhscquizsub);
        // The adapter is set only once the server reply has been handled, so rows are counted
        // after waiting for it.
        await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // Tapping the row stores its subject in AppData.hscSubModel, replacing the seeded Physics
        // subject, and then opens the quiz.
        row(list, 0).performClick();
        assertEquals("Accounting", AppData.hscSubModel.SubName);
        assertStarted(Hsc_Quiz_Activity.class, next(activity));
    }

    @Test
    public void subjectsLoadAfterLeavingWhileLoading() {
        server.setRows("gethscquizsub", "[{\"ID\":\"4\",\"SubName\":\"Accounting\",\"PaperID\":\"1\",\"GroupID\":\"2\",\"YearID\":\"3\",\"BoardID\":\"8\"}]");
        Intent choices = new Intent().putExtra("radioOne", "1").putExtra("radioTwo", "2")
                .putExtra("radioThree", "3").putExtra("radioFour", "8");
        // The screen handed back by leftWhileLoading must still end up listing the one matching
        // subject.
        RecyclerView list = leftWhileLoading(HscQuizScnd.class, choices).findViewById(R.id.recyclerviewhscquizsub);
        await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Four questions, one right and three wrong; the clock runs out into the result, then the re-quiz and its result. */
    @Test
    public void quizWithThreeWrongLeadsThroughTheRequizToItsResult() {
        // The correct answers are A, B, C and D in turn, so choosing A everywhere makes only Q1
        // right.
        server.setRows("getHscQuiz", "[" + question("Q1", "A") + "," + question("Q2", "B") + ","
                + question("Q3", "C") + "," + question("Q4", "D") + "]");
        Hsc_Quiz_Activity quiz = Robolectric.buildActivity(Hsc_Quiz_Activity.class).setup().get();
        RecyclerView list = quiz.findViewById(R.id.modeltestrecyclerview);
        await(() -> list.getAdapter() != null);
        assertEquals("Physics 1st Paper", text(quiz, R.id.uninamebac));
        for (int i = 0; i < 4; i++) {
            answer(list, i, R.id.rbA);
        }
        // The counter shows how many questions have been answered, here all four.
        assertEquals("4", text(quiz, R.id.quesitoncounterid));
        // Four questions give 4 × 30 = 120 seconds. After 115 seconds of idling the quiz has not
        // yet moved on, and six more seconds pass the deadline, so the quiz starts its result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4 * 30 - 5));
        assertNull(next(quiz));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // The result is built from the intent the quiz actually started, so its extras arrive as
        // they would in the app.
        ResultAcitvityHsc result = Robolectric.buildActivity(ResultAcitvityHsc.class, next(quiz)).setup().get();
        assertEquals("1", text(result, R.id.rightanswer));
        assertEquals("3", text(result, R.id.wronganswer));
        // Every question was answered, so none counts as not answered.
        assertEquals("0", text(result, R.id.didnotanscount));
        RecyclerView review = result.findViewById(R.id.reyclerviewreusltitem);
        // Row 1 is Q2, answered A against B, so its wrong icon is visible.
        assertEquals(View.VISIBLE, row(review, 1).findViewById(R.id.wrongicon).getVisibility());
        // Backing out of a result with three wrong answers offers a re-quiz; the positive button
        // accepts and starts ReQuiz.
        result.onBackPressed();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        Intent requizIntent = next(result);
        assertStarted(ReQuiz.class, requizIntent);

        ReQuiz requiz = Robolectric.buildActivity(ReQuiz.class, requizIntent).setup().get();
        RecyclerView again = requiz.findViewById(R.id.modeltestrecyclerview);
        // The re-quiz holds the three wrong questions in order: Q2, Q3, Q4.
        assertEquals(3, again.getAdapter().getItemCount());
        // B is right for Q2 and A is wrong for Q3, while Q4 is left blank. That gives a counter of
        // 2 and a result of 1 right, 1 wrong and 1 not answered.
        answer(again, 0, R.id.rbB);
        answer(again, 1, R.id.rbA);
        assertEquals("2", text(requiz, R.id.quesitoncounterid));
        // The re-quiz ends through its show-result button here, not through the clock.
        requiz.findViewById(R.id.quizshowrestulhsc).performClick();

        ReQuizResult requizResult = Robolectric.buildActivity(ReQuizResult.class, next(requiz)).setup().get();
        assertEquals("1", text(requizResult, R.id.rightanswer));
        assertEquals("1", text(requizResult, R.id.wronganswer));
        assertEquals("1", text(requizResult, R.id.didnotanscount));
        review = requizResult.findViewById(R.id.reyclerviewreusltitem);
        assertEquals(View.VISIBLE, row(review, 0).findViewById(R.id.correcticon).getVisibility());
        assertEquals(View.VISIBLE, row(review, 2).findViewById(R.id.unansweredicon).getVisibility());
    }

    @Test
    public void reviewShowsTheFourthOptionsPictureWhenItIsTheAnswer() {
        // Only the last picture argument is set, and the answer names the option that picture
        // belongs to, so the option picture row must be visible.
        AppData.pepWrongSelected.add(new PepWrongAnswerSelectedModel("\u0995.", "Q", "\u0998.", null, null, null, null, "files/sample.png"));
        // The intent is empty; the review rows come from the seeded AppData.pepWrongSelected list.
        ReQuizResult result = Robolectric.buildActivity(ReQuizResult.class, new Intent()).setup().get();
        RecyclerView review = result.findViewById(R.id.reyclerviewreusltitem);
        assertEquals(View.VISIBLE, row(review, 0).findViewById(R.id.optionimage).getVisibility());
    }

    /** Back from the result without a re-quiz ends the quiz: its lists and counters are cleared. */
    @Test
    public void resultBackWithoutRequizClearsTheQuiz() {
        // With 2 wrong, back goes straight to ExamDates. With 3, a re-quiz dialog appears first,
        // and its negative button declines it. Either way, every shared list and counter must be
        // emptied.
        for (int wrong : new int[] {2, 3}) {
            AppData.pepSelectedAnswers.add(new PepSelectedAnswer("A", "Q", "B", null, null, null, null, null));
            // Null entries are enough here, since afterwards the test checks only that the lists
            // were emptied.
            AppData.pepWrongAnswers.add(null);
            AppData.pepWrongSelected.add(null);
            // The score and wrong count are set on each pass, because the previous pass cleared
            // them.
            AppData.score = 1;
            AppData.wrongAnswerCount = wrong;
            ResultAcitvityHsc result = Robolectric.buildActivity(ResultAcitvityHsc.class, new Intent()).setup().get();
            result.onBackPressed();
            if (wrong > 2) {
                clickDialog(DialogInterface.BUTTON_NEGATIVE);
            }
            assertStarted(ExamDates.class, next(result));
            assertTrue(AppData.pepWrongAnswers.isEmpty() && AppData.pepWrongSelected.isEmpty());
            assertTrue(AppData.pepSelectedAnswers.isEmpty());
            assertEquals(0, AppData.score + AppData.wrongAnswerCount);
        }
    }

    /** More questions than the quiz screens keep rows for, in the quiz and in its re-quiz. */
    @Test
    public void longQuizAndRequizKeepEachQuestionsLockAndTheResultBarWhileScrolling() {
        // Every question's answer is A, so the rbB choice made for each one is wrong.
        StringBuilder rows = new StringBuilder("[");
        for (int i = 1; i <= QuizRows.LONG_QUIZ; i++) {
            rows.append(i > 1 ? "," : "").append(question("Q" + i, "A"));
        }
        server.setRows("getHscQuiz", rows.append("]").toString());
        QuizRows.answerFirstAndScrollThrough(Robolectric.buildActivity(Hsc_Quiz_Activity.class).setup().get(), R.id.rbB);

        // The result's back leaves the wrong answers and zeroed counters for the re-quiz.
        resetQuizState();
        for (int i = 1; i <= QuizRows.LONG_QUIZ; i++) {
            AppData.pepWrongAnswers.add(new PepWrongAnswer("Q" + i, "A", "B", "C", "D", "A", null, null, null, null, null));
            // Each question goes into both lists the re-quiz reads, with its selected entry
            // starting as AppData.unansweredMessage.
            AppData.pepWrongSelected.add(new PepWrongAnswerSelectedModel(AppData.unansweredMessage, "Q" + i, "A", null, null, null, null, null));
        }
        QuizRows.answerFirstAndScrollThrough(Robolectric.buildActivity(ReQuiz.class).setup().get(), R.id.rbB);
    }

    @Test
    public void questionsLoadAfterLeavingWhileLoading() {
        server.setRows("getHscQuiz", "[" + question("Q1", "A") + "," + question("Q2", "B") + "]");
        // The quiz screen handed back by leftWhileLoading must still show both served questions.
        Hsc_Quiz_Activity quiz = leftWhileLoading(Hsc_Quiz_Activity.class, null);
        RecyclerView list = quiz.findViewById(R.id.modeltestrecyclerview);
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * Turning the phone mid-quiz keeps one answer entry per question and the deadline (kept by the
     * wall clock: a second passes before the turn, so less than the full time is left after it).
     */
    @Test
    public void rotationKeepsTheAnswersAndTheDeadline() throws InterruptedException {
        server.setRows("getHscQuiz", "[" + question("Q1", "A") + "," + question("Q2", "B") + "]");
        // The controller is kept so that recreate can mimic a rotation; quiz.get() then returns
        // the new instance.
        ActivityController<Hsc_Quiz_Activity> quiz = Robolectric.buildActivity(Hsc_Quiz_Activity.class).setup();
        await(() -> ((RecyclerView) quiz.get().findViewById(R.id.modeltestrecyclerview)).getAdapter() != null);
        // Real time must pass because the deadline follows the wall clock. 1100 ms rather than
        // 1000 leaves a margin, so the shown time is surely under the 01:00 of two questions.
        Thread.sleep(1100);
        quiz.recreate();
        await(() -> ((RecyclerView) quiz.get().findViewById(R.id.modeltestrecyclerview)).getAdapter() != null);
        // Two questions must give exactly two entries; recreating must not append a second set.
        assertEquals(2, AppData.pepSelectedAnswers.size());
        // mm:ss strings of fixed width compare in time order as plain strings; for example,
        // "00:59" sorts before "01:00".
        assertTrue("shows " + text(quiz.get(), R.id.text_countdown), text(quiz.get(), R.id.text_countdown).compareTo("01:00") < 0);
    }

    /** The server's link to its sample picture, as a row's picture column gives it. */
    public static String samplePicture() {
        // Depends on the app.api.baseUrl system property; if it is unset, Java concatenation
        // yields a string starting with "null".
        return System.getProperty("app.api.baseUrl") + "files/sample.png";
    }

    /**
     * Row 0's answer, option ক, has a picture and option ঘ has none; row 1's answer, ক, has none
     * while option খ has one. Only row 0 shows an answer picture, and it is loaded.
     */
    public static void assertOnlyTheAnswersPictureShows(RecyclerView review) {
        ImageView answerPicture = row(review, 0).findViewById(R.id.optionimage);
        assertEquals(View.VISIBLE, answerPicture.getVisibility());
        // Visibility alone would pass before loading. Waiting for a drawable shows the picture
        // really arrived.
        awaitPicture(answerPicture);
        // Row 1 has pictures only on options other than its answer, so its option picture stays
        // GONE.
        assertEquals(View.GONE, row(review, 1).findViewById(R.id.optionimage).getVisibility());
    }

    @Test
    public void reviewsShowTheCorrectOptionsPictureOnly() {
        // The same two rows are seeded twice: into pepSelectedAnswers for the first result and
        // into pepWrongSelected for the re-quiz result. Both review screens are held to the one
        // rule.
        String pic = samplePicture();
        AppData.pepSelectedAnswers.add(new PepSelectedAnswer("\u0996.", "Q1", "\u0995.", null, pic, pic, pic, null));
        AppData.pepSelectedAnswers.add(new PepSelectedAnswer("\u0995.", "Q2", "\u0995.", null, null, pic, null, null));
        ResultAcitvityHsc result = Robolectric.buildActivity(ResultAcitvityHsc.class, new Intent()).setup().get();
        assertOnlyTheAnswersPictureShows(result.findViewById(R.id.reyclerviewreusltitem));

        AppData.pepWrongSelected.add(new PepWrongAnswerSelectedModel("\u0996.", "Q1", "\u0995.", null, pic, pic, pic, null));
        AppData.pepWrongSelected.add(new PepWrongAnswerSelectedModel("\u0995.", "Q2", "\u0995.", null, null, pic, null, null));
        ReQuizResult requizResult = Robolectric.buildActivity(ReQuizResult.class, new Intent()).setup().get();
        assertOnlyTheAnswersPictureShows(requizResult.findViewById(R.id.reyclerviewreusltitem));
    }

    /** Idles, moving the clock on, until view shows a picture: Picasso hands its results on in timed batches. */
    public static void awaitPicture(ImageView view) {
        // Each poll idles the main looper by 200 ms of simulated time, so Picasso's queued
        // deliveries run, then checks whether a drawable has been set.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return view.getDrawable() != null;
        });
    }

    /** Thirty review rows: the server has the question picture of row 0 and rows 20 to 29, not of rows 1 to 19. */
    public static <T> List<T> scrolledRows(Function<String, T> row) {
        // The factory lets the same 30-row layout fill either a PepSelectedAnswer or a
        // PepWrongAnswerSelectedModel list.
        List<T> rows = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            rows.add(row.apply(i == 0 || i >= 20 ? samplePicture() : System.getProperty("app.api.baseUrl") + "files/missing.png"));
        }
        return rows;
    }

    /**
     * Once row 0 shows its picture, the user scrolls to the end before the missing pictures have
     * failed: each of rows 20 to 29 then shows row 0's picture, not the logo of a row scrolled past.
     */
    public static void assertScrolledRowsKeepTheirPictures(RecyclerView review) throws InterruptedException {
        // Waits for row 0 to be bound and its question picture to load. The picture's bitmap width
        // is then the value the scrolled rows must match.
        await(() -> review.findViewHolderForAdapterPosition(0) != null);
        ImageView first = review.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.questionimage);
        awaitPicture(first);
        int width = ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth();
        // Scrolls in 50-pixel steps until the list can go no further down, with no idling in
        // between.
        while (review.canScrollVertically(1)) {
            review.scrollBy(0, 50);
        }
        // Fifty rounds of 200 ms idling and 20 ms of sleep give 10 s of looper time and about 1 s
        // of real time. That lets both the batched deliveries and the failing loads finish.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        // Only rows still attached after scrolling are checked, and among them only adapter
        // positions 20 and above, whose pictures exist on the server.
        for (int i = 0; i < review.getChildCount(); i++) {
            View row = review.getChildAt(i);
            if (review.getChildAdapterPosition(row) >= 20) {
                ImageView picture = row.findViewById(R.id.questionimage);
                assertEquals(width, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
            }
        }
    }

    @Test
    public void reviewsKeepEachRowsPictureWhileScrolling() throws InterruptedException {
        // These rows carry only a question picture. The result screen reads pepSelectedAnswers and
        // the re-quiz result reads pepWrongSelected, so each gets its own 30 rows.
        AppData.pepSelectedAnswers.addAll(scrolledRows(pic -> new PepSelectedAnswer("\u0995.", "Q", "\u0995.", pic, null, null, null, null)));
        ResultAcitvityHsc result = Robolectric.buildActivity(ResultAcitvityHsc.class, new Intent()).setup().get();
        assertScrolledRowsKeepTheirPictures(result.findViewById(R.id.reyclerviewreusltitem));

        AppData.pepWrongSelected.addAll(scrolledRows(pic -> new PepWrongAnswerSelectedModel("\u0995.", "Q", "\u0995.", pic, null, null, null, null)));
        ReQuizResult requizResult = Robolectric.buildActivity(ReQuizResult.class, new Intent()).setup().get();
        assertScrolledRowsKeepTheirPictures(requizResult.findViewById(R.id.reyclerviewreusltitem));
    }
}
