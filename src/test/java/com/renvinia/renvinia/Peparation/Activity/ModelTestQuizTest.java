/*
 * Robolectric tests of the model-test flow. The list screen splits an item's tests into ongoing
 * and upcoming by exam time. The timed quiz loads one-answer questions, locks each question once
 * it is answered and counts right and wrong answers. It passes those counts to the result screen
 * when the result control is tapped or when the clock runs out. Answers and counters live in
 * shared app-data lists and fields, so the @Before reset must run before each test. The static
 * helpers open, answer and finish a quiz, and the result tests reuse them.
 */
package com.renvinia.renvinia.Peparation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvinia.renvinia.Peparation.Model.ModelTestItems;
import com.renvinia.renvinia.Peparation.Model.ModelTestScndModel;
import com.renvinia.renvinia.R;

import app.common.AppData;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import support.QuizRows;
import support.ServerTest;

/** The model-test list and the timed test itself, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class ModelTestQuizTest extends ServerTest {
    /**
     * JSON fragment shared by the two item-7 rows; it ends with a comma so that fields specific to
     * each row can follow it.
     */
    static final String TEST = "\"model_item_id\": \"7\", \"Subject\": \"Physics\", \"Syllabus\": \"Motion\", ";
    /**
     * Fields shared by every question. The correct answer is always option a, so option index 0 is
     * right and indexes 1 to 3 are wrong.
     */
    static final String QUESTION = "\"OptionOne\": \"a\", \"OptionTwo\": \"b\", \"OptionThree\": \"c\", \"OptionFour\": \"d\", "
            + "\"Explanation\": \"why\", \"modeltest_item_name\": \"mt9\", ";

    @Before
    public void rows() {
        // The quiz screens read and append to these static lists and counters, so leftovers from
        // an earlier test would inflate the sizes and scores checked here.
        AppData.modelTestSelectedAnswers.clear();
        AppData.modelTestWrongAnswers.clear();
        AppData.modelTestWrongSelected.clear();
        AppData.score = AppData.wrongAnswerCount = AppData.answeredCount = AppData.boundRowCount = AppData.questionCount = 0;
        // Row 31 has a past exam time and row 32 a far-future one, so one lands under ongoing and
        // the other under upcoming. Row 33 belongs to item 8 and must not appear for item 7.
        server.setRows("getModelTestScnd_test", "["
                + "{\"ID\": \"31\", " + TEST + "\"Model_Test_Num\": \"Past test\", \"Model_Items\": \"mt9\", \"examtime\": \"2021-03-04 09:00:00\"},"
                + "{\"ID\": \"32\", " + TEST + "\"Model_Test_Num\": \"Future test\", \"Model_Items\": \"mt10\", \"examtime\": \"2098-05-06 14:30:00\"},"
                + "{\"ID\": \"33\", \"model_item_id\": \"8\", \"Model_Test_Num\": \"Other item\", \"examtime\": \"2021-03-04 09:00:00\"}]");
        // Builds four questions, Q1 to Q4 with IDs 1 to 4, putting a comma before every element
        // after the first.
        StringBuilder questions = new StringBuilder("[");
        for (int i = 1; i <= 4; i++) {
            questions.append(i > 1 ? "," : "").append("{\"ID\": \"").append(i).append("\", ").append(QUESTION)
                    .append("\"QuestionName\": \"Q").append(i).append("\", \"CorrectAnswer\": \"a\"}");
        }
        server.setRows("getModelTestQuiz", questions.append("]").toString());
    }

    /** Opens the list for item 7, the way the home list does, and taps its ongoing test. */
    static ModelTestQuiz openPastTest() {
        ModelTestItems item = new ModelTestItems();
        item.ID = "7";
        item.Items_Names = "Physics";
        // The list screen reads the selected item from app data rather than from an intent, so the
        // item is set before the activity is built.
        AppData.modelTestItems = item;
        SecondPageModelTest list = Robolectric.buildActivity(SecondPageModelTest.class).setup().get();
        RecyclerView ongoing = list.findViewById(R.id.secondpagemodeltestrecycler);
        RecyclerView upcoming = list.findViewById(R.id.upcoming_exam_recylerView);
        // Both adapters can be set before any row is laid out, so the test also waits for the
        // single child of the ongoing list.
        await(() -> ongoing.getAdapter() != null && upcoming.getAdapter() != null && ongoing.getChildCount() == 1);
        // The titles carry counts. The item-8 row is excluded, which leaves one ongoing test and
        // one upcoming test.
        assertEquals(" On Going Exams ( 1 )", ((TextView) list.findViewById(R.id.ongoing_exam_title)).getText().toString());
        assertEquals(" Upcoming Exams ( 1 )", ((TextView) list.findViewById(R.id.upcoming_exam_title)).getText().toString());
        assertEquals("Future test", ((TextView) upcoming.getChildAt(0).findViewById(R.id.modeltesttitle)).getText().toString());
        View row = ongoing.getChildAt(0);
        assertEquals("Past test", ((TextView) row.findViewById(R.id.modeltesttitle)).getText().toString());
        row.performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(ModelTestQuiz.class.getName(), started.getComponent().getClassName());
        // The quiz is built from the intent that the list started, so it receives whatever the
        // list put into that intent.
        ModelTestQuiz quiz = Robolectric.buildActivity(ModelTestQuiz.class, started).setup().get();
        RecyclerView questions = quiz.findViewById(R.id.modeltestrecyclerview);
        await(() -> questions.getChildCount() == 4);
        return quiz;
    }

    /** Taps option index (0 = a) of question position on a quiz screen, as a finger does. */
    static void answer(Activity quiz, int position, int option) {
        RecyclerView questions = quiz.findViewById(R.id.modeltestrecyclerview);
        int[] ids = {R.id.rbA, R.id.rbB, R.id.rbC, R.id.rbD};
        // Looks up the row by adapter position, so the question must currently be laid out; the
        // tall screen qualifier on the class keeps all four questions visible.
        RadioButton button = questions.findViewHolderForAdapterPosition(position).itemView.findViewById(ids[option]);
        // The pressed state is set around the click and cleared afterwards, as a real touch would
        // leave it.
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
    }

    /** One right, three wrong: each question scores once and the result gets the counts. */
    static Intent takeWithThreeWrong(ModelTestQuiz quiz) {
        // Option 0 on question 0 is a, the correct answer, while options 1, 2 and 3 on the other
        // questions are wrong, which gives 1 right and 3 wrong.
        answer(quiz, 0, 0);
        answer(quiz, 1, 1);
        answer(quiz, 2, 2);
        answer(quiz, 3, 3);
        RecyclerView questions = quiz.findViewById(R.id.modeltestrecyclerview);
        // Once a question is answered its other options are disabled, so a second tap cannot
        // change its score.
        assertFalse(questions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rbA).isEnabled());
        // Both counters read 4 once all four questions are answered.
        assertEquals("4", ((TextView) quiz.findViewById(R.id.questionsize)).getText().toString());
        assertEquals("4", ((TextView) quiz.findViewById(R.id.questionnumber)).getText().toString());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.next_prev_button).getVisibility());
        // Tapping the result control must finish the quiz as well as start the result screen.
        quiz.findViewById(R.id.quizshowrestulhsc).performClick();
        assertTrue(quiz.isFinishing());
        return shadowOf(quiz).getNextStartedActivity();
    }

    @Test
    public void userTakesPastTestAndOpensResult() {
        Intent result = takeWithThreeWrong(openPastTest());
        assertEquals(ModelTestResult.class.getName(), result.getComponent().getClassName());
        // A default of -1 makes a missing extra fail the check instead of reading as zero.
        assertEquals(1, result.getIntExtra("correctANswer", -1));
        assertEquals(3, result.getIntExtra("Wrong", -1));
        // One selected answer is kept for every question, right or wrong, while the two
        // wrong-answer lists hold only the three misses.
        assertEquals(4, AppData.modelTestSelectedAnswers.size());
        assertEquals("b", AppData.modelTestSelectedAnswers.get(1).selectedAnswer);
        assertEquals(3, AppData.modelTestWrongAnswers.size());
        assertEquals(3, AppData.modelTestWrongSelected.size());
    }

    @Test
    public void timeRunningOutOpensResult() {
        ModelTestQuiz quiz = openPastTest();
        // The clock allows 30 s per question, so four questions give 120 s, shown as 01:59 after
        // the first tick.
        assertEquals("01:59", ((TextView) quiz.findViewById(R.id.text_countdown)).getText().toString());
        // Only question 2 is answered, correctly, so the result after the timeout should report
        // one right answer.
        answer(quiz, 2, 0);
        // After 119 s the deadline has not passed, so no result screen has started yet; two more
        // seconds take the clock past 120 s.
        ShadowLooper.idleMainLooper(119, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(quiz).getNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ModelTestResult.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("correctANswer", -1));
        assertEquals("Q3", AppData.modelTestSelectedAnswers.get(2).questionText);
        // Unanswered questions are still recorded, with the app's unanswered message as their
        // selected answer.
        assertEquals(AppData.unansweredMessage, AppData.modelTestSelectedAnswers.get(0).selectedAnswer);
    }

    @Test
    public void testWithoutQuestionsSaysNotPublished() {
        server.setRows("getModelTestQuiz", "[]");
        com.renvinia.renvinia.Peparation.Model.ModelTestScndModel test = new com.renvinia.renvinia.Peparation.Model.ModelTestScndModel();
        test.Model_Test_Num = "Empty";
        test.Model_Items = "mt9";
        AppData.modelTestSecondPage = test;
        ModelTestQuiz quiz = Robolectric.buildActivity(ModelTestQuiz.class).setup().get();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("\u098f\u0996\u09a8\u09cb \u09aa\u09cd\u09b0\u0995\u09be\u09b6\u09bf\u09a4 \u09b9\u09df\u09a8\u09bf", ShadowToast.getTextOfLatestToast());
        // With no questions to answer, the countdown is hidden.
        assertEquals(View.GONE, quiz.findViewById(R.id.text_countdown).getVisibility());
        // Idling far past any deadline shows that no timer was started for an empty test.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }

    /** Without the time service the list says so instead of staying blank. */
    @Test
    public void listSaysSoWhenTheTimeServiceFails() {
        AppData.modelTestItems = new ModelTestItems();
        AppData.modelTestItems.ID = "7";
        // The time service's base URL comes from a system property, and appending down/ to it
        // makes the time request fail.
        String timeUrl = System.getProperty("app.time.baseUrl");
        System.setProperty("app.time.baseUrl", timeUrl + "down/");
        try {
            Robolectric.buildActivity(SecondPageModelTest.class).setup();
            await(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            System.setProperty("app.time.baseUrl", timeUrl);
        }
        assertEquals("Check Your Internet Connection! or Try Again", ShadowToast.getTextOfLatestToast());
    }

    /** More questions than the quiz screen keeps rows for. */
    @Test
    public void longTestKeepsEachQuestionsLockAndTheResultBarWhileScrolling() {
        StringBuilder questions = new StringBuilder("[");
        // Rows have the same shape as in rows(), only more of them. The helper then answers the
        // first question with option B and scrolls through the rest.
        for (int i = 1; i <= QuizRows.LONG_QUIZ; i++) {
            questions.append(i > 1 ? "," : "").append("{\"ID\": \"").append(i).append("\", ").append(QUESTION)
                    .append("\"QuestionName\": \"Q").append(i).append("\", \"CorrectAnswer\": \"a\"}");
        }
        server.setRows("getModelTestQuiz", questions.append("]").toString());
        // The quiz is opened directly, without the list, so the chosen test is placed in app data
        // by hand.
        AppData.modelTestSecondPage = new ModelTestScndModel();
        AppData.modelTestSecondPage.Model_Test_Num = "Long test";
        AppData.modelTestSecondPage.Model_Items = "mt9";
        QuizRows.answerFirstAndScrollThrough(Robolectric.buildActivity(ModelTestQuiz.class).setup().get(), R.id.rbB);
    }

    /** The past test picked on its list, as openPastTest does, without opening it. */
    private static void pickPastTest() {
        com.renvinia.renvinia.Peparation.Model.ModelTestScndModel test = new com.renvinia.renvinia.Peparation.Model.ModelTestScndModel();
        test.Model_Test_Num = "Past test";
        test.Model_Items = "mt9";
        AppData.modelTestSecondPage = test;
    }

    @Test
    public void questionsLoadAfterLeavingWhileLoading() {
        pickPastTest();
        // The activity comes from the base-class helper named for leaving during the load; the
        // questions must still bind once the load completes.
        ModelTestQuiz quiz = leftWhileLoading(ModelTestQuiz.class, null);
        RecyclerView questions = quiz.findViewById(R.id.modeltestrecyclerview);
        await(() -> questions.getAdapter() != null);
        assertEquals(4, questions.getAdapter().getItemCount());
    }

    @Test
    public void failedQuestionsSayCheckConnectionAndHideTheSpinner() {
        // An array whose only element is a number, not a question object, so the screen must fall
        // back to the connection toast.
        server.setRows("getModelTestQuiz", "[1]");
        pickPastTest();
        ModelTestQuiz quiz = Robolectric.buildActivity(ModelTestQuiz.class).setup().get();
        await(() -> "Check Your Internet Connection! or Try Again".equals(ShadowToast.getTextOfLatestToast()));
        // The spinner container must be hidden after a failure as well as after a success.
        assertEquals(View.GONE, quiz.findViewById(R.id.progressContainer).getVisibility());
    }

    /** A pause without a stop (e.g. a dialog-styled screen on top) holds no clock: the test still times out. */
    @Test
    public void clockRunsOnAfterPauseWithoutStop() {
        pickPastTest();
        ActivityController<ModelTestQuiz> quiz = Robolectric.buildActivity(ModelTestQuiz.class).setup();
        await(() -> ((RecyclerView) quiz.get().findViewById(R.id.modeltestrecyclerview)).getAdapter() != null);
        // Pausing and resuming without stopping must leave the clock running.
        quiz.pause().resume();
        // Four questions at 30 s each, plus one second, is just past the deadline.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4 * 30 + 1));
        Intent result = shadowOf(quiz.get()).getNextStartedActivity();
        // Comparing the class name with null when nothing has started gives a clear assertion
        // failure instead of a null-pointer error.
        assertEquals(ModelTestResult.class.getName(), result == null ? null : result.getComponent().getClassName());
    }

    /**
     * Turning the phone mid-test keeps one answer per question and the deadline (kept by the wall
     * clock: a second passes before the turn, so less than the full time is left after it).
     */
    @Test
    public void rotationKeepsTheAnswersAndTheDeadline() throws InterruptedException {
        pickPastTest();
        ActivityController<ModelTestQuiz> quiz = Robolectric.buildActivity(ModelTestQuiz.class).setup();
        await(() -> ((RecyclerView) quiz.get().findViewById(R.id.modeltestrecyclerview)).getChildCount() == 4);
        answer(quiz.get(), 1, 1);
        // Real time has to pass because the deadline is kept by the wall clock, not by the looper.
        Thread.sleep(1100);
        // recreate destroys and rebuilds the activity, as a configuration change does.
        quiz.recreate();
        await(() -> ((RecyclerView) quiz.get().findViewById(R.id.modeltestrecyclerview)).getChildCount() == 4);
        assertEquals(4, AppData.modelTestSelectedAnswers.size());
        assertEquals("b", AppData.modelTestSelectedAnswers.get(1).selectedAnswer);
        String shown = ((TextView) quiz.get().findViewById(R.id.text_countdown)).getText().toString();
        // MM:SS strings compare in time order, so any value below 02:00 shows the deadline carried
        // over instead of restarting at full time.
        assertTrue("shows " + shown, shown.compareTo("02:00") < 0);
    }
}
