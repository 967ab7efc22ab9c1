/*
 * Holds process-wide state that screens share through public static fields: lists of selected and
 * wrong quiz answers, running counters, the currently chosen model objects and several list
 * adapters. It also has two factory methods that build the Retrofit service interfaces. There is
 * no locking, so the fields are only consistent when they are read and written on one thread.
 * Lists start empty, numbers start at zero and references start as null. No code in this class
 * resets any field, so any caller that starts a new quiz or screen must clear or overwrite what an
 * earlier one left.
 */
package app.common;

import android.annotation.SuppressLint;

import app.adapters.EndedAdapter;
import app.adapters.ExamDatesAdapter;
import app.adapters.PublishedAdapter;
import app.adapters.UnpublishedAdapter;

import app.network.RetrofitClient;

import com.renvinia.renvinia.AboutSubject.Model.AboutSubjectModel;
import com.renvinia.renvinia.DefenceModel;
import com.renvinia.renvinia.Engineering.Model.EngineeringThirdPageModel;
import com.renvinia.renvinia.Engineering.Model.PublicEngModel;
import com.renvinia.renvinia.GeneralQuestions.Model.GeneralQuestionModel;
import com.renvinia.renvinia.HSCQUIZ.Model.Hsc_Sub_Model;
import com.renvinia.renvinia.HSCQUIZ.Model.SelectedAnswersHsc;
import com.renvinia.renvinia.HSCQUIZ.Model.WrongAnserQuiz;
import com.renvinia.renvinia.Medical.Model.MedicalScndPageModel;
import com.renvinia.renvinia.Medical.Model.PublicMedicalModel;
import com.renvinia.renvinia.Notification.Model.Model_Eng_Notif;
import com.renvinia.renvinia.Notification.Model.Model_Medi_Notif;
import com.renvinia.renvinia.Notification.Model.Model_Uni_Notif;
import com.renvinia.renvinia.Peparation.Model.BossWrongModel;
import com.renvinia.renvinia.Peparation.Model.ChapterModel;
import com.renvinia.renvinia.Peparation.Model.MediQItems;
import com.renvinia.renvinia.Peparation.Model.MediyearSQ;
import com.renvinia.renvinia.Peparation.Model.ModelTestItems;
import com.renvinia.renvinia.Peparation.Model.ModelTestQuizModel;
import com.renvinia.renvinia.Peparation.Model.ModelTestScndModel;
import com.renvinia.renvinia.Peparation.Model.ModelTestSelectedAnswer;
import com.renvinia.renvinia.Peparation.Model.ModelTestWrongAnswer;
import com.renvinia.renvinia.Peparation.Model.ModelTestWrongAnswerSelectedModel;
import com.renvinia.renvinia.Peparation.Model.PepSelectedAnswer;
import com.renvinia.renvinia.Peparation.Model.PepWrongAnswer;
import com.renvinia.renvinia.Peparation.Model.PepWrongAnswerSelectedModel;
import com.renvinia.renvinia.Peparation.Model.PeparationModel;
import com.renvinia.renvinia.Peparation.Model.PeparationQuizModel;
import com.renvinia.renvinia.Peparation.Model.SecondPageModelQ;
import com.renvinia.renvinia.Peparation.Model.SelectedAnswers;
import com.renvinia.renvinia.Peparation.Model.SubjectQModel;
import com.renvinia.renvinia.Peparation.Model.TeacherName;
import com.renvinia.renvinia.Peparation.Model.UniRequizSelectedWrong;
import com.renvinia.renvinia.Peparation.Model.UnitModelQ;
import com.renvinia.renvinia.Retrofit.AppApi;
import com.renvinia.renvinia.Retrofit.TimeService;
import com.renvinia.renvinia.Star.Model.Ammounts;
import com.renvinia.renvinia.Star.Model.Devisions;
import com.renvinia.renvinia.Star.Model.UnibyCostDeptModel;
import com.renvinia.renvinia.University.Model.PrivateUniScndPageModel;
import com.renvinia.renvinia.University.Model.SecondPageModel;
import com.renvinia.renvinia.University.Model.ThirdPage_Model;
import com.renvinia.renvinia.University.Model.UniversityModel;

import app.quiz.adapter.ModelTestListAdapter;
import app.quiz.adapter.QuizQuestionAdapter;

