/*
 * Declares the patient REST endpoints for Retrofit. Each path is relative to the base URL given to
 * PatientApiFactory and starts with a v1 or v2 segment. Calls return RxJava Observable or Single
 * streams, and with the RxJava2 adapter each emits the converted body once. Many endpoints take a
 * lang query parameter for localized content. Replies pass through HttpClientFactory's
 * ResponseInterceptor, which can emit session events or rewrite a body before Gson converts it.
 */
package com.valnetro.android.patient.data.source.remote

import com.valnetro.android.patient.betterin.data.BetterInWrapper
import com.valnetro.android.patient.data.CategoriesResponce
import com.valnetro.android.patient.data.Credentials
import com.valnetro.android.patient.data.Empty
import com.valnetro.android.patient.data.ExerciseConfig
import com.valnetro.android.patient.data.ExerciseFeedback
import com.valnetro.android.patient.data.ExerciseFeedbackResponse
import com.valnetro.android.patient.data.ExerciseResult
import com.valnetro.android.patient.data.ExerciseResultResponse
import com.valnetro.android.patient.data.LoginResponse
import com.valnetro.android.patient.data.LogoutResponse
import com.valnetro.android.patient.data.PasswordUpdate
import com.valnetro.android.patient.data.Profile
import com.valnetro.android.patient.data.ProfileRequest
import com.valnetro.android.patient.data.Terms
import com.valnetro.android.patient.data.TherapyPlan
import com.valnetro.android.patient.inapprating.data.UserFeedbackItemPayloadWrapper
import com.valnetro.android.patient.messaging.data.ChatTokensWrapper
import com.valnetro.android.patient.patientactivity.ActivityItemResultResponse
import com.valnetro.android.patient.patientactivity.ActivityItemTaskResponse
import com.valnetro.android.patient.patientactivity.ActivityTaskResultRequestBody
import com.valnetro.android.patient.patientactivity.ConversionRulesResponse
import com.valnetro.android.patient.garlerex.DataSourceIntegrationsWrapper

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList

