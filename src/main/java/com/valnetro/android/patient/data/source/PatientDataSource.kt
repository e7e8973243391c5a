/*
 * Declares the patient operations for login and logout, profile, terms, therapy plans, exercises,
 * activity items, conversion rules, partner integrations, app feedback and chat tokens, all as
 * RxJava streams. Results and failures reach callers through the returned stream. Only
 * getAllCategories and requestChatTokens return Single, which delivers exactly one value or an
 * error; every other method returns Observable.
 */
package com.valnetro.android.patient.data.source

import com.valnetro.android.patient.betterin.data.BetterInWrapper
import com.valnetro.android.patient.data.Category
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
import java.util.Date

interface PatientDataSource {

    /**
     * Email and password go in as plain strings; the outcome arrives as a LoginResponse.
     */
    fun login(email: String, password: String): Observable<LoginResponse>

    fun getProfile(): Observable<Profile>

    /**
     * Emits Any, so callers get no typed result back; patchProfilePassword, by contrast, emits the
     * updated Profile.
     */
    fun changeProfile(profile: Profile): Observable<Any>

    fun patchProfilePassword(passwordUpdate: PasswordUpdate): Observable<Profile>

    fun getTerms(): Observable<Terms>

    /**
     * Takes only the Terms.Type, not a whole Terms object.
     */
    fun putTerms(termType: Terms.Type): Observable<Empty>

    fun getTherapyPlans(): Observable<ArrayList<TherapyPlan>>

    /**
     * Takes a plan id plus a point in time and emits a single TherapyPlan, unlike getTherapyPlans,
     * which emits a list.
     */
    fun getTherapyPlansForWeek(therapyPlanId: Long, time: Date): Observable<TherapyPlan>

    fun getTherapyPlan(therapyPlanId: Long): Observable<TherapyPlan>

    fun getExerciseConfig(id: Long): Observable<ExerciseConfig>

    fun getAllCategories(): Single<List<Category>>

    fun logout(): Observable<LogoutResponse>

    /**
     * Looks up results by week number; getActivityItemResultsByDate is the variant keyed by a date
     * string.
     */
    fun getActivityItemResultsByDay(therapyPlanId: Long,
                                    week: Int): Observable<ActivityItemResultResponse>

    fun getActivityItemResultsByDate(therapyPlanId: Long,
                                     date: String): Observable<ActivityItemResultResponse>

    fun getCurrentActivityItemTasks(): Observable<ActivityItemTaskResponse>

    /**
     * Emits an ActivityItemTaskResponse, the same type as getCurrentActivityItemTasks, rather than
     * a result response.
     */
    fun postActivityItemResults(activityItemTaskId: Long,
                                activityItemResults: ActivityTaskResultRequestBody): Observable<ActivityItemTaskResponse>

    fun postExerciseResult(exerciseResult: ExerciseResult): Observable<ExerciseResultResponse>

    /**
     * Identifies the result by its id and attaches an uploaded uuid, instead of sending a whole
     * ExerciseResult.
     */
    fun patchExerciseResult(exerciseResultId: Long, uploadedUuid: String): Observable<ExerciseResultResponse>

    fun postExerciseFeedback(exerciseFeedback: ExerciseFeedback): Observable<ExerciseFeedbackResponse>

    fun getConversionRules(): Observable<ConversionRulesResponse>

    fun getBetterIn(): Observable<BetterInWrapper>

    fun generatePartnerUuid(): Observable<DataSourceIntegrationsWrapper>

    /**
     * Emits Unit, so only completion or an error carries meaning.
     */
    fun saveUserAppFeedback(userFeedback: UserFeedbackItemPayloadWrapper): Observable<Unit>

    fun requestChatTokens(): Single<ChatTokensWrapper>
}
