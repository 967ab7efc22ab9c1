/*
 * Declares the app's server endpoints for Retrofit, which generates the implementation. Each
 * method names a PHP script that is resolved against the Retrofit instance's base URL, and returns
 * an RxJava Observable of a List of one model class. GET methods take no arguments, while every
 * POST method is @FormUrlEncoded and sends its String parameters as form fields under the names
 * given in @Field. Nothing is sent until an Observable is subscribed, and each new subscription
 * repeats the request. A non-2xx status, or a body that does not convert to the declared list
 * type, reaches the subscriber through onError rather than onNext.
 */
package com.renvinia.renvinia.Retrofit;

import com.renvinia.renvinia.AboutSubject.Model.AboutSubjectModel;
import com.renvinia.renvinia.CircularSearch.Model.CirculcarModel;
import com.renvinia.renvinia.DefenceModel;
import com.renvinia.renvinia.Engineering.Model.EngineeringThirdPageModel;
import com.renvinia.renvinia.Engineering.Model.PublicEngModel;
import com.renvinia.renvinia.GeneralQuestions.Model.GeneralQuestionModel;
import com.renvinia.renvinia.HSCQUIZ.Model.HscQuizModel;
import com.renvinia.renvinia.HSCQUIZ.Model.Hsc_Sub_Model;
import com.renvinia.renvinia.Medical.Model.MedicalScndPageModel;
import com.renvinia.renvinia.Medical.Model.PublicMedicalModel;
import com.renvinia.renvinia.NewItems.Model.Model.EndedModel;
import com.renvinia.renvinia.NewItems.Model.Model.ExamDatesModel;
import com.renvinia.renvinia.NewItems.Model.Model.PublishedListModel;
import com.renvinia.renvinia.NewItems.Model.Model.UnpublishedModel;
import com.renvinia.renvinia.Notification.Model.Model_Eng_Notif;
import com.renvinia.renvinia.Notification.Model.Model_Medi_Notif;
import com.renvinia.renvinia.Notification.Model.Model_Uni_Notif;
import com.renvinia.renvinia.Peparation.Model.ChapterModel;
import com.renvinia.renvinia.Peparation.Model.MediQItems;
import com.renvinia.renvinia.Peparation.Model.MediyearSQ;
import com.renvinia.renvinia.Peparation.Model.ModelTestItems;
import com.renvinia.renvinia.Peparation.Model.ModelTestQuizModel;
import com.renvinia.renvinia.Peparation.Model.ModelTestScndModel;
import com.renvinia.renvinia.Peparation.Model.PeparationItemsModel;
import com.renvinia.renvinia.Peparation.Model.PeparationModel;
import com.renvinia.renvinia.Peparation.Model.PeparationQuizModel;
import com.renvinia.renvinia.Peparation.Model.PeparationQuizQuestionModel;
import com.renvinia.renvinia.Peparation.Model.QuestionModel;
import com.renvinia.renvinia.Peparation.Model.SecondPageModelQ;
import com.renvinia.renvinia.Peparation.Model.StdntModel;
import com.renvinia.renvinia.Peparation.Model.SubjectQModel;
import com.renvinia.renvinia.Peparation.Model.TeacherName;
import com.renvinia.renvinia.Peparation.Model.UnitModelQ;
import com.renvinia.renvinia.Star.Model.AboutCoachingModel;
import com.renvinia.renvinia.Star.Model.Ammounts;
import com.renvinia.renvinia.Star.Model.BusServiceModel;
import com.renvinia.renvinia.Star.Model.Devisions;
import com.renvinia.renvinia.Star.Model.EligeblityModel;
import com.renvinia.renvinia.Star.Model.FinalAmmount;
import com.renvinia.renvinia.Star.Model.FormfillupModel;
import com.renvinia.renvinia.Star.Model.MainItemsModel;
import com.renvinia.renvinia.Star.Model.PopUpNewsModel;
import com.renvinia.renvinia.Star.Model.StarModel;
import com.renvinia.renvinia.Star.Model.UnibyCostDeptModel;
import com.renvinia.renvinia.University.Model.PrivateUniScndPageModel;
import com.renvinia.renvinia.University.Model.SecondPageModel;
import com.renvinia.renvinia.University.Model.ThirdPage_Model;
import com.renvinia.renvinia.University.Model.UniversityModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The Observable return types work only if the Retrofit instance has an RxJava 2 call adapter
 * registered; the io.reactivex import ties these methods to that RxJava version.
 */
public interface AppApi {
    @GET("getPeparationItems.php")
    Observable<List<PeparationItemsModel>> getPeparationItems();

    @GET("getUnpublishedList.php")
    Observable<List<UnpublishedModel>> getUnPublisedList();

    @GET("getPublishedList.php")
    Observable<List<PublishedListModel>> getPublishedList();

