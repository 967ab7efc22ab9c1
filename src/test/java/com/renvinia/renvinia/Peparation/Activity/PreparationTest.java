/*
 * Drives the preparation screens under Robolectric against the test server from ServerTest:
 * category list, subject pages, chapter list, the chapter's Quiz and Notes tabs, then the timed
 * quiz, its result, the re-quiz and the re-quiz result. Each test seeds server tables with
 * server.setRows, builds activities, and follows the flow by taking the next started intent and
 * building the named activity from it. The screens share static quiz state in AppData (answer
 * lists and counters), which every test starts from zero. Clocks are driven by idling the main
 * looper. Tests that hold requests back swap the RxJava IO scheduler for a TestScheduler.
 */
package com.renvinia.renvinia.Peparation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.RecyclerRows.row;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvinia.renvinia.HSCQUIZ.Activity.ReQuizResult;
import com.renvinia.renvinia.Peparation.Model.ChapterModel;
import com.renvinia.renvinia.Peparation.Model.PeparationQuizModel;
import com.renvinia.renvinia.Peparation.Model.PepSelectedAnswer;
import com.renvinia.renvinia.Peparation.Model.PeparationModel;
import com.renvinia.renvinia.Peparation.Model.PepWrongAnswerSelectedModel;
import com.renvinia.renvinia.Peparation.Model.PepWrongAnswer;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Star.Activity.ExamDates;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.AppData;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import support.ListRows;
import support.QuizRows;
import support.ServerTest;

/**
 * Inherits the server field and the await and leftWhileLoading helpers from ServerTest; the static
 * helpers below are public so other tests can reuse them.
 */
@RunWith(RobolectricTestRunner.class)
public class PreparationTest extends ServerTest {
    /** Four questions of quiz 9; the right answers are A, B, C, D in turn. */
    static final String QUESTIONS = "[" + question("Q1", "9", "A") + "," + question("Q2", "9", "B") + ","
            + question("Q3", "9", "C") + "," + question("Q4", "9", "D") + "," + question("Other", "8", "A") + "]";

    /**
     * Builds one question row as JSON, with field names spelled as the server table has them; quiz
     * goes into "quistions", the quiz id that PepBoss matches against AppData.preparationQuiz.Id.
     */
    static String question(String text, String quiz, String correct) {
        return "{\"quistions\":\"" + quiz + "\",\"Questions\":\"" + text + "\",\"AnswerA\":\"A\",\"AnswerB\":\"B\","
                + "\"AnswerC\":\"C\",\"AnswerD\":\"D\",\"CorrectAnswer\":\"" + correct + "\"}";
    }

    /**
     * AppData is static and lives across tests in the same JVM, so lists and counters left by one
     * test would change the next test's scores and re-quiz lists.
     */
    @Before
    public void resetQuizState() {
        AppData.pepSelectedAnswers.clear();
        AppData.pepWrongAnswers.clear();
        AppData.pepWrongSelected.clear();
        AppData.score = AppData.wrongAnswerCount = AppData.answeredCount = AppData.questionCount = 0;
        AppData.boundRowCount = AppData.skippedCount = 0;
        // A fresh quiz with Id "9" matches the quiz field in QUESTIONS, so PepBoss keeps the four
        // rows of quiz 9.
        AppData.preparationQuiz = new PeparationQuizModel();
        AppData.preparationQuiz.Id = "9";
        AppData.preparationQuiz.QuizName = "Vectors quiz";
    }

    /** Taps an option of a question row as a user does (the adapters score pressed buttons only). */
    public static void answer(RecyclerView list, int position, int option) {
        RadioButton button = row(list, position).findViewById(option);
        button.setPressed(true);
        button.performClick();
        // Releases the press so the button does not stay pressed for later binds or taps.
        button.setPressed(false);
    }

