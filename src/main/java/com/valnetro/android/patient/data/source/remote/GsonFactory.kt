/*
 * Builds the Gson used for the remote API. Field names are mapped to snake_case, and custom
 * adapters wrap outgoing password, exercise-result and feedback bodies inside a named root object.
 * Dates are parsed from epoch millis or text, and the therapy plan list is unwrapped from its
 * enclosing object. stringFormatter is field-injected and read inside create(), so create() must
 * run only after injection, or the lateinit access throws.
 */
package com.valnetro.android.patient.data.source.remote

import com.valnetro.android.patient.data.ExerciseFeedback
import com.valnetro.android.patient.data.ExerciseResult
import com.valnetro.android.patient.data.PasswordUpdate
import com.valnetro.android.patient.data.TherapyPlan
import com.valnetro.android.patient.text.StringFormatter
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class GsonFactory @Inject constructor() {

    @Inject
    lateinit var stringFormatter: StringFormatter

    fun create(): Gson {
        // Gson matches this exact generic type, so only values typed as ArrayList<TherapyPlan> are
        // routed to TherapyPlansDeserializer.
        val therapyPlansType = object : TypeToken<ArrayList<TherapyPlan>>() {}.type

        return GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(PasswordUpdate::class.java, PasswordUpdateSerializer())
            .registerTypeAdapter(ExerciseResult::class.java, ExerciseResultSerializer(stringFormatter))
            .registerTypeAdapter(ExerciseFeedback::class.java, ExerciseFeedbackSerializer())
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .registerTypeAdapter(therapyPlansType, TherapyPlansDeserializer())
            .create()
    }

    companion object {
        /**
         * Text of exactly 10 characters is parsed with DATE_FORMAT; any other length uses this
         * pattern.
         */
        private const val ISO_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"
        const val DATE_FORMAT = "yyyy-MM-dd"

        /**
         * Builds a reduced Gson with snake_case naming and the date adapter only.
         * TherapyPlansDeserializer needs it because parsing the inner array with the full Gson
         * would route the same list type back to itself.
         */
        private fun createForDeserialize(): Gson {
            return GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(Date::class.java, DateDeserializer())
                .create()
        }
    }

    class PasswordUpdateSerializer : JsonSerializer<PasswordUpdate> {

        /**
         * Produces {"password_update": {"password": ..., "password_confirmation": ...}}.
         */
        override fun serialize(src: PasswordUpdate, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            val passwordUpdate = JsonObject()
            passwordUpdate.addProperty("password", src.password)
            passwordUpdate.addProperty("password_confirmation", src.passwordConfirmation)

            val root = JsonObject()
            root.add("password_update", passwordUpdate)
            return root
        }
    }

    class ExerciseResultSerializer(private val stringFormatter: StringFormatter) : JsonSerializer<ExerciseResult> {

        override fun serialize(src: ExerciseResult, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            val exerciseResult = JsonObject()

            exerciseResult.addProperty("exercise_config_id", src.exerciseConfigId)
            exerciseResult.addProperty("session_number", src.sessionNumber)
            exerciseResult.addProperty("sets_count", src.setsCount)
            exerciseResult.addProperty("with_video", src.withVideo)
            // video_uuid is left out entirely when null.
            src.videoUuid?.let { exerciseResult.addProperty("video_uuid", it) }
            // Only levels 1 to 5 inclusive are sent; 0 or 6, for example, leave the key out.
            if (src.intensityLevel in 1..5) {
                exerciseResult.addProperty("intensity_level", src.intensityLevel)
            }
            exerciseResult.addProperty("started_at", stringFormatter.getISOOffsetDateTimeTextAsUTC(src.startedAt))
            // Exactly one end time is sent: finished_at when finishedAt is set, otherwise
            // aborted_at. When finishedAt is null, abortedAt must be non-null, or the !! throws.
            src.finishedAt?.let { exerciseResult.addProperty("finished_at", stringFormatter.getISOOffsetDateTimeTextAsUTC(it)) }
                ?: run { exerciseResult.addProperty("aborted_at", stringFormatter.getISOOffsetDateTimeTextAsUTC(src.abortedAt!!)) }

            val root = JsonObject()
            root.add("exercise_result", exerciseResult)
            return root
        }
    }

    class ExerciseFeedbackSerializer : JsonSerializer<ExerciseFeedback> {

        override fun serialize(src: ExerciseFeedback, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            val exerciseFeedback = JsonObject()
            exerciseFeedback.addProperty("exercise_result_id", src.exerciseResultId)
            val sessionValuation = src.sessionValuation
            // A null valuation or any nonzero value is passed through as it is.
            if (sessionValuation == null || sessionValuation != 0) {
                exerciseFeedback.addProperty("session_valuation", sessionValuation)
            } else {
                // a valuation of 0 is sent as 1
                exerciseFeedback.addProperty("session_valuation", 1)
            }
            // Conditions are omitted when the list is empty. They are serialized with a fresh
            // default Gson, so neither snake_case naming nor this factory's adapters apply inside
            // them.
            if (src.patientConditions.size > 0) exerciseFeedback.add("patient_conditions", Gson().toJsonTree(src.patientConditions))
            // Negative pain levels are clamped, so -1 is sent as 0.
            if (src.painLevel >= 0) {
                exerciseFeedback.addProperty("pain_level", src.painLevel)
            } else {
                exerciseFeedback.addProperty("pain_level", 0)
            }
            // The message is omitted when it is null or empty.
            src.message?.let { if (it.isNotEmpty()) exerciseFeedback.addProperty("message", src.message) }

            val root = JsonObject()
            root.add("exercise_feedback", exerciseFeedback)
            return root
        }
    }

    class DateDeserializer : JsonDeserializer<Date> {

        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date {
            return try {
                // Tried first as epoch millis. JsonPrimitive.asLong also parses numeric strings,
                // so "1500000000000" in quotes becomes a Date too, while non-numeric text throws
                // NumberFormatException and falls through to text parsing.
                Date(json.asJsonPrimitive.asLong)
            } catch (e: NumberFormatException) {
                deserializeFromString(json)
            }
        }

        @Throws(JsonParseException::class)
        private fun deserializeFromString(json: JsonElement): Date = try {
            val dateString = json.asJsonPrimitive.asString

            if(dateString == null) throw JsonParseException("date value is null.")

            // A formatter is created per call using the default locale. DATE_FORMAT text carries
            // no zone, so a 10-character date is read as midnight in the device's default time
            // zone.
            val format = if (dateString.length == 10) SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
            else SimpleDateFormat(ISO_DATE_FORMAT, Locale.getDefault())
            format.parse(dateString)

        } catch (e: ParseException) {
            // ParseException is wrapped so that Gson callers see a single JsonParseException type.
            throw JsonParseException(e)
        }
    }

    class TherapyPlansDeserializer : JsonDeserializer<ArrayList<TherapyPlan>> {

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ArrayList<TherapyPlan> {
            // Expects a body such as {"therapy_plans": [...]}. A missing key or a non-array value
            // makes this cast throw.
            val jsonArray = json.asJsonObject.get("therapy_plans") as JsonArray
            val gson = GsonFactory.createForDeserialize()
            // typeOfT is the ArrayList<TherapyPlan> type the adapter was registered under, so the
            // result keeps that element type.
            return gson.fromJson(jsonArray, typeOfT)
        }
    }
}