    /**
     * Science, commerce, arts and getAllSub all parse into PeparationModel, so a change to that
     * class changes how all four subject lists are read.
     */
    @GET("getScienceSub.php")
    Observable<List<PeparationModel>> getSciSub();

    @GET("getCommerceSub.php")
    Observable<List<PeparationModel>> getComSub();

    @GET("getArtsSub.php")
    Observable<List<PeparationModel>> getArtsSub();

    @GET("getCircularSearch.php")
    Observable<List<CirculcarModel>> getCircular();

    @GET("getExamDates.php")
    Observable<List<ExamDatesModel>> getExamDates();

    @GET("getEndedList.php")
    Observable<List<EndedModel>> getEndedList();


    /**
     * UniversityModel is the element type for seven endpoints in this interface, so changing that
     * class changes how all seven responses are read.
     */
    @GET("getPrivateUni.php")
    Observable<List<UniversityModel>> getPrivateUni();

    @GET("getPrivateMedical.php")
    Observable<List<UniversityModel>> getPrivateMedi();

    @GET("getPublicUni.php")
    Observable<List<UniversityModel>> getPubUni();

    @GET("getScienceuni.php")
    Observable<List<UniversityModel>> getScienceUni();

    @GET("getArmyMedical.php")
    Observable<List<UniversityModel>> getArmyMedi();

    /**
     * The air force, army and navy lists all deserialize into the same DefenceModel class.
     */
    @GET("getAirForce.php")
    Observable<List<DefenceModel>> getAirForce();

    @GET("getArmy.php")
    Observable<List<DefenceModel>> getArmy();

    @GET("getNavy.php")
    Observable<List<DefenceModel>> getNavy();

    @GET("getPublicEng.php")
    Observable<List<UniversityModel>> getPubEng();

    @GET("getPublicMedical.php")
    Observable<List<PublicMedicalModel>> getPubMedi();

    @GET("quizuni.php")
    Observable<List<UniversityModel>> getquizuni();

    @GET("getMedicalQitmes.php")
    Observable<List<MediQItems>> getmediqitems();

    @GET("getUniNotif.php")
    Observable<List<Model_Uni_Notif>> getuninotif();

    @GET("getMediNotif.php")
    Observable<List<Model_Medi_Notif>> getmedinotif();

    @GET("getEngNotif.php")
    Observable<List<Model_Eng_Notif>> getengnotif();

    @GET("getModelTestItems.php")
    Observable<List<ModelTestItems>> getModelTestItems();

    @GET("getGeneralQuestions.php")
    Observable<List<GeneralQuestionModel>> getGeneralQuestion();

    /**
     * For example, getMediclaSncd("7") sends a form body of Medical_id=7; the field name goes out
     * exactly as written, including case.
     */
    @POST("getSecondPageMedical.php")
    @FormUrlEncoded
    Observable<List<MedicalScndPageModel>> getMediclaSncd(@Field("Medical_id") String id);


    @POST("getSecondPagePublicEng.php")
    @FormUrlEncoded
    Observable<List<PublicEngModel>> getPublicEngScnd(@Field("Public_Eng_ID") String id);


    @POST("getThirdPagePublicEng.php")
    @FormUrlEncoded
    Observable<List<EngineeringThirdPageModel>> getPublicEngThird(@Field("engineering_scnd_page_id") String id);

    /**
     * This method uses the same field and model as getSecondPageModeltest_test; only the script
     * differs, so both results parse into ModelTestScndModel.
     */
    @POST("getModelTestScnd.php")
    @FormUrlEncoded
    Observable<List<ModelTestScndModel>> getSecondPageModeltest(@Field("model_item_id") String id);

    @POST("getModelTestScnd_test.php")
    @FormUrlEncoded
    Observable<List<ModelTestScndModel>> getSecondPageModeltest_test(@Field("model_item_id") String id);

    /**
     * Returns TeacherName entries for the id that is sent as chapterID.
     */
    @POST(" getTeacherLectures.php")
    @FormUrlEncoded
    Observable<List<TeacherName>> getTeacherLectures(@Field("chapterID") String id);






    @POST("getSecondPagePrivate.php")
    @FormUrlEncoded
    Observable<List<PrivateUniScndPageModel>> getPrivateScndPage(@Field("Private_Uni_ID") String id);

    @POST("getPeparationquizques.php")
    @FormUrlEncoded
    Observable<List<PeparationQuizQuestionModel>> getpeparaionquizques(@Field("quistions") String quistions);

    @GET("getpagestars.php")
    Observable<List<StarModel>> getStars();


    @POST("getSecondPage.php")
    @FormUrlEncoded
    Observable<List<SecondPageModel>> getSecondPage(@Field("Pub_Uni_ID") String id);

