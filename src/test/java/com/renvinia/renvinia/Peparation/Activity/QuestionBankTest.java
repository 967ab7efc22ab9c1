/*
 * Drives the question bank under Robolectric against the test server: the General tab (university,
 * year, unit, subject, then BossActivity) and the Medical tab (item, year, then MediQ), each
 * ending in ResultActicity, with ReQuizBoss and ReQuizResultBoss after three or more wrong
 * answers. The @Before method seeds one chain of server rows whose ids link each level to the
 * next, and the private helpers walk those chains by tapping the first row of each list and
 * building the started activity from its intent. The screens share static AppData lists and
 * counters, reset before each test. Deadlines are checked by idling the main looper, and held
 * requests by swapping in a TestScheduler for RxJava's IO scheduler.
 */
package com.renvinia.renvinia.Peparation.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvinia.renvinia.R;
import com.renvinia.renvinia.Peparation.Model.UniRequizSelectedWrong;
import com.renvinia.renvinia.Peparation.Model.BossWrongModel;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.AppData;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import support.QuizRows;
import support.RecyclerRows;
import support.ServerTest;

/** The question bank from SecondPageOthers through both tabs, the timed quiz, result and re-quiz. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest extends ServerTest {

    @Before
    public void reset() {
        // AppData is static and survives between tests, so leftover answers or counters would
        // change scores, re-quiz sizes and the counts checked below.
        AppData.selectedAnswers.clear();
        AppData.bossWrongAnswers.clear();
        AppData.uniRequizWrongAnswers.clear();
        AppData.score = AppData.wrongAnswerCount = AppData.answeredCount = 0;
        AppData.questionCount = AppData.boundRowCount = AppData.skippedCount = 0;
        // Each row links to the one above by id: university u7, year y7 (uniid u7), unit n7 (yid
        // y7), subject s7 (usq n7), and five questions with suBId s7.
        server.setRows("quizuni", json("[{'ID':'u7','Full_Name':'Test University','Short_Name':'TU'}]"));
        server.setRows("getallyears", json("[{'ID':'y7','uniid':'u7','YeArs':'2030'}]"));
        server.setRows("getunitforq", json("[{'ID':'n7','yid':'y7','UnitName':'Z Unit'}]"));
        server.setRows("getunitsub", json("[{'ID':'s7','usq':'n7','suBname':'Logic'}]"));
        server.setRows("getAllqus", questions("suBId", "s7", 5));
        // Medical chain: item m1, year y9 (qyear m1), and two questions with mediques y9.
        server.setRows("getMedicalQitmes", json("[{'ID':'m1','NAme':'Dental'}]"));
        server.setRows("getMediQyears", json("[{'ID':'y9','qyear':'m1','YearS':'2031'}]"));
        server.setRows("getMediqQues", questions("mediques", "y9", 2));
    }

    @Test
    public void generalTabLeadsToBossQuizAndItsResult() {
        BossActivity boss = openBoss();
        assertEquals("TU", text(boss, R.id.uninamebac));
        assertEquals("2030", text(boss, R.id.yearnamebac));
        assertEquals("Z Unit", text(boss, R.id.unitnamebac));
        assertEquals("Logic", text(boss, R.id.subnamebac));
        // The helper's taps on five questions whose answer is b give 1 right, 3 wrong and 1 left
        // out; total 1 - 3/4 = 0.25.
        ResultActicity result = answerAndShowResult(boss);
        assertEquals("1", text(result, R.id.rightanswer));
        assertEquals("3", text(result, R.id.wronganswer));
        assertEquals("1", text(result, R.id.didnotanscount));
        assertEquals("0.25", text(result, R.id.total));
        // The review list shows every question, answered or not: five rows.
        assertEquals(5, ((RecyclerView) result.findViewById(R.id.reyclerviewreusltitem)).getAdapter().getItemCount());
    }

    @Test
    public void medicalTabLeadsToMediQuizAndItsResult() {
        SecondPageOthers others = Robolectric.buildActivity(SecondPageOthers.class).setup().get();
        ((TabLayout) others.findViewById(R.id.tablayoutidqbank)).getTabAt(1).select();
        MediYearsQ years = follow(clickRow(others, R.id.recycler_medi_q_itmes), MediYearsQ.class);
        assertEquals("Dental", text(years, R.id.mediitemname));
        MediQ medi = follow(clickRow(years, R.id.recycyclermediyear), MediQ.class);
        assertEquals("2031", text(medi, R.id.yearnamebac));
        // Waits until both questions are bound; -1 from adapterCount means the list has no adapter
        // yet.
        await(() -> adapterCount(medi, R.id.modeltestrecyclerview) == 2);
        // a is wrong and b is right, so 1 right, 1 wrong, none left out; total 1 - 1/4 = 0.75.
        answer(medi, 0, R.id.rbA);
        answer(medi, 1, R.id.rbB);
        assertEquals("2", text(medi, R.id.quesitoncounterid));
        medi.findViewById(R.id.quizshowrestuluni).performClick();
        ResultActicity result = follow(medi, ResultActicity.class);
        assertEquals("1", text(result, R.id.rightanswer));
        assertEquals("1", text(result, R.id.wronganswer));
        assertEquals("0", text(result, R.id.didnotanscount));
        assertEquals("0.75", text(result, R.id.total));
    }

    @Test
    public void threeWrongOfferTheReQuizAndItsResult() {
        ResultActicity result = answerAndShowResult(openBoss());
        result.onBackPressed();
        // Three wrong, so the back press asks about the re-quiz; Yes starts ReQuizBoss.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        Intent next = shadowOf(result).getNextStartedActivity();
        // "Res" carries the wrong count, 3, the number of re-quiz questions.
        assertEquals(3, next.getIntExtra("Res", 0));
        ReQuizBoss requiz = Robolectric.buildActivity(ReQuizBoss.class, next).setup().get();
        assertEquals(3, adapterCount(requiz, R.id.modeltestrecyclerview));
        // b right for the first, a wrong for the second, the third left out; total 1 - 1/4 = 0.75.
        answer(requiz, 0, R.id.rbB);
        answer(requiz, 1, R.id.rbA);
        assertEquals("2", text(requiz, R.id.quesitoncounterid));
        requiz.findViewById(R.id.quizshowrestuluni).performClick();
        ReQuizResultBoss last = follow(requiz, ReQuizResultBoss.class);
        assertEquals("1", text(last, R.id.rightanswer));
        assertEquals("1", text(last, R.id.wronganswer));
        assertEquals("1", text(last, R.id.didnotanscount));
        assertEquals("0.75", text(last, R.id.total));
        assertEquals(3, adapterCount(last, R.id.reyclerviewreusltitem));
        // Leaving the re-quiz result clears the wrong-answer lists and the score for the next
        // quiz.
        last.onBackPressed();
        assertTrue(AppData.bossWrongAnswers.isEmpty() && AppData.uniRequizWrongAnswers.isEmpty());
        assertEquals(0, AppData.score);
    }

    @Test
    public void timeOutOpensTheResult() {
        BossActivity boss = openBoss();
        // One wrong answer, carried to the result in its "correctANswer" extra.
        answer(boss, 0, R.id.rbB);
        // The test reckons the clock as 30 seconds for each of five questions, 150 s; at 141 s
        // nothing has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(141));
        assertNull(shadowOf(boss).getNextStartedActivity());
        // Near the end the countdown turns opaque red (ARGB 0xFFFF0000).
        assertEquals(0xFFFF0000, ((TextView) boss.findViewById(R.id.text_countdown)).getCurrentTextColor());
        // Ten more seconds reach 151 s, past the deadline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(boss).getNextStartedActivity();
        assertEquals(ResultActicity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("correctANswer", -1));
        // The timed-out quiz finishes itself so back cannot return to it.
        assertTrue(boss.isFinishing());
    }

    @Test
    public void backDuringQuizAsksAndYesClearsTheQuiz() {
        BossActivity boss = openBoss();
        // a is wrong for a question whose answer is b.
        answer(boss, 0, R.id.rbA);
        boss.onBackPressed();
        String message = text(ShadowDialog.getLatestDialog(), android.R.id.message);
        // The test checks for the numbers 1 and 4 in the message, from one tap on a five-question
        // quiz.
        assertTrue(message.startsWith("1 ") && message.contains(" 4 "));
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        // No keeps the quiz open and its counters intact.
        assertTrue(!boss.isFinishing() && AppData.wrongAnswerCount == 1);
        boss.onBackPressed();
        // Yes goes to ExamDates and clears the lists and the wrong count.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ExamDates.class.getName(), shadowOf(boss).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppData.selectedAnswers.isEmpty() && AppData.bossWrongAnswers.isEmpty());
        assertEquals(0, AppData.wrongAnswerCount);
    }

    @Test
    public void resultWithFewWrongGoesHomeAndTheNextQuizCountsOnlyItself() {
        BossActivity boss = openBoss();
        // a wrong, then b right: one wrong, below the re-quiz threshold.
        answer(boss, 0, R.id.rbA);
        answer(boss, 1, R.id.rbB);
        boss.findViewById(R.id.quizshowrestuluni).performClick();
        ResultActicity result = follow(boss, ResultActicity.class);
        result.onBackPressed();
        // With one wrong the back press shows no dialog and goes straight home.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(ExamDates.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppData.bossWrongAnswers.isEmpty() && AppData.uniRequizWrongAnswers.isEmpty());

        // A second quiz built right after must score only its own answers, the same 1, 3, 1 and
        // 0.25 as a first run.
        ResultActicity second = answerAndShowResult(openBoss());
        assertEquals("1", text(second, R.id.rightanswer));
        assertEquals("3", text(second, R.id.wronganswer));
        assertEquals("1", text(second, R.id.didnotanscount));
        assertEquals("0.25", text(second, R.id.total));
    }

    @Test
    public void emptyPaperSaysNotYetPublishedAndStartsNoTimer() {
        // An empty paper for the medical year.
        server.setRows("getMediqQues", "[]");
        SecondPageOthers others = Robolectric.buildActivity(SecondPageOthers.class).setup().get();
        ((TabLayout) others.findViewById(R.id.tablayoutidqbank)).getTabAt(1).select();
        MediYearsQ years = follow(clickRow(others, R.id.recycler_medi_q_itmes), MediYearsQ.class);
        MediQ medi = follow(clickRow(years, R.id.recycyclermediyear), MediQ.class);
        // Waits for the toast the screen shows for an empty paper.
        await(() -> "\u098f\u0996\u09a8\u09cb \u09aa\u09cd\u09b0\u0995\u09be\u09b6\u09bf\u09a4 \u09b9\u09df\u09a8\u09bf".equals(ShadowToast.getTextOfLatestToast()));
        // With no questions the countdown stays GONE.
        assertEquals(View.GONE, medi.findViewById(R.id.text_countdown).getVisibility());
        // Five minutes of idle time with no timer must start no result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertNull(shadowOf(medi).getNextStartedActivity());
    }

    /** Offline, the user flips to the medical tab and back before either list answers: only the tab shown tells. */
    @Test
    public void tabsLeftWhileLoadingStayQuiet() {
        // Both lists fail: a row that is a number, not an object.
        server.setRows("quizuni", "[1]");
        server.setRows("getMedicalQitmes", "[1]");
        TestScheduler io = new TestScheduler();
        // Holds both requests on the TestScheduler so the tabs can be flipped before either
        // answers.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        // A callback that throws on the main thread ends here (on a device it ends the app).
        List<Throwable> crashes = new ArrayList<>();
        // Collects errors RxJava would otherwise throw, so a crash in a late callback fails the
        // assertion below.
        RxJavaPlugins.setErrorHandler(crashes::add);
        SecondPageOthers others;
        try {
            others = Robolectric.buildActivity(SecondPageOthers.class).setup().get();
            TabLayout tabs = others.findViewById(R.id.tablayoutidqbank);
            tabs.getTabAt(1).select();
            shadowOf(Looper.getMainLooper()).idle();
            tabs.getTabAt(0).select();
            shadowOf(Looper.getMainLooper()).idle();
            // Delivers both held failures at once, after the user is back on the General tab.
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restored in finally so other tests get the normal scheduler and error handling.
            RxJavaPlugins.setIoSchedulerHandler(null);
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals("[]", crashes.toString());
        // Two failed requests but a single toast: only the tab on screen reports its failure.
        assertEquals(1, ShadowToast.shownToastCount());
        // The shown tab's spinner is hidden after its failure.
        assertEquals(View.INVISIBLE, others.findViewById(R.id.progressbaruhp).getVisibility());
    }

    @Test
    public void questionsLoadAfterLeavingWhileLoading() {
        // Each quiz is left while its questions load, then must still fill its list: five General
        // questions and two Medical ones.
        BossActivity boss = leftWhileLoading(BossActivity.class, bossIntent());
        await(() -> adapterCount(boss, R.id.modeltestrecyclerview) == 5);
        MediQ medi = leftWhileLoading(MediQ.class, mediIntent());
        await(() -> adapterCount(medi, R.id.modeltestrecyclerview) == 2);
    }

    @Test
    public void failedQuestionsSayCheckConnectionAndHideTheSpinner() {
        // Both question tables return a row that is a number, not an object.
        server.setRows("getAllqus", "[1]");
        server.setRows("getMediqQues", "[1]");
        BossActivity boss = Robolectric.buildActivity(BossActivity.class, bossIntent()).setup().get();
        await(() -> "Check Your Internet Connection! or Try Again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, boss.findViewById(R.id.progressContainer).getVisibility());
        // Clears the first toast so the wait below sees the second screen's own toast.
        ShadowToast.reset();
        MediQ medi = Robolectric.buildActivity(MediQ.class, mediIntent()).setup().get();
        await(() -> "Check Your Internet Connection! or Try Again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, medi.findViewById(R.id.progressContainer).getVisibility());
    }

    /** A pause without a stop (e.g. a dialog-styled screen on top) holds no clock: both quizzes still time out. */
    @Test
    public void clockRunsOnAfterPauseWithoutStop() {
        ActivityController<BossActivity> boss = Robolectric.buildActivity(BossActivity.class, bossIntent()).setup();
        await(() -> adapterCount(boss.get(), R.id.modeltestrecyclerview) == 5);
        boss.pause().resume();
        // 151 s, one past the reckoned 5 x 30 s deadline, after a pause with no stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5 * 30 + 1));
        assertEquals(ResultActicity.class.getName(), startedName(boss.get()));
        ActivityController<MediQ> medi = Robolectric.buildActivity(MediQ.class, mediIntent()).setup();
        await(() -> adapterCount(medi.get(), R.id.modeltestrecyclerview) == 2);
        medi.pause().resume();
        // 61 s, one past the reckoned 2 x 30 s deadline for the two medical questions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2 * 30 + 1));
        assertEquals(ResultActicity.class.getName(), startedName(medi.get()));
    }

    /**
     * Turning the phone mid-quiz keeps one answer per question and the quiz's deadline (kept by the
     * wall clock: a second passes before the turn, so less than the full time is left after it).
     */
    @Test
    public void rotationKeepsTheAnswersAndTheDeadline() throws InterruptedException {
        ActivityController<BossActivity> boss = Robolectric.buildActivity(BossActivity.class, bossIntent()).setup();
        await(() -> adapterCount(boss.get(), R.id.modeltestrecyclerview) == 5);
        answer(boss.get(), 0, R.id.rbB);
        // Lets more than a second of real time pass before the turn.
        Thread.sleep(1100);
        boss.recreate();
        await(() -> adapterCount(boss.get(), R.id.modeltestrecyclerview) == 5);
        // Five questions give five selected entries; a recreation that appended a second set would
        // give ten.
        assertEquals(5, AppData.selectedAnswers.size());
        // The stored choice is the option's text, lower-case b here.
        assertEquals("b", AppData.selectedAnswers.get(0).getSelectedAnswer());
        // Compared as text, which orders same-width mm:ss values by time: under "02:30" (5 x 30 s)
        // means the clock went on instead of restarting.
        assertTrue("shows " + text(boss.get(), R.id.text_countdown), text(boss.get(), R.id.text_countdown).compareTo("02:30") < 0);

        // Clears the General quiz's answers so the medical count below stands alone.
        AppData.selectedAnswers.clear();
        ActivityController<MediQ> medi = Robolectric.buildActivity(MediQ.class, mediIntent()).setup();
        await(() -> adapterCount(medi.get(), R.id.modeltestrecyclerview) == 2);
        Thread.sleep(1100);
        medi.recreate();
        await(() -> adapterCount(medi.get(), R.id.modeltestrecyclerview) == 2);
        assertEquals(2, AppData.selectedAnswers.size());
        // Under "01:00", the full time for two questions at 30 s each.
        assertTrue("shows " + text(medi.get(), R.id.text_countdown), text(medi.get(), R.id.text_countdown).compareTo("01:00") < 0);
    }

    /** An ad over the result (a stop and a return) or a rotation leaves the review list; leaving it clears it. */
    @Test
    public void resultListStaysUntilTheResultIsLeft() {
        BossActivity boss = openBoss();
        // b right, then a, c and d wrong on rows 1 to 3: three wrong, so the result offers the
        // re-quiz.
        answer(boss, 0, R.id.rbB);
        answer(boss, 1, R.id.rbA);
        answer(boss, 2, R.id.rbC);
        answer(boss, 3, R.id.rbD);
        boss.findViewById(R.id.quizshowrestuluni).performClick();
        ActivityController<ResultActicity> result = Robolectric.buildActivity(ResultActicity.class,
                shadowOf(boss).getNextStartedActivity()).setup();
        // A full stop and return, as an ad over the screen causes.
        result.pause().stop().restart().start().resume();
        assertEquals(5, adapterCount(result.get(), R.id.reyclerviewreusltitem));
        result.recreate();
        assertEquals(5, adapterCount(result.get(), R.id.reyclerviewreusltitem));
        result.get().onBackPressed();
        // Yes starts the re-quiz; the review list must survive until the result is destroyed.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ReQuizBoss.class.getName(), startedName(result.get()));
        result.pause().stop().destroy();
        assertTrue(AppData.selectedAnswers.isEmpty());
    }

    /** Turning the phone keeps the re-quiz's deadline: the turned screen starts no second, full clock. */
    @Test
    public void requizRotationKeepsTheDeadline() throws InterruptedException {
        ResultActicity result = answerAndShowResult(openBoss());
        result.onBackPressed();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        ActivityController<ReQuizBoss> requiz = Robolectric.buildActivity(ReQuizBoss.class,
                shadowOf(result).getNextStartedActivity()).setup();
        // Lets the re-quiz clock start and run before the turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(1100);
        requiz.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Under "00:59" as text means time already spent before the turn still counts after it.
        assertTrue("shows " + text(requiz.get(), R.id.text_countdown), text(requiz.get(), R.id.text_countdown).compareTo("00:59") < 0);
    }

    /** Walks the General tab down to the subject; gives the intent that opens its quiz. */
    private Intent bossIntent() {
        // Walks the same four levels as openBoss but returns the intent the subject tap started,
        // without building the quiz.
        SecondPageOthers others = Robolectric.buildActivity(SecondPageOthers.class).setup().get();
        SecondPageQ years = follow(clickRow(others, R.id.recycler_pub_uni), SecondPageQ.class);
        UnitActivityQ units = follow(clickRow(years, R.id.recycyclerscndqq), UnitActivityQ.class);
        SubjectQ subjects = follow(clickRow(units, R.id.recyclerqup), SubjectQ.class);
        // The returned intent is used to build the quiz under a lifecycle of the test's own
        // choosing.
        return shadowOf(clickRow(subjects, R.id.recyclersubpage)).getNextStartedActivity();
    }

    /** Walks the Medical tab down to the year; gives the intent that opens its quiz. */
    private Intent mediIntent() {
        SecondPageOthers others = Robolectric.buildActivity(SecondPageOthers.class).setup().get();
        ((TabLayout) others.findViewById(R.id.tablayoutidqbank)).getTabAt(1).select();
        // The intent from the year tap, not yet built into a MediQ.
        MediYearsQ years = follow(clickRow(others, R.id.recycler_medi_q_itmes), MediYearsQ.class);
        return shadowOf(clickRow(years, R.id.recycyclermediyear)).getNextStartedActivity();
    }

    private static String startedName(Activity a) {
        // Takes the next started intent off Robolectric's queue; null when nothing was started.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** General tab: university, year, unit, subject, then the quiz with its questions loaded. */
    private BossActivity openBoss() {
        SecondPageOthers others = Robolectric.buildActivity(SecondPageOthers.class).setup().get();
        SecondPageQ years = follow(clickRow(others, R.id.recycler_pub_uni), SecondPageQ.class);
        UnitActivityQ units = follow(clickRow(years, R.id.recycyclerscndqq), UnitActivityQ.class);
        SubjectQ subjects = follow(clickRow(units, R.id.recyclerqup), SubjectQ.class);
        BossActivity boss = follow(clickRow(subjects, R.id.recyclersubpage), BossActivity.class);
        // Five questions are seeded for subject s7, so the quiz is ready once all five are bound.
        await(() -> adapterCount(boss, R.id.modeltestrecyclerview) == 5);
        assertEquals("5", text(boss, R.id.size));
        return boss;
    }

    /** One right, three wrong, one left out; the result card opens the result. */
    private ResultActicity answerAndShowResult(BossActivity boss) {
        // Every question's answer is b: row 0 right, rows 1 to 3 wrong, row 4 left out.
        answer(boss, 0, R.id.rbB);
        answer(boss, 1, R.id.rbA);
        answer(boss, 2, R.id.rbC);
        answer(boss, 3, R.id.rbD);
        assertEquals("4", text(boss, R.id.quesitoncounterid));
        // The result bar shows once questions are answered.
        assertEquals(View.VISIBLE, boss.findViewById(R.id.next_prev_button).getVisibility());
        boss.findViewById(R.id.quizshowrestuluni).performClick();
        return follow(boss, ResultActicity.class);
    }

    /**
     * Builds n question rows whose answer is b, tied to their parent through parentField, such as
     * "suBId" or "mediques".
     */
    private static String questions(String parentField, String parentId, int n) {
        StringBuilder rows = new StringBuilder("[");
        for (int i = 1; i <= n; i++) {
            rows.append(i > 1 ? "," : "").append(json("{'ID':'" + i + "','QuestionText':'Q" + i
                    + "','AnswerA':'a','AnswerB':'b','AnswerC':'c','AnswerD':'d','CorrectAnswer':'b','"
                    + parentField + "':'" + parentId + "'}"));
        }
        return rows.append("]").toString();
    }

    /**
     * Lets JSON be written with single quotes inside Java strings; values therefore cannot hold an
     * apostrophe.
     */
    private static String json(String s) {
        return s.replace('\'', '"');
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static int adapterCount(Activity a, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        // -1 before the list has an adapter, so waits for a count, including "greater than 0",
        // stay false until the list is bound.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    private static View row(Activity a, int id, int position) {
        return RecyclerRows.row(a.findViewById(id), position);
    }

    /** Waits for the list's rows and taps the first. */
    private static Activity clickRow(Activity a, int id) {
        // Waits for at least one row before tapping the first.
        await(() -> adapterCount(a, id) > 0);
        row(a, id, 0).performClick();
        return a;
    }

    private static void answer(Activity a, int position, int option) {
        // The adapters score only pressed buttons, so the tap is made with the button pressed and
        // then released.
        RadioButton button = row(a, R.id.modeltestrecyclerview, position).findViewById(option);
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Asserts the started class before building it, so a wrong navigation fails here with the
        // class names shown.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Builds the activity from the started intent so its extras reach the new screen.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void clickDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Runs the work the dialog's listener posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** More questions than the quiz screens keep rows for, in both quizzes and in the re-quiz. */
    @Test
    public void longQuizzesKeepEachQuestionsLockAndTheResultBarWhileScrolling() {
        // More questions than the quiz keeps rows for, all tied to subject s7.
        server.setRows("getAllqus", questions("suBId", "s7", QuizRows.LONG_QUIZ));
        SecondPageOthers others = Robolectric.buildActivity(SecondPageOthers.class).setup().get();
        SecondPageQ years = follow(clickRow(others, R.id.recycler_pub_uni), SecondPageQ.class);
        UnitActivityQ units = follow(clickRow(years, R.id.recycyclerscndqq), UnitActivityQ.class);
        SubjectQ subjects = follow(clickRow(units, R.id.recyclerqup), SubjectQ.class);
        // Walks the General tab by hand instead of openBoss, which waits for exactly five
        // questions.
        QuizRows.answerFirstAndScrollThrough(follow(clickRow(subjects, R.id.recyclersubpage), BossActivity.class), R.id.rbA);

        // Each result's back leaves zeroed counters for the next quiz.
        reset();
        server.setRows("getMediqQues", questions("mediques", "y9", QuizRows.LONG_QUIZ));
        others = Robolectric.buildActivity(SecondPageOthers.class).setup().get();
        ((TabLayout) others.findViewById(R.id.tablayoutidqbank)).getTabAt(1).select();
        MediYearsQ mediYears = follow(clickRow(others, R.id.recycler_medi_q_itmes), MediYearsQ.class);
        QuizRows.answerFirstAndScrollThrough(follow(clickRow(mediYears, R.id.recycyclermediyear), MediQ.class), R.id.rbA);

        // Zeroes state again, then seeds one wrong answer and one unanswered selection per
        // question, the shape the result leaves for ReQuizBoss.
        reset();
        for (int i = 1; i <= QuizRows.LONG_QUIZ; i++) {
            AppData.bossWrongAnswers.add(new BossWrongModel("Q" + i, "a", "b", "c", "d", "b"));
            AppData.uniRequizWrongAnswers.add(new UniRequizSelectedWrong(AppData.unansweredMessage, "Q" + i, "b"));
        }
        QuizRows.answerFirstAndScrollThrough(Robolectric.buildActivity(ReQuizBoss.class).setup().get(), R.id.rbA);
    }
}
