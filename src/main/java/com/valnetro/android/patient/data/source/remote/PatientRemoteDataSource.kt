/*
 * Implements the patient data source on top of a remote HTTP API, mostly by forwarding each call
 * to a PatientApi built by the factory and returning its Rx stream. There are two API instances:
 * one without a token, built at construction and used only for login, and an authenticated one
 * created lazily from the stored token and reused until login clears it. Some responses are
 * adjusted before callers see them. Profile addresses are normalized, exercise days take the
 * plan's feedback flag, and exercise configs gain equipment titles from a cached category list.
 */
package com.valnetro.android.patient.data.source.remote

import com.valnetro.android.patient.betterin.data.BetterInWrapper
import com.valnetro.android.patient.data.Category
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
import com.valnetro.android.patient.data.Session
import com.valnetro.android.patient.data.Terms
import com.valnetro.android.patient.data.TherapyPlan
import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.data.source.TokenDataSource
import com.valnetro.android.patient.inapprating.data.UserFeedbackItemPayloadWrapper
import com.valnetro.android.patient.messaging.data.ChatTokensWrapper
import com.valnetro.android.patient.patientactivity.ActivityItemResultResponse
import com.valnetro.android.patient.patientactivity.ActivityItemTaskResponse
import com.valnetro.android.patient.patientactivity.ActivityTaskResultRequestBody
import com.valnetro.android.patient.patientactivity.ConversionRulesResponse
import com.valnetro.android.patient.garlerex.DataSourceIntegrationsWrapper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import javax.inject.Named
import okhttp3.MediaType
import okhttp3.RequestBody