    /**
     * The method is spelled getThridPage, and callers must use that name; it posts Scnd_Page_ID
     * and reads ThirdPage_Model rows.
     */
    @POST("getUnits.php")
    @FormUrlEncoded
    Observable<List<ThirdPage_Model>> getThridPage(@Field("Scnd_Page_ID") String id);

    @GET("getAboutSub.php")
    Observable<List<AboutSubjectModel>> getAboutSub();

    @GET("getAllSub.php")
    Observable<List<PeparationModel>> getAllSub();

    @POST("getchapterBYStudnts.php")
    @FormUrlEncoded
    Observable<List<StdntModel>> getStdntNotes(@Field("stdnt_chapID") String stdnt_chapID);

    @GET("getMainitem.php")
    Observable<List<MainItemsModel>> getMainItems();

    @POST("getModelTestQuiz.php")
    @FormUrlEncoded
    Observable<List<ModelTestQuizModel>> getModelTestQuiz(@Field("modeltest_item_name") String modeltest_item_name);

    @POST("getMediQyears.php")
    @FormUrlEncoded
    Observable<List<MediyearSQ>> getmediqyears(@Field("qyear") String qyear);

    /**
     * The four fields go out in one body, in parameter order. For example,
     * getHscQuizSub("1","2","3","4") sends paperId=1&groupId=2&yearId=3&boardId=4. Because all
     * four are Strings, a call with swapped arguments compiles but requests the wrong combination.
     */
    @POST("gethscquizsub.php")
    @FormUrlEncoded
    Observable<List<Hsc_Sub_Model>> getHscQuizSub(@Field("paperId") String paperId,
                                           @Field("groupId") String groupId,
                                           @Field("yearId") String yearId,
                                           @Field("boardId") String boardId);

    @POST("getHscQuiz.php")
    @FormUrlEncoded
    Observable<List<HscQuizModel>> getHscQuiz(@Field("hscsubID") String id);

    /**
     * QuestionModel also backs getAllq, so one class reads both question lists.
     */
    @POST("getMediqQues.php")
    @FormUrlEncoded
    Observable<List<QuestionModel>> getmediqQUestions(@Field("mediques") String id);


    @POST("getChapterName.php")
    @FormUrlEncoded
    Observable<List<ChapterModel>> getChapName(@Field("Subject_ID") String id);

    @POST("getpeparationquiz.php")
    @FormUrlEncoded
    Observable<List<PeparationQuizModel>> getpeparaionquiz(@Field("newchap") String newchap);


    /**
     * Form values are URL-encoded. For example, getFinalEligeblitylist("5.00", "4.50") sends
     * ssc=5.00&hsc=4.50 unchanged, because digits and dots need no escaping.
     */
    @POST("getElegiblity.php")
    @FormUrlEncoded
    Observable<List<EligeblityModel>> getFinalEligeblitylist(@Field("ssc") String ssc,
                                                      @Field("hsc") String hsc);

    @GET("getFormFIllup.php")
    Observable<List<FormfillupModel>> getFormFillUP();


    @GET("getDevisions.php")
    Observable<List<Devisions>> getAllDevision();

    @POST("getBusServiceByDevision.php")
    @FormUrlEncoded
    Observable<List<BusServiceModel>> getbusservicebydiv(@Field("cityID") String cityID);

    @GET("getAmmounts.php")
    Observable<List<Ammounts>> getAmmounts();

    /**
     * deptID comes first and moneyID second. A null argument is left out of the form body instead
     * of being sent empty.
     */
    @POST("getunibyCost.php")
    @FormUrlEncoded
    Observable<List<FinalAmmount>>getFinalAmmount(@Field("deptID") String deptID,@Field("moneyID") String moneyID);

    @GET("getDepartment.php")
    Observable<List<UnibyCostDeptModel>> getDepartment();

    @POST("getunitsub.php")
    @FormUrlEncoded
    Observable<List<SubjectQModel>> getsub(@Field("usq") String usq);

    /**
     * Returns UnitModelQ rows for the id that is sent as yid.
     */
    @POST("getunitforq.php")
    @FormUrlEncoded
    Observable<List<UnitModelQ>> getunit(@Field("yid") String yid);


    /**
     * Posts uniid and parses the response into SecondPageModelQ rows.
     */
    @POST("getallyears.php")
    @FormUrlEncoded
    Observable<List<SecondPageModelQ>> getAlly(@Field("uniid") String uniid);

    @GET("getPopupText.php")
    Observable<List<PopUpNewsModel>> getPopupNews();


    @GET("getCoaching.php")
    Observable<List<AboutCoachingModel>> getAboutCoachings();

    /**
     * The mixed-case field name suBId is sent exactly as written, and the result uses the same
     * QuestionModel as getmediqQUestions.
     */
    @POST("getAllqus.php")
    @FormUrlEncoded
    Observable<List<QuestionModel>> getAllq(@Field("suBId") String id);

}
