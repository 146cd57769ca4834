/*
 * Declares the app's server endpoints for Retrofit, and ApiClient turns them into live calls.
 * Paths have no leading slash, so they resolve under the base URL's path. Null @Query values are
 * left out of the URL, while int parameters are always sent. Each returned Call runs once, by
 * enqueue or execute, and a retry needs call.clone().
 */
package network;

import com.google.gson.JsonObject;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CaResponse;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.FAQDataModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.DataItem;
import com.tornevo.core.model.DataResponse;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.EligibilityModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.JobNotification;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.MyPurchaseResponse;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.RankModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.model.TestAttemptModel;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.model.TeacherModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The app's server endpoints.
 */
public interface ApiService {

    /**
     * Current affairs of one category, in their own CaResponse shape rather than DataResponse.
     */
    @GET("current_affairs")
    Call<CaResponse> getCurrentAffairs(@Query("category") String category);

    /**
     * Slides for the home screen; ContentViewModel caches them as SLIDER_LIST.
     */
    @GET("sliders")
    Call<DataResponse<SliderModel>> getSliders();

    /**
     * Counselling entries, which ContentViewModel delivers to onCounsellingLoaded.
     */
    @GET("counselling")
    Call<DataResponse<CounsellingDataModel>> getCounselling();

    /**
     * Feed entries; ContentViewModel hands the list to onFeedLoaded.
     */
    @GET("feed")
    Call<DataResponse<FeedDataModel>> getFeed();

    /**
     * Unfiltered course list as raw JSON; the caller reads its fields itself.
     */
    @GET("courses")
    Call<JsonObject> getCourses();

    /**
     * The same path, typed and filtered by class number and exam category; either filter is left
     * out when null.
     */
    @GET("courses")
    Call<DataResponse<CourseModel>> getCourses(@Query("classNumber") String classNumber,
                                               @Query("examCategory") String examCategory);

    /** The session's user's purchased courses. */
    @GET("my_courses")
    Call<DataResponse<CourseModel>> getMyCourses(@Query("classNumber") String classNumber);

    /**
     * Categories as a raw JsonObject for the caller to pick apart.
     */
    @GET("categories")
    Call<JsonObject> getCategories();

    /**
     * Course settings as raw JSON.
     */
    @GET("course_settings")
    Call<JsonObject> getCourseSettings();

    /**
     * One paid course's details, wrapped in DataItem rather than a list.
     */
    @GET("course_details")
    Call<DataItem<TeacherPaidCourseModel>> getCourseDetails(@Query("id") String courseId);

    /**
     * Asks for a demo; the JsonObject body is sent as JSON through the Gson converter.
     */
    @POST("demo_requests")
    Call<JsonObject> requestDemo(@Body JsonObject request);

    /**
     * Checks the OTP of a demo request, again with a free-form JsonObject body.
     */
    @POST("demo_requests/verify")
    Call<JsonObject> verifyDemoOtp(@Body JsonObject request);

    /**
     * Sends a DiscountRequestModel and gets back a single DiscountModel.
     */
    @POST("coupons/apply")
    Call<DataItem<DiscountModel>> applyCoupon(@Body DiscountRequestModel request);

    /**
     * Creates an order from a free-form JSON body, and the answer is raw JSON too.
     */
    @POST("orders")
    Call<JsonObject> createOrder(@Body JsonObject order);

    /**
     * Requests EMI for a purchase, with raw JSON for both the request and the reply.
     */
    @POST("emi_requests")
    Call<JsonObject> requestEmi(@Body JsonObject request);

    /** Enrols the user in a free course. */
    @POST("enrolments")
    Call<JsonObject> enrol(@Body JsonObject request);

    /**
     * Study notes of one type.
     */
    @GET("notes")
    Call<DataResponse<StudyModel>> getNotes(@Query("type") String type);

    /**
     * Telegram links filtered by course and type.
     */
    @GET("telegram")
    Call<DataResponse<TelegramModel>> getTelegramLinks(@Query("courseId") String courseId, @Query("type") String type);

    /**
     * One page of jobs; offset and limit are always sent, because ints cannot be left out.
     */
    @GET("jobs")
    Call<DataResponse<JobNotification>> getJobs(@Query("courseId") String courseId, @Query("offset") int offset,
                                                @Query("limit") int limit);

    /**
     * Google Drive courses, unfiltered.
     */
    @GET("drive_courses")
    Call<DataResponse<GoogleDriveCourseModel>> getDriveCourses();

    /**
     * Timetable filtered by whatever pairs the map holds; a null key or value makes Retrofit
     * throw.
     */
    @GET("timetable")
    Call<DataResponse<LiveVideoModel>> getTimeTable(@QueryMap Map<String, String> query);

    /**
     * All recordings, unfiltered.
     */
    @GET("recordings")
    Call<DataResponse<AllRecordModel>> getRecordings();

    /** The session's user's purchases. */
    @GET("my_purchases")
    Call<MyPurchaseResponse> getMyPurchases();

