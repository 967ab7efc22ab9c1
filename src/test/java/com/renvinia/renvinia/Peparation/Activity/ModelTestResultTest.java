/*
 * Tests the result screen of a model test, the re-quiz it offers on wrong answers and the
 * re-quiz's own result. They reuse the quiz helpers, rows and app-data reset. Answers flow through
 * shared app-data lists: the quiz fills them, the result screen reviews them, the re-quiz takes
 * the wrong ones, and going home clears them. Clock tests check that a pause or a rotation keeps
 * the re-quiz deadline. Picture tests check that reviews show only the correct option's picture,
 * including while the list scrolls.
 */
package com.renvinia.renvinia.Peparation.Activity;

import static com.renvinia.renvinia.HSCQUIZ.Activity.HscQuizTest.assertOnlyTheAnswersPictureShows;
import static com.renvinia.renvinia.HSCQUIZ.Activity.HscQuizTest.assertScrolledRowsKeepTheirPictures;
import static com.renvinia.renvinia.HSCQUIZ.Activity.HscQuizTest.samplePicture;
import static com.renvinia.renvinia.HSCQUIZ.Activity.HscQuizTest.scrolledRows;
import static com.renvinia.renvinia.Peparation.Activity.ModelTestQuizTest.answer;
import static com.renvinia.renvinia.Peparation.Activity.ModelTestQuizTest.openPastTest;
import static com.renvinia.renvinia.Peparation.Activity.ModelTestQuizTest.takeWithThreeWrong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Model.ModelTestSelectedAnswer;
import com.renvinia.renvinia.Peparation.Model.ModelTestWrongAnswerSelectedModel;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Peparation.Model.ModelTestWrongAnswerSelectedModel;
import com.renvinia.renvinia.Peparation.Model.ModelTestWrongAnswer;
import com.renvinia.renvinia.Peparation.Model.ModelTestScndModel;
import com.renvinia.renvinia.Star.Activity.ExamDates;

import app.common.AppData;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import support.QuizRows;
import support.ServerTest;