class PatientRemoteDataSource(
        @param:Named("apiBaseUrl") private val baseUrl: String,
        private val patientApiFactory: PatientApiFactory,
        private val tokenLocalDataSource: TokenDataSource,
        private val apiLanguageProvider: APILanguageProvider) : PatientDataSource {

    companion object {
        private const val DATE_FORMAT_THERAPY_DAYS = "yyyy-MM-dd"
        private const val FORM_DATA_NAME_VIDEO = "video"
        private const val CONTENT_TYPE_FORM_DATA = "multipart/form-data"
        private const val CONTENT_TYPE_JSON = "application/json"
    }

    /**
     * Built once with no token, so it serves only the login call.
     */
    private val patientApi = patientApiFactory.create(baseUrl)
    /**
     * Filled after the first successful category fetch and reused from then on; login does not
     * reset it.
     */
    private var allCategories: List<Category>? = null
    /**
     * Null until the first authenticated call needs it, and set back to null by login.
     */
    private var authenticatedPatientApi: PatientApi? = null

    override fun login(login: String, password: String): Observable<LoginResponse> {
        // Dropping the client makes the next authenticated call rebuild it with whatever token
        // tokenLocalDataSource holds at that moment.
        authenticatedPatientApi = null
        return patientApi.login(Credentials(Session(login, password)))
    }

    override fun logout(): Observable<LogoutResponse> {
        return getAuthenticatedPatientApi().logout()
    }

    override fun getProfile(): Observable<Profile> {
        // Mutates the emitted profile in place. address_attrs copies address before the null
        // check, so a missing address leaves both fields with separate empty Address objects,
        // while a present one leaves both pointing at the same object.
        return getAuthenticatedPatientApi().getProfile().doOnNext {
            it.address_attrs = it.address
            if (it.address == null) {
                it.address = Profile.Address()
            }
            if (it.address_attrs == null) {
                it.address_attrs = Profile.Address()
            }
            // Copies the nested country id into the flat field; it stays null when the address has
            // no country.
            it.address?.country_id = it.address?.country?.id
        }
    }

    override fun patchProfilePassword(passwordUpdate: PasswordUpdate): Observable<Profile> {
        return getAuthenticatedPatientApi().patchProfilePassword(passwordUpdate)
    }

    override fun getTherapyPlans(): Observable<ArrayList<TherapyPlan>> {
        return getAuthenticatedPatientApi().getTherapyPlans(getLanguageValue())
    }

    override fun changeProfile(profile: Profile): Observable<Any> {
        // apply mutates the caller's profile, so the caller's object also ends up with
        // address_attrs set to address.
        return getAuthenticatedPatientApi().changeProfile(ProfileRequest(profile.apply {
            address_attrs = address
        })
        ,getLanguageValue())
    }

    override fun getTherapyPlan(id: Long): Observable<TherapyPlan> {
        return getAuthenticatedPatientApi()
                .getTherapyPlan(id, getLanguageValue())
                .doOnNext { therapyPlan ->
                    therapyPlan.exerciseDays?.forEach { exerciseDay ->
                        exerciseDay.isFeedbackEnabled = therapyPlan.feedback
                    }
                }
    }

    override fun getExerciseConfig(exerciseConfigId: Long): Observable<ExerciseConfig> {
        // combineLatest emits only once both sources have emitted, and the categories source emits
        // a single list, so each config is paired with that list.
        return Observable.combineLatest(
                getAuthenticatedPatientApi().getExerciseConfig(exerciseConfigId, getLanguageValue()),
                getAllCategories().toObservable(),
                BiFunction { exerciseConfig, categories ->
                    // Titles of the equipment sub-categories referenced by the config
                    val equipmentCategory =
                            categories.find { category -> category.code?.lowercase() == "equipment" }

                    // Example: equipment children with ids 3 and 7 and config categoryIds [7, 9]
                    // give a list holding only child 7's title. With no equipment category, or
                    // null categoryIds, the list is empty.
                    exerciseConfig.requiredEquipment = ArrayList<String>().apply {
                        equipmentCategory?.children?.forEach { childCategory ->
                            if (exerciseConfig.categoryIds?.contains(childCategory.id) == true) {
                                // A matching child with a null title throws here, which errors the
                                // combined stream.
                                add(childCategory.title!!)
                            }
                        }
                    }

                    exerciseConfig
                })
    }

    override fun postExerciseResult(exerciseResult: ExerciseResult): Observable<ExerciseResultResponse> {
        return getAuthenticatedPatientApi().postExerciseResult(exerciseResult)
    }

    override fun patchExerciseResult(id: Long, videoUuid: String): Observable<ExerciseResultResponse> {
        // Sends the raw JSON {"exercise_result":{"video_uuid":...}} instead of a serialized
        // object.
        return getAuthenticatedPatientApi().patchExerciseResult(
                id,
                createRequestBody("{\"exercise_result\":{\"video_uuid\":\"$videoUuid\"}}"))
    }

    override fun postExerciseFeedback(exerciseFeedback: ExerciseFeedback): Observable<ExerciseFeedbackResponse> {
        return getAuthenticatedPatientApi().postExerciseFeedback(exerciseFeedback)
    }

    override fun getTerms(): Observable<Terms> {
        return getAuthenticatedPatientApi().getTerms(getLanguageValue())
    }

    override fun putTerms(type: Terms.Type): Observable<Empty> {
        // The body carries the enum's string value under the key "type".
        return getAuthenticatedPatientApi().putTerms(createRequestBody("{\"type\":\"${type.value}\"}"))
    }

    /**
     * Synchronized so that concurrent first callers share one client instead of each building
     * their own. The token is read only when the client is created, so later token changes are not
     * seen until login resets it.
     */
    @Synchronized
    private fun getAuthenticatedPatientApi(): PatientApi {
        if (authenticatedPatientApi == null) {
            authenticatedPatientApi = patientApiFactory.create(
                    baseUrl = baseUrl,
                    token = tokenLocalDataSource.find()
            )
        }
        return authenticatedPatientApi!!
    }

    private fun getLanguageValue(): String {
        // Read on every call, so a locale change affects the next request.
        val locale = Locale.getDefault()
        return apiLanguageProvider.getValue(locale)
    }

    private fun createRequestBody(json: String): RequestBody {
        // Every hand-built JSON body goes out as application/json.
        return RequestBody.create(MediaType.parse(CONTENT_TYPE_JSON), json)
    }

    override fun getTherapyPlansForWeek(id: Long, week: Date): Observable<TherapyPlan> {
        // The week is sent as a year-month-day string formatted in the default time zone. A fresh
        // formatter is made per call. As in getTherapyPlan, each day takes the plan's feedback
        // flag.
        return getAuthenticatedPatientApi().getTherapyPlanForWeek(id, SimpleDateFormat(DATE_FORMAT_THERAPY_DAYS).format(week), getLanguageValue()).map {
            it.exerciseDays?.forEach { exerciseDay ->
                exerciseDay.isFeedbackEnabled = it.feedback
            }
            it
        }
    }

    override fun getAllCategories(): Single<List<Category>> {
        // The cache is checked when the method is called, so a Single obtained before the first
        // fetch completes still goes to the network.
        return if (allCategories != null) {
            Single.just(allCategories)
        } else {
            // doAfterSuccess stores the list only after a successful emission, so a failed fetch
            // leaves the cache empty and the next call retries.
            getAuthenticatedPatientApi().getCategories(getLanguageValue()).doAfterSuccess { allCategories = it.collection }.map { it.collection }
        }
    }

    override fun getConversionRules(): Observable<ConversionRulesResponse> =
            getAuthenticatedPatientApi().getConversionRules()

    override fun getCurrentActivityItemTasks(): Observable<ActivityItemTaskResponse> =
            getAuthenticatedPatientApi().getCurrentActivityItemTasks()

    override fun postActivityItemResults(activityItemTaskId: Long, body: ActivityTaskResultRequestBody): Observable<ActivityItemTaskResponse> =
            getAuthenticatedPatientApi().postActivityItemResults(activityItemTaskId, body)

    /**
     * Both result queries fix the grouping argument to "day". One is keyed by week number and the
     * other by a date string the caller has already formatted.
     */
    override fun getActivityItemResultsByDay(therapyPlanId: Long, weekNumber: Int): Observable<ActivityItemResultResponse> =
            getAuthenticatedPatientApi().getActivityItemResultsByDay(therapyPlanId, "day", weekNumber)

    override fun getActivityItemResultsByDate(therapyPlanId: Long, date: String): Observable<ActivityItemResultResponse> =
            getAuthenticatedPatientApi().getActivityItemResultsByDate(therapyPlanId, "day", date)


    override fun generatePartnerUuid(): Observable<DataSourceIntegrationsWrapper> = getAuthenticatedPatientApi().generatePartnerUuid()

    override fun getBetterIn(): Observable<BetterInWrapper> = getAuthenticatedPatientApi().getBetterIn(getLanguageValue())

    override fun saveUserAppFeedback(userFeedback: UserFeedbackItemPayloadWrapper): Observable<Unit> =
            getAuthenticatedPatientApi().sendUserFeedback(userFeedback)

    override fun requestChatTokens(): Single<ChatTokensWrapper> =
            getAuthenticatedPatientApi().requestChatTokens()
}