import app.adapters.FormFillupAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppData {
    /**
     * Each list is created once as an empty mutable ArrayList and shared by reference. An item
     * added by one screen is seen by every other reader until some code clears the list or
     * replaces the field.
     */
    public static ArrayList<String> subjectNames = new ArrayList<>();
    public static List<SelectedAnswers> selectedAnswers = new ArrayList<>();
    public static List<SelectedAnswersHsc> selectedAnswersHsc = new ArrayList<>();
    public static List<WrongAnserQuiz> wrongAnswersHsc = new ArrayList<>();
    public static List<ModelTestSelectedAnswer> modelTestSelectedAnswers = new ArrayList<>();
    public static List<PepSelectedAnswer> pepSelectedAnswers = new ArrayList<>();
    /**
     * This list has the same element type as the list on the next-but-one line, but the two are
     * separate lists. Adding to one does not change the other.
     */
    public static List<ModelTestWrongAnswerSelectedModel> modelTestWrongSelected = new ArrayList<>();
    public static List<PepWrongAnswerSelectedModel> pepWrongSelected = new ArrayList<>();
    public static List<ModelTestWrongAnswerSelectedModel> modelTestWrongSelectedList = new ArrayList<>();
    public static List<ModelTestWrongAnswer> modelTestWrongAnswers = new ArrayList<>();
    public static List<PepWrongAnswer> pepWrongAnswers = new ArrayList<>();
    public static List<ModelTestQuizModel> modelTestQuizzes = new ArrayList<>();
    public static List<BossWrongModel> bossWrongAnswers = new ArrayList<>();
    public static List<UniRequizSelectedWrong> uniRequizWrongAnswers = new ArrayList<>();
    public static String currentTime = "";
    /**
     * The field is not final, so any code can replace this message for all later readers.
     */
    public static String unansweredMessage = "You didn't answer.";
    /**
     * These counters have no initializer, so each starts at Java's default of 0. They change only
     * when other code assigns them.
     */
    public static int answeredCount;
    public static int newsPopupCount;
    public static int score;
    public static int questionCount;
    public static int wrongAnswerCount;
    public static int skippedCount;
    public static MediyearSQ mediYearSq;
    public static int boundRowCount;
    public static long startTime = 0;
    /**
     * These model references are null until a screen assigns them, so any reader must handle null
     * or rely on an earlier step having set the field.
     */
    public static Hsc_Sub_Model hscSubModel;
    public static ModelTestItems modelTestItems;
    public static ModelTestScndModel modelTestSecondPage;
    public static MedicalScndPageModel medicalSecondPage;
    public static UniversityModel university;
    public static TeacherName teacher;

    public static Ammounts amounts;
    public static Devisions divisions;
    public static UnitModelQ unitModel;
    public static SubjectQModel subjectQ;
    public static MediQItems mediQItems;
    public static DefenceModel defence;
    public static SecondPageModel secondPage;
    public static SecondPageModelQ secondPageQ;
    public static ThirdPage_Model thirdPage;

    public static PrivateUniScndPageModel privateUniSecondPage;
    public static PublicEngModel publicEng;
    public static EngineeringThirdPageModel engineeringThirdPage;
    public static PublicMedicalModel publicMedical;
    public static PeparationModel preparation;
    public static ChapterModel chapter;
    public static AboutSubjectModel aboutSubject;
    public static GeneralQuestionModel generalQuestion;
    public static Model_Eng_Notif engNotif;
    public static Model_Medi_Notif mediNotif;
    public static Model_Uni_Notif uniNotif;

    public static PeparationQuizModel preparationQuiz;

    /**
     * The annotation only silences the lint warning about a static field that holds an adapter,
     * which may keep a Context. It changes no behavior, so the adapter stays reachable until the
     * field is set to null or replaced.
     */
    @SuppressLint("StaticFieldLeak")
    public static PublishedAdapter publishedAdapter;

    @SuppressLint("StaticFieldLeak")
    public static UnpublishedAdapter unpublishedAdapter;

    @SuppressLint("StaticFieldLeak")
    public static EndedAdapter endedAdapter;

    public static UnibyCostDeptModel uniByCostDept;

    @SuppressLint("StaticFieldLeak")
    public static ExamDatesAdapter examDatesAdapter;

    /**
     * This field and the next hold list adapters as well, and the same reachability rule
     * applies to them.
     */
    @SuppressLint("StaticFieldLeak")
    public static ModelTestListAdapter modelTestListAdapter;

    @SuppressLint("StaticFieldLeak")
    public static QuizQuestionAdapter quizQuestionAdapter;

    @SuppressLint("StaticFieldLeak")
    public static FormFillupAdapter formFillupAdapter;

    /**
     * Reads the base URL from the system property "app.api.baseUrl" and uses the built-in default
     * when the property is unset. Each call asks RetrofitClient for a client with that URL and
     * creates an AppApi proxy from it. Whether the client is reused across calls is decided by
     * RetrofitClient.getClient.
     */
    public static AppApi createAppApi() {
        return RetrofitClient.getClient(System.getProperty("app.api.baseUrl", "https://quizapi.example/_!_New!_/"))
                .create(AppApi.class);
    }

    /**
     * Works like createAppApi, but reads the property "app.time.baseUrl" and creates a
     * TimeService.
     */
    public static TimeService createTimeService() {
        return RetrofitClient.getClient(System.getProperty("app.time.baseUrl", "https://timeapi.io/"))
                .create(TimeService.class);
    }
}