    public static Intent next(Activity activity) {
        // Robolectric removes the intent it returns from the queue, so each call yields the next
        // start, or null when nothing new started.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void assertStarted(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void clickDialog(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        // Idles the main looper after the click so work the dialog's listener posted, such as
        // starting an activity, has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void categoriesOpenTheirSubjectPages() {
        // Categories are fixed in the app, so no server table is seeded here.
        Peparation activity = Robolectric.buildActivity(Peparation.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_pepItem);
        await(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        // Row order maps one to one onto these pages; each click must start exactly the page at
        // the same index.
        Class<?>[] expected = {SecondPageAll.class, SecondPageScience.class, SecondPageCommerce.class, SecondPageArts.class};
        for (int i = 0; i < 4; i++) {
            row(list, i).performClick();
            assertStarted(expected[i], next(activity));
        }
    }

    @Test
    public void subjectPagesListTheirSubjectsAndOpenChapters() {
        // Each page reads its own table; the row text is set to the table's name, so a page
        // reading the wrong table fails the text check.
        String[] tables = {"getAllSub", "getScienceSub", "getCommerceSub", "getArtsSub"};
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] pages = new Class[] {SecondPageAll.class, SecondPageScience.class, SecondPageCommerce.class, SecondPageArts.class};
        for (int i = 0; i < 4; i++) {
            server.setRows(tables[i], "[{\"ID\":\"7\",\"ScienceSubName\":\"" + tables[i] + "\"}]");
            Activity page = Robolectric.buildActivity(pages[i]).setup().get();
            RecyclerView list = page.findViewById(R.id.recycler_view_Scnd);
            await(() -> list.getAdapter() != null);
            View first = row(list, 0);
            assertEquals(tables[i], ((TextView) first.findViewById(R.id.secondpageitemid)).getText().toString());
            first.performClick();
            // The click stores the tapped subject in AppData.preparation, which ChapterName reads
            // when it starts.
            assertEquals("7", AppData.preparation.ID);
            assertStarted(ChapterName.class, next(page));
        }
    }