/** The test's result, the re-quiz on its wrong answers and the re-quiz's result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ModelTestResultTest extends ServerTest {

    @Before
    public void rows() {
        // Delegates to the quiz test's setup, so both classes start from the same empty app data
        // and the same server rows.
        new ModelTestQuizTest().rows();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static ModelTestResult openResult(Intent result) {
        ModelTestResult screen = Robolectric.buildActivity(ModelTestResult.class, result).setup().get();
        // Drains the main looper so that work the result screen posts during setup finishes before
        // any assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void resultReviewAndReQuiz() {
        ModelTestResult result = openResult(takeWithThreeWrong(openPastTest()));
        assertEquals("1", text(result, R.id.rightanswer));
        assertEquals("3", text(result, R.id.wronganswer));
        assertEquals("0", text(result, R.id.didnotanscount));
        // One right answer minus 0.25 for each of three wrong answers gives 1 − 0.75 = 0.25.
        assertEquals("0.25", text(result, R.id.total));
        RecyclerView review = result.findViewById(R.id.reyclerviewreusltitem);
        assertEquals(4, review.getAdapter().getItemCount());
        assertEquals("Q2", text(review, 1, R.id.questiontext));
        assertEquals("b", text(review, 1, R.id.selectedanswertext));
        assertEquals("why", text(review, 1, R.id.explanationtext));
        // Question 2 was answered b where a is correct, so its wrong icon is visible.
        assertEquals(View.VISIBLE, review.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wrongicon).getVisibility());

        // With wrong answers present, pressing back shows a dialog, and the positive button
        // accepts the re-quiz.
        result.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = shadowOf(result).getNextStartedActivity();
        assertEquals(ModelTest_Requiz.class.getName(), started.getComponent().getClassName());
        // Res carries the number of wrong answers, 3, which becomes the length of the re-quiz.
        assertEquals(3, started.getIntExtra("Res", 0));

        ModelTest_Requiz requiz = Robolectric.buildActivity(ModelTest_Requiz.class, started).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Past test", text(requiz, R.id.modelTestsubnametop));
        // The re-quiz holds only the three missed questions, starting with Q2.
        assertEquals("3", text(requiz, R.id.questionsize));
        RecyclerView questions = requiz.findViewById(R.id.modeltestrecyclerview);
        assertEquals("Q2", text(questions, 0, R.id.questiontext));
        // Answers a, d and a, against a correct answer of a each time, give 2 right and 1 wrong in
        // the re-quiz.
        answer(requiz, 0, 0);
        answer(requiz, 1, 3);
        answer(requiz, 2, 0);
        requiz.findViewById(R.id.quizshowrestulhsc).performClick();
        Intent requizResult = shadowOf(requiz).getNextStartedActivity();
        assertEquals(ModeltestRequizResult.class.getName(), requizResult.getComponent().getClassName());

        ModeltestRequizResult last = Robolectric.buildActivity(ModeltestRequizResult.class, requizResult).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("2", text(last, R.id.rightanswer));
        assertEquals("1", text(last, R.id.wronganswer));
        assertEquals("0", text(last, R.id.didnotanscount));
        RecyclerView review2 = last.findViewById(R.id.reyclerviewreusltitem);
        assertEquals(3, review2.getAdapter().getItemCount());
        // Row 1 of the re-quiz review is the second missed question, which was answered d.
        assertEquals("d", text(review2, 1, R.id.selectedanswertext));
    }

    @Test
    public void twoWrongGoesHomeAndClearsTheTest() {
        ModelTestQuiz quiz = openPastTest();
        // Two wrong answers and two unanswered questions give 2 not answered and −0.5, that is,
        // two wrong answers at 0.25 each.
        answer(quiz, 0, 1);
        answer(quiz, 1, 1);
        quiz.findViewById(R.id.quizshowrestulhsc).performClick();
        ModelTestResult result = openResult(shadowOf(quiz).getNextStartedActivity());
        assertEquals("2", text(result, R.id.didnotanscount));
        assertEquals("-0.5", text(result, R.id.total));
        // Here back opens the exam-dates screen directly, and the shared lists and counters are
        // emptied.
        result.onBackPressed();
        assertEquals(ExamDates.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppData.modelTestSelectedAnswers.isEmpty() && AppData.modelTestWrongAnswers.isEmpty()
                && AppData.modelTestWrongSelected.isEmpty());
        assertEquals(0, AppData.score + AppData.wrongAnswerCount + AppData.answeredCount + AppData.questionCount);
    }

    /** A re-quiz on more wrong answers than the screen keeps rows for. */
    @Test
    public void longReQuizKeepsEachQuestionsLockAndTheResultBarWhileScrolling() {
        // Fills both wrong-answer lists with LONG_QUIZ matching entries, each recorded as
        // unanswered, so the re-quiz can open without a prior test.
        AppData.modelTestSecondPage = new ModelTestScndModel();
        AppData.modelTestSecondPage.Model_Test_Num = "Long test";
        for (int i = 1; i <= QuizRows.LONG_QUIZ; i++) {
            AppData.modelTestWrongAnswers.add(new ModelTestWrongAnswer("Q" + i, "a", "b", "c", "d", "a",
                    null, null, null, null, null, "why", null, String.valueOf(i), AppData.unansweredMessage));
            AppData.modelTestWrongSelected.add(new ModelTestWrongAnswerSelectedModel(AppData.unansweredMessage, "Q" + i, "a",
                    null, null, null, null, null, "why", null, String.valueOf(i)));
        }
        QuizRows.answerFirstAndScrollThrough(Robolectric.buildActivity(ModelTest_Requiz.class).setup().get(), R.id.rbB);
    }

    /** The re-quiz of three wrong answers: 60 s, started a second after it opens. */
    private static ActivityController<ModelTest_Requiz> openRequiz() {
        ModelTestResult result = openResult(takeWithThreeWrong(openPastTest()));
        result.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ActivityController<ModelTest_Requiz> requiz = Robolectric.buildActivity(ModelTest_Requiz.class,
                shadowOf(result).getNextStartedActivity()).setup();
        // The re-quiz clock starts a second after the screen opens, so two seconds of idling make
        // sure it is running.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return requiz;
    }

    /** A pause without a stop (e.g. a dialog-styled screen on top) holds no clock: the re-quiz still times out. */
    @Test
    public void requizClockRunsOnAfterPauseWithoutStop() {
        ActivityController<ModelTest_Requiz> requiz = openRequiz();
        requiz.pause().resume();
        // Sixty seconds of idling after the start reaches the 60 s deadline despite the pause.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Intent next = shadowOf(requiz.get()).getNextStartedActivity();
        assertEquals(ModeltestRequizResult.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /**
     * Turning the phone keeps the re-quiz's deadline (kept by the wall clock: a second passes before
     * the turn), and the turned screen starts no second, full clock.
     */
    @Test
    public void requizRotationKeepsTheDeadline() throws InterruptedException {
        ActivityController<ModelTest_Requiz> requiz = openRequiz();
        // Real time must pass before the rotation for the remaining time to drop below the full
        // minute.
        Thread.sleep(1100);
        requiz.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A value below 00:59 shows that the rebuilt screen kept the old deadline; a fresh full
        // clock would not read below 00:59 at this point.
        assertTrue("shows " + text(requiz.get(), R.id.text_countdown), text(requiz.get(), R.id.text_countdown).compareTo("00:59") < 0);
    }

    @Test
    public void reviewsShowTheCorrectOptionsPictureOnly() {
        String pic = samplePicture();
        // Review rows with pictures on several options; the helper checks that only the correct
        // option's picture is visible.
        AppData.modelTestSelectedAnswers.add(new ModelTestSelectedAnswer("\u0996.", "Q1", "\u0995.", null, pic, pic, pic, null, "why", null, "1"));
        AppData.modelTestSelectedAnswers.add(new ModelTestSelectedAnswer("\u0995.", "Q2", "\u0995.", null, null, pic, null, null, "why", null, "2"));
        // An empty intent is enough here, because the review is filled from the app-data list.
        assertOnlyTheAnswersPictureShows(openResult(new Intent()).findViewById(R.id.reyclerviewreusltitem));

        AppData.modelTestWrongSelected.add(new ModelTestWrongAnswerSelectedModel("\u0996.", "Q1", "\u0995.", null, pic, pic, pic, null, "why", null, "1"));
        AppData.modelTestWrongSelected.add(new ModelTestWrongAnswerSelectedModel("\u0995.", "Q2", "\u0995.", null, null, pic, null, null, "why", null, "2"));
        ModeltestRequizResult requizResult = Robolectric.buildActivity(ModeltestRequizResult.class, new Intent()).setup().get();
        assertOnlyTheAnswersPictureShows(requizResult.findViewById(R.id.reyclerviewreusltitem));
    }

    @Test
    @Config(qualifiers = "w400dp-h470dp")
    public void reviewsKeepEachRowsPictureWhileScrolling() throws InterruptedException {
        // This test's short screen qualifier makes the review scroll, so recycled rows must rebind
        // their own pictures.
        AppData.modelTestSelectedAnswers.addAll(scrolledRows(pic -> new ModelTestSelectedAnswer("a", "Q", "a", pic, null, null, null, null, "why", null, "1")));
        assertScrolledRowsKeepTheirPictures(openResult(new Intent()).findViewById(R.id.reyclerviewreusltitem));

        AppData.modelTestWrongSelected.addAll(scrolledRows(pic -> new ModelTestWrongAnswerSelectedModel("a", "Q", "a", pic, null, null, null, null, "why", null, "1")));
        ModeltestRequizResult requizResult = Robolectric.buildActivity(ModeltestRequizResult.class, new Intent()).setup().get();
        assertScrolledRowsKeepTheirPictures(requizResult.findViewById(R.id.reyclerviewreusltitem));
    }
}