    /**
     * Searches courses by sending the words as q on the same courses path.
     */
    @GET("courses")
    Call<DataResponse<CourseModel>> searchCourses(@Query("q") String words);

    /** The session's user's eligibility results. */
    @GET("eligibility")
    Call<DataResponse<EligibilityModel>> getEligibility();

    /**
     * Phone verification with a free-form JSON body.
     */
    @POST("verify_phone")
    Call<JsonObject> verifyPhone(@Body JsonObject request);

    /**
     * All quiz titles.
     */
    @GET("quizzes")
    Call<DataResponse<QuizTitleModel>> getQuizzes();

    /**
     * Questions of a quiz in a given mode; both ints are always in the URL.
     */
    @GET("quiz_questions")
    Call<DataResponse<QuizQuestionsModel>> getQuizQuestions(@Query("quizMode") int quizMode, @Query("quizId") int quizId);

    /** Stores the attempt and ranks its score among the quiz's attempts. */
    @GET("quiz_rank")
    Call<DataItem<RankModel>> getQuizRank(@Query("quizId") int quizId, @Query("userId") String userId,
                                         @Query("correct") int correctCount, @Query("total") int totalQuestions);

    /**
     * Pop-ups of a type for a user; a null userId drops that parameter.
     */
    @GET("popups")
    Call<DataResponse<PopUpModel>> getPopUps(@Query("type") int type, @Query("userId") String userId);

    /** The session's user's test attempts, oldest first. */
    @GET("test_attempts")
    Call<DataResponse<TestAttemptModel>> getTestAttempts();

    /**
     * Rank of a score in a test.
     */
    @GET("test_rank")
    Call<DataItem<RankModel>> getTestRank(@Query("testId") String testId, @Query("score") int score);

    /** A course with all its details. */
    @GET("course")
    Call<DataItem<CourseModel>> getCourse(@Query("id") String courseId);

    /**
     * FAQs filtered by the map's pairs, with each entry becoming one query parameter.
     */
    @GET("course_faqs")
    Call<DataResponse<FAQDataModel>> getCourseFaqs(@QueryMap Map<String, String> params);

    /**
     * Faculty, filtered the same way as getCourseFaqs.
     */
    @GET("course_faculty")
    Call<DataResponse<FacultyDataModel>> getCourseFaculty(@QueryMap Map<String, String> params);

    /**
     * The parameter name here is the snake_case course_id, unlike courseId elsewhere.
     */
    @GET("pricing_plans")
    Call<DataResponse<CoursePricingPlansModel>> getPricingPlans(@Query("course_id") String courseId);

    /** A course's demo recordings. */
    @GET("demo_recordings")
    Call<DataResponse<AllRecordModel>> getDemoRecordings(@Query("courseId") String courseId);

    /** The stream URLs of a recording, one per quality; all qualities when quality is null. */
    @GET("stream_urls")
    Call<DataResponse<Progressive>> getStreamUrls(@Query("recordId") String recordId, @Query("quality") String quality);
    /** The store's products of a category and subcategory ("-1" for all). */
    @GET("products")
    Call<DataResponse<ProductDataItem>> getNewBooks(@Query("category") String category, @Query("subCategory") String subCategory);

    /** The place of a pincode and whether orders are delivered there; none for an unknown one. */
    @GET("pincodes")
    Call<DataResponse<JsonObject>> getPincode(@Query("pincode") String pincode);
    /** Doubts of the user ("-1": everyone's) on the course ("-1": all). */
    @GET("doubts")
    Call<DataResponse<DoubtListDataModel>> getDoubts(@Query("userId") String userId, @Query("courseId") String courseId);

    /**
     * Posts a new doubt as a free-form JSON body.
     */
    @POST("doubts")
    Call<JsonObject> postDoubt(@Body JsonObject doubt);

    /**
     * Deletes the doubt with this id, passed as a query parameter rather than in the path.
     */
    @DELETE("doubts")
    Call<JsonObject> deleteDoubt(@Query("id") String doubtId);

    /**
     * Doubt exams of a course. getDoubtExamsFromUrl takes a full URL instead, which replaces the
     * base URL entirely.
     */
    @GET("doubt/get_doubt_exams")
    Call<DataResponse<DoubtExamDataModel>> getDoubtExams(@Query("courseId") String courseId);

    /** getDoubtExams at a full URL. */
    @GET
    Call<DataResponse<DoubtExamDataModel>> getDoubtExamsFromUrl(@Url String url, @Query("courseId") String courseId);

    /**
     * Teachers of a course by numeric id; getTeachersFromUrl does the same at a full URL.
     */
    @GET("get/getteacherbycourse")
    Call<DataResponse<TeacherModel>> getTeachersByCourse(@Query("course_id") int courseId);

    /** getTeachersByCourse at a full URL. */
    @GET
    Call<DataResponse<TeacherModel>> getTeachersFromUrl(@Url String url, @Query("course_id") int courseId);
}