import kotlin.Unit

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PatientApi {

    /**
     * The version segments are compile-time constants, so they can be used inside the annotation
     * path strings.
     */
    companion object {
        const val VERSION_1 = "v1"
        const val VERSION_2 = "v2"

        /**
         * This query key is shared by every localized endpoint, and its value is the language
         * string the caller passes.
         */
        private const val GET_KEY_LANGUAGE = "lang"
    }

    /**
     * When EndpointHelper classifies this call as a login, a 422 reply reaches the caller without
     * any logout event.
     */
    @POST("$VERSION_1/session")
    fun login(@Body credentials: Credentials): Observable<LoginResponse>

    /**
     * A 401 reply to a request classified as logout emits neither FinishActivity nor Logout.
     */
    @DELETE("$VERSION_1/session")
    fun logout(): Observable<LogoutResponse>

    @GET("$VERSION_1/profile")
    fun getProfile(): Observable<Profile>

    @PUT("$VERSION_1/profile")
    fun changeProfile(@Body profile: ProfileRequest, @Query(GET_KEY_LANGUAGE) lang: String): Observable<Any>

    @PATCH("$VERSION_1/profile/password")
    fun patchProfilePassword(@Body passwordUpdate: PasswordUpdate): Observable<Profile>

    @GET("$VERSION_1/terms")
    fun getTerms(@Query(GET_KEY_LANGUAGE) lang: String): Observable<Terms>

    /**
     * Takes a raw RequestBody, so the caller supplies the serialized payload. When the call is
     * classified as a terms PUT, ResponseInterceptor replaces the reply body with "{}" before it
     * is converted to Empty.
     */
    @PUT("$VERSION_1/terms")
    fun putTerms(@Body body: RequestBody): Observable<Empty>

    @GET("$VERSION_1/exercise_categories")
    fun getCategories(@Query(GET_KEY_LANGUAGE) lang: String): Single<CategoriesResponce>

    /**
     * For a therapy-plan GET, ResponseInterceptor renames the reply's "collection" key to
     * "therapy_plans", and a terms-updated header triggers the terms screen.
     */
    @GET("$VERSION_1/therapy_plans")
    fun getTherapyPlans(@Query(GET_KEY_LANGUAGE) lang: String): Observable<ArrayList<TherapyPlan>>

    @GET("$VERSION_1/therapy_plans/{id}")
    fun getTherapyPlan(@Path(value = "id") id: Long, @Query(GET_KEY_LANGUAGE) lang: String): Observable<TherapyPlan>

    /**
     * Uses the same path as getTherapyPlan. The extra week_date query picks the week, in whatever
     * string format the caller passes.
     */
    @GET("$VERSION_1/therapy_plans/{id}")
    fun getTherapyPlanForWeek(@Path(value = "id") id: Long, @Query(value = "week_date") week: String, @Query(GET_KEY_LANGUAGE) lang: String): Observable<TherapyPlan>

    @GET("$VERSION_1/exercise_configs/{id}")
    fun getExerciseConfig(@Path(value = "id") id: Long, @Query(GET_KEY_LANGUAGE) lang: String): Observable<ExerciseConfig>

    /**
     * Both result queries share this path and differ only in the filter: a week number here and a
     * date string below. group_by is passed through as given.
     */
    @GET("$VERSION_2/therapy_plans/{id}/activity_item_results")
    fun getActivityItemResultsByDay(@Path(value = "id") therapyPlanId: Long, @Query(value = "group_by") groupBy: String, @Query(value = "week_number") weekNumber: Int) : Observable<ActivityItemResultResponse>

    @GET("$VERSION_2/therapy_plans/{id}/activity_item_results")
    fun getActivityItemResultsByDate(@Path(value = "id") therapyPlanId: Long, @Query(value = "group_by") groupBy: String, @Query(value = "date") date: String) : Observable<ActivityItemResultResponse>

    /**
     * A partial update with a raw body, unlike postExerciseResult, which serializes an
     * ExerciseResult through Gson.
     */
    @PATCH("$VERSION_1/exercise_results/{id}")
    fun patchExerciseResult(@Path(value = "id") id: Long, @Body body: RequestBody): Observable<ExerciseResultResponse>

    @POST("$VERSION_1/exercise_feedbacks")
    fun postExerciseFeedback(@Body feedback: ExerciseFeedback): Observable<ExerciseFeedbackResponse>

    @POST("$VERSION_1/exercise_results")
    fun postExerciseResult(@Body result: ExerciseResult): Observable<ExerciseResultResponse>

    @GET("$VERSION_2/activity_item_tasks/current")
    fun getCurrentActivityItemTasks(): Observable<ActivityItemTaskResponse>

    @POST("$VERSION_2/activity_item_tasks/{id}/activity_item_results")
    fun postActivityItemResults(@Path(value = "id") activityItemTaskId: Long, @Body body: ActivityTaskResultRequestBody): Observable<ActivityItemTaskResponse>

    @POST("$VERSION_2/patients/data_source_integrations")
    fun generatePartnerUuid(): Observable<DataSourceIntegrationsWrapper>

    @POST("$VERSION_2/chat_tokens")
    fun requestChatTokens(): Single<ChatTokensWrapper>

    /**
     * The include[] pairs are fixed in the path, and Retrofit appends lang after them, as in
     * ?include[]=videos&include[]=address&lang=de.
     */
    @GET("$VERSION_2/clinic?include[]=videos&include[]=address")
    fun getBetterIn(@Query(GET_KEY_LANGUAGE) lang: String): Observable<BetterInWrapper>

    @GET("$VERSION_2/conversion_rules")
    fun getConversionRules(): Observable<ConversionRulesResponse>

    /**
     * Declared with Unit, so the caller gets no typed reply object.
     */
    @POST("$VERSION_2/user_feedback")
    fun sendUserFeedback(@Body userFeedback: UserFeedbackItemPayloadWrapper): Observable<Unit>
}