    @Test
    public void chapterNameListsTheSubjectsChaptersAndOpensOne() {
        // Two chapters of different subjects; only the one with Subject_ID 7 belongs to the
        // subject tapped below, so a count of 1 shows the filter works.
        server.setRows("getChapterName", "[{\"ID\":\"5\",\"Subject_ID\":\"7\",\"Items\":\"Vectors\"},"
                + "{\"ID\":\"6\",\"Subject_ID\":\"8\",\"Items\":\"Atoms\"}]");
        server.setRows("getAllSub", "[{\"ID\":\"7\",\"ScienceSubName\":\"Physics\"}]");
        SecondPageAll all = Robolectric.buildActivity(SecondPageAll.class).setup().get();
        RecyclerView subjects = all.findViewById(R.id.recycler_view_Scnd);
        await(() -> subjects.getAdapter() != null);
        row(subjects, 0).performClick();

        // Built from the intent the subject page started, so whatever the page put into it reaches
        // ChapterName.
        ChapterName activity = Robolectric.buildActivity(ChapterName.class, next(all)).setup().get();
        assertEquals("Physics", text(activity, R.id.bigtoolbartextid));
        RecyclerView list = activity.findViewById(R.id.recycler_view_Scnd);
        await(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        // The chapter tap stores the chapter in AppData.chapter for SliderActivity.
        assertEquals("5", AppData.chapter.ID);
        assertStarted(SliderActivity.class, next(activity));
    }

    /** The Quiz tab: past exams are ongoing (and open PepBoss), future ones upcoming, by the time service's clock. */
    @Test
    public void quizTabSplitsTheChaptersExamsByTheCurrentTime() {
        // Four exams: a past date, a far-future date, a date that does not parse, and one from
        // chapter 6. The titles expect one ongoing and one upcoming, so the unparsable date lands
        // in neither list and chapter 6 is filtered out.
        server.setRows("getpeparationquiz", "[{\"Id\":\"9\",\"newchap\":\"5\",\"QuizName\":\"Past\",\"chapter_exam_date\":\"2020-01-01 10:00:00\"},"
                + "{\"Id\":\"10\",\"newchap\":\"5\",\"QuizName\":\"Future\",\"chapter_exam_date\":\"2099-12-31 10:00:00\"},"
                + "{\"Id\":\"11\",\"newchap\":\"5\",\"QuizName\":\"Undated\",\"chapter_exam_date\":\"soon\"},"
                + "{\"Id\":\"12\",\"newchap\":\"6\",\"QuizName\":\"Other chapter\",\"chapter_exam_date\":\"2020-01-01 10:00:00\"}]");
        AppData.chapter = new ChapterModel();
        AppData.chapter.ID = "5";
        AppData.chapter.Items = "Vectors";
        // SliderActivity reads the chapter to show and load from AppData.chapter.
        SliderActivity activity = Robolectric.buildActivity(SliderActivity.class).setup().get();
        assertEquals("Vectors", text(activity, R.id.bigtoolbartextid));
        RecyclerView ongoing = activity.findViewById(R.id.ongoing_chapter_exam_recyclerView);
        RecyclerView upcoming = activity.findViewById(R.id.upcoming_chapter_exam_recylerView);
        // Both lists are filled after the time service answers, hence the wait for both adapters.
        await(() -> ongoing.getAdapter() != null && upcoming.getAdapter() != null);

        assertEquals(" On Going Exams ( 1 )", text(activity, R.id.ongoing_chapter_exam_title));
        assertEquals(" Upcoming Exams ( 1 )", text(activity, R.id.upcoming_chapter_exam_title));
        assertEquals(View.VISIBLE, upcoming.getVisibility());
        assertEquals("Future", ((TextView) row(upcoming, 0).findViewById(R.id.chapter_exam_name)).getText().toString());
        View past = row(ongoing, 0);
        assertEquals("Past", ((TextView) past.findViewById(R.id.chapter_exam_title)).getText().toString());
        past.performClick();
        // Tapping an ongoing exam stores it as AppData.preparationQuiz, which PepBoss then loads.
        assertEquals("9", AppData.preparationQuiz.Id);
        assertStarted(PepBoss.class, next(activity));

        // No seeded exam belongs to chapter 7, so both lists come back empty.
        AppData.chapter.ID = "7";
        SliderActivity empty = Robolectric.buildActivity(SliderActivity.class).setup().get();
        // The two lists load on separate requests: both end hidden.
        await(() -> empty.findViewById(R.id.upcoming_chapter_exam_recylerView).getVisibility() == View.INVISIBLE
                && empty.findViewById(R.id.ongoing_chapter_exam_recyclerView).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void notesTabListsTheLecturesOrSaysComingSoon() {
        // One lecture for chapter 5 with a relative link.
        server.setRows("getTeacherLectures", "[{\"chapterID\":\"5\",\"teacherName\":\"Rahim\",\"aDDress\":\"Dhaka College\",\"pDfLiNk\":\"files/sample.pdf\"}]");
        AppData.chapter = new ChapterModel();
        AppData.chapter.ID = "5";
        // Notes is the second tab; the helper selects it before the list loads.
        SliderActivity activity = notesTab();
        RecyclerView list = activity.findViewById(R.id.teacherreid);
        await(() -> list.getAdapter() != null);
        // With at least one lecture the coming-soon text is hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.notes_coming_soon_text).getVisibility());
        View lecture = row(list, 0);
        assertEquals("Rahim", ((TextView) lecture.findViewById(R.id.teacherauthnameid)).getText().toString());
        lecture.performClick();
        // The row's relative link is opened after being joined onto a base, so only the end of the
        // opened address is checked.
        assertTrue(ListRows.openedPdf(activity).endsWith("/files/sample.pdf"));

        // No lecture belongs to chapter 6, so a second screen must show the coming-soon text
        // instead.
        AppData.chapter.ID = "6";
        View soon = notesTab().findViewById(R.id.notes_coming_soon_text);
        await(() -> soon.getVisibility() == View.VISIBLE);
    }

    private static SliderActivity notesTab() {
        // Selecting tab 1 and idling the looper lets the tab switch and the fragment's start run
        // before the caller looks up its views.
        SliderActivity activity = Robolectric.buildActivity(SliderActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tablayoutid)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The whole run: four questions, one right and three wrong, the result, the re-quiz and its result. */
    @Test
    public void quizWithThreeWrongLeadsThroughTheRequizToItsResult() {
        // Quiz 9 is preset by resetQuizState, so the screen keeps Q1 to Q4 with right answers A,
        // B, C, D.
        server.setRows("getPeparationquizques", QUESTIONS);
        PepBoss quiz = Robolectric.buildActivity(PepBoss.class).setup().get();
        RecyclerView list = quiz.findViewById(R.id.modeltestrecyclerview);
        await(() -> list.getAdapter() != null);
        assertEquals("4", text(quiz, R.id.size));
        // Option A on all four: only Q1 is right, Q2 to Q4 are wrong.
        answer(list, 0, R.id.rbA);
        answer(list, 1, R.id.rbA);
        answer(list, 2, R.id.rbA);
        answer(list, 3, R.id.rbA);
        // The counter shows answered questions: four taps on four different questions give "4".
        assertEquals("4", text(quiz, R.id.quesitoncounterid));
        quiz.findViewById(R.id.quizshowrestulhsc).performClick();

        PepQResult result = Robolectric.buildActivity(PepQResult.class, next(quiz)).setup().get();
        assertEquals("1", text(result, R.id.rightanswer));
        assertEquals("3", text(result, R.id.wronganswer));
        assertEquals("0", text(result, R.id.didnotanscount));
        // 1 right minus 3 wrong over 4 gives 1 - 0.75 = 0.25.
        assertEquals("0.25", text(result, R.id.total));
        result.onBackPressed();
        // With three wrong the result's back asks about the re-quiz; Yes starts ReQuizPepBoss.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        Intent requizIntent = next(result);
        assertStarted(ReQuizPepBoss.class, requizIntent);
        // The extra "Res" carries the number of wrong answers, here 3, which sizes the re-quiz.
        assertEquals(3, requizIntent.getIntExtra("Res", 0));

        // The re-quiz lists the wrong answers already in AppData, so its adapter is set on
        // creation and no wait is needed.
        ReQuizPepBoss requiz = Robolectric.buildActivity(ReQuizPepBoss.class, requizIntent).setup().get();
        RecyclerView again = requiz.findViewById(R.id.modeltestrecyclerview);
        assertEquals(3, again.getAdapter().getItemCount());
        // The re-quiz holds Q2, Q3, Q4: B is right for Q2, A is wrong for Q3, and Q4 is left
        // unanswered.
        answer(again, 0, R.id.rbB);
        answer(again, 1, R.id.rbA);
        assertEquals("2", text(requiz, R.id.quesitoncounterid));
        // The test reckons the re-quiz clock as 20 seconds for each of three questions, 60 s;
        // after 55 s nothing may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3 * 20 - 5));
        assertNull(next(requiz));
        // Another 7 s takes the clock to 62 s, past the deadline, so the re-quiz result must have
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        ReQuizResult requizResult = Robolectric.buildActivity(ReQuizResult.class, next(requiz)).setup().get();
        assertEquals("1", text(requizResult, R.id.rightanswer));
        assertEquals("1", text(requizResult, R.id.wronganswer));
        assertEquals("1", text(requizResult, R.id.didnotanscount));
        RecyclerView review = requizResult.findViewById(R.id.reyclerviewreusltitem);
        // The review list shows the chosen option for answered rows and the unanswered message for
        // the row left out.
        assertEquals("B", ((TextView) row(review, 0).findViewById(R.id.selectedanswertext)).getText().toString());
        assertEquals("You didn't answer.", ((TextView) row(review, 2).findViewById(R.id.selectedanswertext)).getText().toString());
    }

    /** Scoring: one scored tap per question, restored checks never score, wrong answers feed the re-quiz lists; total = right - wrong / 4. */
    @Test
    public void scoringAndTotal() {
        server.setRows("getPeparationquizques", QUESTIONS);
        PepBoss quiz = Robolectric.buildActivity(PepBoss.class).setup().get();
        RecyclerView list = quiz.findViewById(R.id.modeltestrecyclerview);
        await(() -> list.getAdapter() != null);
        // Q1 right: the score goes to 1.
        answer(list, 0, R.id.rbA);
        assertEquals(1, AppData.score);
        // After a scored tap the row's other options are disabled, so a question can be answered
        // once.
        assertFalse(row(list, 0).findViewById(R.id.rbB).isEnabled());
        // C for Q2, whose answer is B: one wrong.
        answer(list, 1, R.id.rbC);
        assertEquals(1, AppData.wrongAnswerCount);
        assertEquals("Q2", AppData.pepWrongAnswers.get(0).getQuestionText());
        // The re-quiz's selected list starts each wrong question as unanswered; the re-quiz fills
        // in the choice.
        assertEquals("You didn't answer.", AppData.pepWrongSelected.get(0).selectedAnswer);
        assertEquals("C", AppData.pepSelectedAnswers.get(1).selectedAnswer);
        // Questions not yet answered hold the unanswered message in the selected list.
        assertEquals("You didn't answer.", AppData.pepSelectedAnswers.get(2).selectedAnswer);

        // Rebinds every row as scrolling would, to show that restoring a checked button changes no
        // counter.
        list.getAdapter().notifyDataSetChanged();
        assertTrue(((RadioButton) row(list, 1).findViewById(R.id.rbC)).isChecked());
        assertEquals(1, AppData.score);
        assertEquals(1, AppData.wrongAnswerCount);
        assertEquals(2, AppData.answeredCount);

        quiz.findViewById(R.id.quizshowrestulhsc).performClick();
        PepQResult result = Robolectric.buildActivity(PepQResult.class, next(quiz)).setup().get();
        // Two of four questions were answered, so two count as not answered.
        assertEquals("2", text(result, R.id.didnotanscount));
        // 1 right minus 1 wrong over 4 gives 0.75.
        assertEquals("0.75", text(result, R.id.total));
        AppData.score = 0;
        AppData.wrongAnswerCount = 4;
        // An empty intent, so the total shown comes from the AppData counters just set: 0 - 4/4 =
        // -1.0.
        result = Robolectric.buildActivity(PepQResult.class, new Intent()).setup().get();
        assertEquals("-1.0", text(result, R.id.total));
    }

    @Test
    public void quizTimesOutIntoItsResultAndBackAsksBeforeLeaving() {
        server.setRows("getPeparationquizques", QUESTIONS);
        PepBoss quiz = Robolectric.buildActivity(PepBoss.class).setup().get();
        RecyclerView list = quiz.findViewById(R.id.modeltestrecyclerview);
        await(() -> list.getAdapter() != null);
        // B for Q1, whose answer is A: one wrong, carried in the result's "Wrong" extra.
        answer(list, 0, R.id.rbB);

        quiz.onBackPressed();
        // No keeps the user in the quiz with the clock still running.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        // The test reckons the quiz clock as 30 seconds for each of four questions, 120 s; after
        // 115 s nothing has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4 * 30 - 5));
        assertNull(next(quiz));
        // Six more seconds pass the 120 s deadline, so the timer itself opens the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent result = next(quiz);
        assertStarted(PepQResult.class, result);
        assertEquals(1, result.getIntExtra("Wrong", -1));

        quiz = Robolectric.buildActivity(PepBoss.class).setup().get();
        // An effectively final copy so the lambda below can read it.
        PepBoss second = quiz;
        await(() -> ((RecyclerView) second.findViewById(R.id.modeltestrecyclerview)).getAdapter() != null);
        quiz.onBackPressed();
        // Yes leaves for ExamDates and clears the quiz's lists and counters.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertStarted(ExamDates.class, next(quiz));
        assertTrue(AppData.pepSelectedAnswers.isEmpty() && AppData.pepWrongAnswers.isEmpty() && AppData.pepWrongSelected.isEmpty());
        assertEquals(0, AppData.wrongAnswerCount);
        // A full 120 s after leaving: the left quiz's clock must not start a result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4 * 30));
        assertNull(next(quiz));
    }

    /** Back from the result without a re-quiz ends the quiz: its lists and counters are cleared. */
    @Test
    public void resultBackWithoutRequizClearsTheQuiz() {
        // Two passes: with 2 wrong the back press goes straight on; with 3 it first asks about the
        // re-quiz, and No declines it.
        for (int wrong : new int[] {2, 3}) {
            // One entry in each list so the test can see that leaving empties them.
            AppData.pepSelectedAnswers.add(new PepSelectedAnswer("A", "Q", "B", null, null, null, null, null));
            AppData.pepWrongAnswers.add(null);
            AppData.pepWrongSelected.add(null);
            AppData.score = 1;
            AppData.wrongAnswerCount = wrong;
            // An empty intent; the result reads the counters set just above from AppData.
            PepQResult result = Robolectric.buildActivity(PepQResult.class, new Intent()).setup().get();
            result.onBackPressed();
            if (wrong > 2) {
                clickDialog(DialogInterface.BUTTON_NEGATIVE);
            }
            assertStarted(ExamDates.class, next(result));
            assertTrue(AppData.pepWrongAnswers.isEmpty() && AppData.pepWrongSelected.isEmpty());
            assertTrue(AppData.pepSelectedAnswers.isEmpty());
            // Score and wrong count cannot be negative here, so a sum of 0 means both were zeroed.
            assertEquals(0, AppData.score + AppData.wrongAnswerCount);
        }
    }

    @Test
    public void subjectAndChapterListsLoadAfterLeavingWhileLoading() {
        String[] tables = {"getAllSub", "getScienceSub", "getCommerceSub", "getArtsSub"};
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] pages = new Class[] {SecondPageAll.class, SecondPageScience.class, SecondPageCommerce.class, SecondPageArts.class};
        for (int i = 0; i < 4; i++) {
            server.setRows(tables[i], "[{\"ID\":\"7\",\"ScienceSubName\":\"" + tables[i] + "\"}]");
            // Each subject page is left while its request runs (via the ServerTest helper); the
            // list must still fill once the row arrives.
            RecyclerView list = leftWhileLoading(pages[i], null).findViewById(R.id.recycler_view_Scnd);
            await(() -> list.getAdapter() != null);
            assertEquals(tables[i], ((TextView) row(list, 0).findViewById(R.id.secondpageitemid)).getText().toString());
        }
        server.setRows("getChapterName", "[{\"ID\":\"5\",\"Subject_ID\":\"7\",\"Items\":\"Vectors\"}]");
        // ChapterName reads the subject from AppData.preparation, so it is set by hand here
        // instead of by tapping a subject.
        AppData.preparation = new PeparationModel();
        AppData.preparation.ID = "7";
        RecyclerView chapters = leftWhileLoading(ChapterName.class, null).findViewById(R.id.recycler_view_Scnd);
        await(() -> chapters.getAdapter() != null);
        assertEquals(1, chapters.getAdapter().getItemCount());
    }

    /**
     * Leaving the chapter while the Quiz tab waits for the time still fills it. Picking Notes at once, then
     * leaving and coming back, loads the lectures, and the Quiz tab it replaced starts no exam loads.
     */
    @Test
    public void chapterTabsLoadAfterLeavingWhileLoading() {
        server.setRows("getpeparationquiz", "[{\"Id\":\"9\",\"newchap\":\"5\",\"QuizName\":\"Past\",\"chapter_exam_date\":\"2020-01-01 10:00:00\"}]");
        server.setRows("getTeacherLectures", "[{\"chapterID\":\"5\",\"teacherName\":\"Rahim\",\"aDDress\":\"Dhaka College\",\"pDfLiNk\":\"files/sample.pdf\"}]");
        AppData.chapter = new ChapterModel();
        AppData.chapter.ID = "5";
        AppData.chapter.Items = "Vectors";
        // First the Quiz tab alone: its ongoing list must fill even though the screen was left
        // while loading.
        SliderActivity quiz = leftWhileLoading(SliderActivity.class, null);
        RecyclerView ongoing = quiz.findViewById(R.id.ongoing_chapter_exam_recyclerView);
        await(() -> ongoing.getAdapter() != null);
        assertEquals(" On Going Exams ( 1 )", text(quiz, R.id.ongoing_chapter_exam_title));

        // Empty exams from here on, so any exam list that still loads has nothing to show.
        server.setRows("getpeparationquiz", "[]");
        TestScheduler io = new TestScheduler();
        // Every IO request now waits on the TestScheduler until triggerActions, which lets the
        // test choose when answers arrive.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        // A callback that throws on the main thread ends here (on a device it ends the app).
        List<Throwable> crashes = new ArrayList<>();
        // Collects errors RxJava would otherwise throw, so a crash in a late callback shows up in
        // the assertion below.
        RxJavaPlugins.setErrorHandler(crashes::add);
        SliderActivity notes;
        try {
            ActivityController<SliderActivity> slider = Robolectric.buildActivity(SliderActivity.class).setup();
            ((TabLayout) slider.get().findViewById(R.id.tablayoutid)).getTabAt(1).select();
            shadowOf(Looper.getMainLooper()).idle();
            // Leaves and returns to the screen while the requests are still held.
            notes = slider.pause().stop().restart().resume().get();
            // Twice: a time answer would start the exam loads on the same scheduler.
            for (int i = 0; i < 2; i++) {
                io.triggerActions();
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Restored in finally so a failing assertion here does not leave other tests on the
            // TestScheduler or the collecting error handler.
            RxJavaPlugins.setIoSchedulerHandler(null);
            RxJavaPlugins.setErrorHandler(null);
        }
        // No callback may have thrown once the held answers were delivered.
        assertEquals("[]", crashes.toString());
        RecyclerView list = notes.findViewById(R.id.teacherreid);
        await(() -> list.getAdapter() != null);
        assertEquals("Rahim", ((TextView) row(list, 0).findViewById(R.id.teacherauthnameid)).getText().toString());
        // No toast means no request on this screen reported a failure.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quizTabSaysSoWhenTheTimeServiceFails() {
        AppData.chapter = new ChapterModel();
        AppData.chapter.ID = "5";
        AppData.chapter.Items = "Vectors";
        String timeUrl = System.getProperty("app.time.baseUrl");
        // Points the time service at a path under the original base, which the test expects to
        // fail.
        System.setProperty("app.time.baseUrl", timeUrl + "down/");
        try {
            SliderActivity activity = Robolectric.buildActivity(SliderActivity.class).setup().get();
            // The failed time request must end in the connection toast.
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Check Your Internet Connection! or Try Again", ShadowToast.getTextOfLatestToast());
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.porgressbarpepquiz).getVisibility());
        } finally {
            // Restored in finally so later tests read the working time service.
            System.setProperty("app.time.baseUrl", timeUrl);
        }
    }

    /** More questions than the quiz screens keep rows for, in the quiz and in its re-quiz. */
    @Test
    public void longQuizAndRequizKeepEachQuestionsLockAndTheResultBarWhileScrolling() {
        StringBuilder rows = new StringBuilder("[");
        // QuizRows.LONG_QUIZ rows, all for quiz 9 with answer A.
        for (int i = 1; i <= QuizRows.LONG_QUIZ; i++) {
            rows.append(i > 1 ? "," : "").append(question("Q" + i, "9", "A"));
        }
        server.setRows("getPeparationquizques", rows.append("]").toString());
        QuizRows.answerFirstAndScrollThrough(Robolectric.buildActivity(PepBoss.class).setup().get(), R.id.rbB);

        // The result's back leaves the wrong answers and zeroed counters for the re-quiz.
        resetQuizState();
        for (int i = 1; i <= QuizRows.LONG_QUIZ; i++) {
            // One wrong answer and one unanswered selection per question, the shape the result
            // leaves for ReQuizPepBoss.
            AppData.pepWrongAnswers.add(new PepWrongAnswer("Q" + i, "A", "B", "C", "D", "A", null, null, null, null, null));
            AppData.pepWrongSelected.add(new PepWrongAnswerSelectedModel(AppData.unansweredMessage, "Q" + i, "A", null, null, null, null, null));
        }
        QuizRows.answerFirstAndScrollThrough(Robolectric.buildActivity(ReQuizPepBoss.class).setup().get(), R.id.rbB);
    }

    @Test
    public void questionsLoadAfterLeavingWhileLoading() {
        server.setRows("getPeparationquizques", QUESTIONS);
        PepBoss quiz = leftWhileLoading(PepBoss.class, null);
        RecyclerView list = quiz.findViewById(R.id.modeltestrecyclerview);
        await(() -> list.getAdapter() != null);
        // Only quiz 9's four rows, not the fifth row of quiz 8.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void failedQuestionsSayCheckConnectionAndHideTheSpinner() {
        // A row that is a number, not an object, which the test expects to fail as a question
        // list.
        server.setRows("getPeparationquizques", "[1]");
        PepBoss quiz = Robolectric.buildActivity(PepBoss.class).setup().get();
        await(() -> "Check Your Internet Connection! or Try Again".equals(ShadowToast.getTextOfLatestToast()));
        // The spinner's container must be GONE after the failure, not left spinning.
        assertEquals(View.GONE, quiz.findViewById(R.id.progressContainer).getVisibility());
    }

    /** A pause without a stop (e.g. a dialog-styled screen on top) holds no clock: the quiz still times out. */
    @Test
    public void clockRunsOnAfterPauseWithoutStop() {
        server.setRows("getPeparationquizques", QUESTIONS);
        ActivityController<PepBoss> quiz = Robolectric.buildActivity(PepBoss.class).setup();
        await(() -> ((RecyclerView) quiz.get().findViewById(R.id.modeltestrecyclerview)).getAdapter() != null);
        // Pause and resume with no stop between them.
        quiz.pause().resume();
        // One second past the reckoned 4 x 30 s deadline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4 * 30 + 1));
        assertStarted(PepQResult.class, next(quiz.get()));
    }

    /**
     * Turning the phone mid-quiz keeps one answer per question and the deadline (kept by the wall
     * clock: a second passes before the turn, so less than the full time is left after it).
     */
    @Test
    public void rotationKeepsTheAnswersAndTheDeadline() throws InterruptedException {
        server.setRows("getPeparationquizques", QUESTIONS);
        ActivityController<PepBoss> quiz = Robolectric.buildActivity(PepBoss.class).setup();
        await(() -> ((RecyclerView) quiz.get().findViewById(R.id.modeltestrecyclerview)).getAdapter() != null);
        // One answer before the turn, to check it is neither lost nor doubled after it.
        answer(quiz.get().findViewById(R.id.modeltestrecyclerview), 1, R.id.rbB);
        // Lets more than a second of real time pass before the turn.
        Thread.sleep(1100);
        quiz.recreate();
        await(() -> ((RecyclerView) quiz.get().findViewById(R.id.modeltestrecyclerview)).getAdapter() != null);
        // Four questions give four selected entries; a recreation that appended a second set would
        // give eight.
        assertEquals(4, AppData.pepSelectedAnswers.size());
        assertEquals("B", AppData.pepSelectedAnswers.get(1).selectedAnswer);
        // The countdown text is compared as a string, which orders same-width mm:ss values by
        // time, so anything under "02:00" means the clock resumed instead of restarting.
        assertTrue("shows " + text(quiz.get(), R.id.text_countdown), text(quiz.get(), R.id.text_countdown).compareTo("02:00") < 0);
    }

    /** Turning the phone keeps the re-quiz's deadline: the turned screen starts no second, full clock. */
    @Test
    public void requizRotationKeepsTheDeadline() throws InterruptedException {
        server.setRows("getPeparationquizques", QUESTIONS);
        PepBoss quiz = Robolectric.buildActivity(PepBoss.class).setup().get();
        RecyclerView list = quiz.findViewById(R.id.modeltestrecyclerview);
        await(() -> list.getAdapter() != null);
        for (int i = 0; i < 4; i++) {
            // Option A on all four gives three wrong, enough for the result to offer the re-quiz.
            answer(list, i, R.id.rbA);
        }
        quiz.findViewById(R.id.quizshowrestulhsc).performClick();
        PepQResult result = Robolectric.buildActivity(PepQResult.class, next(quiz)).setup().get();
        result.onBackPressed();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        ActivityController<ReQuizPepBoss> requiz = Robolectric.buildActivity(ReQuizPepBoss.class, next(result)).setup();
        // Lets the re-quiz clock start and run before the turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(1100);
        requiz.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Under "00:59" as text means time already spent before the turn still counts after it.
        assertTrue("shows " + text(requiz.get(), R.id.text_countdown), text(requiz.get(), R.id.text_countdown).compareTo("00:59") < 0);
    }
}
