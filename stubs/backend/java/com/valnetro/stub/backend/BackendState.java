/*
 * Stand-in for the app's REST backend (not available): the in-memory state of BackendServer and the work of
 * each endpoint. Seeded from seed.json: one patient, one therapy plan whose weeks are counted from
 * (server start - days_since_start), exercise configs, categories, terms, clinic, conversion rules, chat
 * tokens. JSON keys are those the app's data classes read (Gson LOWER_CASE_WITH_UNDERSCORES).
 * BackendServer calls every method while holding this object's lock.
 */
package com.valnetro.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Answers each endpoint from a deep copy of the seed, so profile, password and terms changes touch
 * only that copy; Reply carries status, body and extra headers back. Posted exercise results,
 * exercise feedback, step entries and user feedback are kept in arrival order and share one id
 * counter starting at 5001. Every week-based answer goes through weekOf, counted from the start
 * date fixed at construction, and exerciseDays rebuilds a week's schedule on each call, then marks
 * items completed from stored results. Tokens exist only after a successful login and are dropped
 * on logout.
 */
public final class BackendState {

    /** Status, JSON body and extra headers of one answer. */
    public static final class Reply {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        /** The error body the app reads: {"message": ..., "details": ...}. */
        static Reply error(int status, String message, String details) {
            JsonObject body = new JsonObject();
            body.addProperty("message", message);
            body.addProperty("details", details);
            return new Reply(status, body);
        }
    }

    private static final DateTimeFormatter APP_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS]Z");

    private final JsonObject seed;
    private final JsonObject patient;
    private final JsonObject plan;
    private final LocalDate planStart;
    private final Set<String> tokens = new HashSet<>();
    private final List<JsonObject> exerciseResults = new ArrayList<>();
    private final List<JsonObject> exerciseFeedbacks = new ArrayList<>();
    private final List<JsonObject> stepEntries = new ArrayList<>();
    private final List<JsonObject> userFeedback = new ArrayList<>();
    private String partnerUserUuid;
    private long nextId = 5001;

    BackendState(JsonObject seed) {
        this.seed = seed.deepCopy();
        this.patient = this.seed.getAsJsonObject("patient");
        this.plan = this.seed.getAsJsonObject("therapy_plan");
        this.planStart = LocalDate.now().minusDays(plan.get("days_since_start").getAsLong());
    }

    public String login() {
        return profileJson().get("email").getAsString();
    }

    public String password() {
        return patient.get("password").getAsString();
    }

    /** The exercise results posted so far, as stored (with video_uuid once patched); read back by tests. */
    public List<JsonObject> exerciseResults() {
        return exerciseResults;
    }

    boolean isSignedIn(String token) {
        return token != null && tokens.contains(token);
    }

    // ---- v1 session, profile, terms

    /** The login is the email (any case) or the caspar_id; a wrong one or a wrong password gets 422. */
    Reply login(JsonObject body) {
        JsonObject session = object(body, "session");
        String login = string(session, "login");
        String password = string(session, "password");
        JsonObject profile = profileJson();
        boolean known = login != null && (login.trim().equalsIgnoreCase(string(profile, "email"))
                || login.trim().equals(string(profile, "caspar_id")));
        if (!known || !password().equals(password)) {
            return Reply.error(422, "Invalid credentials", "The email or the password is wrong.");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        JsonObject reply = new JsonObject();
        reply.addProperty("token", token);
        reply.addProperty("user_type", "patient");
        reply.addProperty("login", string(profile, "email"));
        reply.addProperty("expires_at", Instant.now().plus(30, ChronoUnit.DAYS).toEpochMilli());
        reply.add("password_reset", patient.get("password_reset"));
        reply.add("accepted_caspar_terms", patient.get("accepted_caspar_terms"));
        reply.add("clinic", seed.get("clinic"));
        reply.add("uuid", profile.get("uuid"));
        return Reply.ok(reply);
    }

    Reply logout(String token) {
        tokens.remove(token);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "ok");
        return Reply.ok(reply);
    }

    Reply profile() {
        return Reply.ok(profileJson().deepCopy());
    }

    /** {"profile": {email, phone, address_attrs: {street, street_number, postal_code, city}}}; absent keys stay. */
    Reply changeProfile(JsonObject body) {
        JsonObject changes = object(body, "profile");
        if (changes == null) return Reply.error(422, "Profile not saved", "The body has no profile.");
        String email = string(changes, "email");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.error(422, "Profile not saved", "The email address is not valid.");
        }
        JsonObject profile = profileJson();
        copy(changes, profile, "email", "phone");
        JsonObject address = object(changes, "address_attrs") != null ? object(changes, "address_attrs") : object(changes, "address");
        if (address != null) copy(address, profile.getAsJsonObject("address"), "street", "street_number", "postal_code", "city");
        return Reply.ok(profile.deepCopy());
    }

    /** {"password_update": {password, password_confirmation}}: 8 to 72 characters, both equal. */
    Reply changePassword(JsonObject body) {
        JsonObject update = object(body, "password_update");
        String password = string(update, "password");
        if (password == null || !password.equals(string(update, "password_confirmation"))) {
            return Reply.error(422, "Password not changed", "The password and its confirmation differ.");
        }
        if (password.length() < 8 || password.length() > 72) {
            return Reply.error(422, "Password not changed", "The password needs 8 to 72 characters.");
        }
        patient.addProperty("password", password);
        patient.addProperty("password_reset", false);
        return Reply.ok(profileJson().deepCopy());
    }

    Reply terms(String lang) {
        JsonObject texts = seed.getAsJsonObject("terms");
        JsonObject reply = (texts.has(lang) ? texts.getAsJsonObject(lang) : texts.getAsJsonObject("en")).deepCopy();
        reply.add("accepted_caspar_terms", patient.get("accepted_caspar_terms"));
        reply.add("accepted_clinic_terms", patient.get("accepted_clinic_terms"));
        return Reply.ok(reply);
    }

    /** {"type": "clinic"} or {"type": "caspar"}. */
    Reply acceptTerms(JsonObject body) {
        String type = string(body, "type");
        if (!"clinic".equals(type) && !"caspar".equals(type)) {
            return Reply.error(422, "Terms not accepted", "type must be clinic or caspar.");
        }
        patient.addProperty("accepted_" + type + "_terms", true);
        return Reply.ok(new JsonObject());
    }

    private boolean termsAccepted() {
        return patient.get("accepted_caspar_terms").getAsBoolean() && patient.get("accepted_clinic_terms").getAsBoolean();
    }

    // ---- v1 therapy plan, exercise configs, results, feedback

    Reply categories() {
        JsonObject reply = new JsonObject();
        reply.add("collection", seed.get("categories"));
        return Reply.ok(reply);
    }

    /** {"collection": [plan of the current week]}, with a terms-updated header while terms are unaccepted. */
    Reply therapyPlans() {
        JsonArray collection = new JsonArray();
        collection.add(planJson(weekOf(LocalDate.now())));
        JsonObject body = new JsonObject();
        body.add("collection", collection);
        Reply reply = Reply.ok(body);
        if (!termsAccepted()) reply.headers.put("terms-updated", "true");
        return reply;
    }

    /** week_date (yyyy-MM-dd) picks the plan week holding that day; without it, the current week. */
    Reply therapyPlan(long id, String weekDate) {
        if (id != plan.get("id").getAsLong()) return Reply.error(404, "Not found", "No therapy plan " + id);
        LocalDate day;
        try {
            day = weekDate == null ? LocalDate.now() : LocalDate.parse(weekDate);
        } catch (DateTimeParseException e) {
            return Reply.error(422, "Invalid week_date", "week_date must be yyyy-MM-dd.");
        }
        return Reply.ok(planJson(weekOf(day)));
    }

    Reply exerciseConfig(long id) {
        JsonObject config = config(id);
        return config == null ? Reply.error(404, "Not found", "No exercise config " + id) : Reply.ok(config);
    }

    /** {"exercise_result": {exercise_config_id, session_number, sets_count, started_at, finished_at | aborted_at, ...}}. */
    Reply postExerciseResult(JsonObject body) {
        JsonObject result = object(body, "exercise_result");
        if (result == null || !result.has("exercise_config_id") || config(result.get("exercise_config_id").getAsLong()) == null) {
            return Reply.error(422, "Result not saved", "exercise_config_id names no exercise config.");
        }
        if (time(string(result, "started_at")) == null
                || (time(string(result, "finished_at")) == null && time(string(result, "aborted_at")) == null)) {
            return Reply.error(422, "Result not saved", "started_at and finished_at or aborted_at are needed.");
        }
        result = result.deepCopy();
        result.addProperty("id", nextId++);
        exerciseResults.add(result);
        return new Reply(201, exerciseResultReply(result));
    }

    /** {"exercise_result": {"video_uuid": key}} once the video is uploaded. */
    Reply patchExerciseResult(long id, JsonObject body) {
        JsonObject result = find(exerciseResults, id);
        if (result == null) return Reply.error(404, "Not found", "No exercise result " + id);
        String videoUuid = string(object(body, "exercise_result"), "video_uuid");
        if (videoUuid == null) return Reply.error(422, "Result not changed", "video_uuid is missing.");
        result.addProperty("video_uuid", videoUuid);
        result.addProperty("with_video", true);
        return Reply.ok(exerciseResultReply(result));
    }

    private JsonObject exerciseResultReply(JsonObject result) {
        JsonObject formFields = new JsonObject();
        formFields.addProperty("key", "exercise_results/" + result.get("id").getAsLong() + "/${filename}");
        JsonObject uploadToken = new JsonObject();
        uploadToken.add("form_fields", formFields);
        JsonObject reply = new JsonObject();
        reply.add("id", result.get("id"));
        reply.add("upload_token", uploadToken);
        return reply;
    }

    /** {"exercise_feedback": {exercise_result_id, session_valuation, patient_conditions, pain_level, message}}. */
    Reply postExerciseFeedback(JsonObject body) {
        JsonObject feedback = object(body, "exercise_feedback");
        if (feedback == null || !feedback.has("exercise_result_id")
                || find(exerciseResults, feedback.get("exercise_result_id").getAsLong()) == null) {
            return Reply.error(422, "Feedback not saved", "exercise_result_id names no exercise result.");
        }
        JsonArray levels = seed.getAsJsonArray("pain_levels");
        int pain = feedback.has("pain_level") ? feedback.get("pain_level").getAsInt() : 0;
        if (pain < 0 || pain >= levels.size()) {
            return Reply.error(422, "Feedback not saved", "pain_level must be 0 to " + (levels.size() - 1) + ".");
        }
        JsonObject painLevel = levels.get(pain).getAsJsonObject().deepCopy();
        painLevel.addProperty("numeric_value", pain);
        JsonObject saved = new JsonObject();
        saved.addProperty("id", nextId++);
        saved.add("exercise_result_id", feedback.get("exercise_result_id"));
        saved.addProperty("session_valuation", feedback.has("session_valuation") ? feedback.get("session_valuation").getAsInt() : 0);
        saved.add("patient_conditions", feedback.has("patient_conditions") ? feedback.get("patient_conditions") : new JsonArray());
        saved.add("pain_level", painLevel);
        if (feedback.has("message")) saved.add("message", feedback.get("message"));
        exerciseFeedbacks.add(saved);
        return new Reply(201, saved);
    }

    /** Not called by the app: lets runs and tests read back the feedback they sent. */
    Reply exerciseFeedbacks() {
        JsonObject reply = new JsonObject();
        reply.add("collection", toArray(exerciseFeedbacks));
        return Reply.ok(reply);
    }

    // ---- v2 steps, integrations, chat, clinic, conversion rules, user feedback

    Reply currentActivityItemTask() {
        JsonObject reply = new JsonObject();
        reply.add("data", taskJson(weekOf(LocalDate.now())));
        return Reply.ok(reply);
    }

    /** {"data": {"type": "activity_item_result", "attributes": {submission_time, steps}}}; counted on that day. */
    Reply postActivityItemResult(long taskId, JsonObject body) {
        if (taskId != task().get("id").getAsLong()) return Reply.error(404, "Not found", "No activity item task " + taskId);
        JsonObject attributes = object(object(body, "data"), "attributes");
        String time = string(attributes, "submission_time") != null ? string(attributes, "submission_time") : string(attributes, "effective_date_time");
        OffsetDateTime submitted = time(time);
        JsonElement steps = attributes == null ? null : attributes.has("steps") ? attributes.get("steps") : attributes.get("value");
        if (submitted == null || steps == null || steps.getAsLong() < 0) {
            return Reply.error(422, "Steps not saved", "submission_time and a steps count of 0 or more are needed.");
        }
        LocalDate day = submitted.atZoneSameInstant(ZoneId.systemDefault()).toLocalDate();
        JsonObject entry = new JsonObject();
        entry.addProperty("id", nextId++);
        entry.addProperty("date", day.toString());
        entry.addProperty("steps", steps.getAsLong());
        stepEntries.add(entry);
        JsonObject reply = new JsonObject();
        reply.add("data", taskJson(weekOf(day)));
        return new Reply(201, reply);
    }

    /** group_by=day: one entry a day with the steps of that day summed, within week_number when given. */
    Reply activityItemResults(long planId, String groupBy, String weekNumber) {
        if (planId != plan.get("id").getAsLong()) return Reply.error(404, "Not found", "No therapy plan " + planId);
        if (!"day".equals(groupBy)) return Reply.error(422, "Unsupported grouping", "group_by must be day.");
        Map<LocalDate, Long> perDay = new TreeMap<>();
        for (JsonObject entry : stepEntries) {
            LocalDate day = LocalDate.parse(entry.get("date").getAsString());
            if (weekNumber == null || Integer.parseInt(weekNumber) == weekOf(day)) {
                perDay.merge(day, entry.get("steps").getAsLong(), Long::sum);
            }
        }
        JsonArray data = new JsonArray();
        perDay.forEach((day, steps) -> {
            JsonObject attributes = new JsonObject();
            attributes.add("single_therapy_plan_id", plan.get("id"));
            attributes.addProperty("submission_date", day.toString());
            attributes.addProperty("week_number", weekOf(day));
            attributes.addProperty("steps", steps);
            attributes.add("steps_goal", task().get("steps_goal_daily"));
            data.add(resource(day.toString(), "activity_item_result", attributes));
        });
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return Reply.ok(reply);
    }

    /** The patient's partner uuid for the wearables connector: made on the first call, the same after. */
    Reply dataSourceIntegration() {
        if (partnerUserUuid == null) partnerUserUuid = UUID.randomUUID().toString();
        JsonObject attributes = new JsonObject();
        attributes.addProperty("partner_user_uuid", partnerUserUuid);
        JsonObject reply = new JsonObject();
        reply.add("data", resource("1", "data_source_integration", attributes));
        return new Reply(201, reply);
    }

    Reply chatTokens() {
        JsonObject reply = new JsonObject();
        reply.add("data", resource("1", "chat_tokens", seed.getAsJsonObject("chat_tokens").deepCopy()));
        return new Reply(201, reply);
    }

    /** include[] (joined with commas) names the parts to add: videos, address. */
    Reply clinic(String include) {
        JsonObject attributes = seed.getAsJsonObject("better_in").deepCopy();
        String id = attributes.remove("id").getAsString();
        if (!include.contains("videos")) attributes.remove("videos");
        if (!include.contains("address")) attributes.remove("address");
        JsonObject reply = new JsonObject();
        reply.add("data", resource(id, "clinic", attributes));
        return Reply.ok(reply);
    }

    Reply conversionRules() {
        JsonArray data = new JsonArray();
        for (JsonElement rule : seed.getAsJsonArray("conversion_rules")) {
            JsonObject attributes = rule.getAsJsonObject().deepCopy();
            int id = attributes.remove("id").getAsInt();
            data.add(resource(id, "conversion_rule", attributes));
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return Reply.ok(reply);
    }

    /** {"data": {"attributes": {"payload": {app_id, build_code, date, device_model, feedback, os_version, user_uuid}}}}. */
    Reply postUserFeedback(JsonObject body) {
        JsonObject payload = object(object(object(body, "data"), "attributes"), "payload");
        String text = string(payload, "feedback");
        if (text == null || text.isEmpty()) return Reply.error(422, "Feedback not saved", "feedback is empty.");
        JsonObject attributes = new JsonObject();
        attributes.add("payload", payload.deepCopy());
        JsonObject saved = resource(nextId++, "user_feedback", attributes);
        userFeedback.add(saved);
        JsonObject reply = new JsonObject();
        reply.add("data", saved);
        return new Reply(201, reply);
    }

    /** Not called by the app: lets runs and tests read back the feedback they sent. */
    Reply userFeedback() {
        JsonObject reply = new JsonObject();
        reply.add("data", toArray(userFeedback));
        return Reply.ok(reply);
    }

    // ---- the plan, week by week

    /** Week 1 holds the plan's first 7 days; days before the start give 0 or less. */
    int weekOf(LocalDate day) {
        return (int) Math.floorDiv(ChronoUnit.DAYS.between(planStart, day), 7) + 1;
    }

    private JsonObject planJson(int week) {
        int weeks = plan.get("weeks").getAsInt();
        LocalDate end = planStart.plusDays(7L * weeks - 1);
        LocalDate today = LocalDate.now();
        JsonObject json = new JsonObject();
        json.add("id", plan.get("id"));
        json.add("feedback", plan.get("feedback"));
        json.addProperty("start_date", planStart.toString());
        json.addProperty("end_date", end.toString());
        json.addProperty("week_num", week);
        json.addProperty("state", today.isBefore(planStart) ? "pending" : today.isAfter(end) ? "finished" : "executing");
        json.add("exercise_days", week >= 1 && week <= weeks ? exerciseDays(week) : new JsonArray());
        JsonArray tasks = new JsonArray();
        if (week >= 1 && week <= weeks) tasks.add(task());
        json.add("activity_item_tasks", tasks);
        return json;
    }

    /**
     * The schedule of one week: an exercise item once per listed week day and session, an education item
     * (knowledge, relaxing) once per session for the whole week. A finished exercise result completes the
     * matching day (same config, the day it finished, the same session first); for education, any day of
     * that week. Otherwise today's items are active, earlier ones missed, later ones pending.
     */
    private JsonArray exerciseDays(int week) {
        LocalDate weekStart = planStart.plusDays(7L * (week - 1));
        LocalDate today = LocalDate.now();
        List<JsonObject> days = new ArrayList<>();
        JsonArray schedule = plan.getAsJsonArray("schedule");
        for (int index = 0; index < schedule.size(); index++) {
            JsonObject item = schedule.get(index).getAsJsonObject();
            JsonObject config = config(item.get("exercise_config_id").getAsLong());
            boolean education = "education".equals(string(config, "kind"));
            JsonArray offsets = education ? new JsonArray() : item.getAsJsonArray("week_days");
            if (education) offsets.add(0);
            int sessions = item.has("sessions") ? item.get("sessions").getAsInt() : 1;
            for (JsonElement offset : offsets) {
                for (int session = 1; session <= sessions; session++) {
                    LocalDate date = weekStart.plusDays(offset.getAsInt());
                    JsonObject day = new JsonObject();
                    day.addProperty("id", ((week * 100L + index) * 10 + offset.getAsInt()) * 10 + session);
                    day.add("exercise_id", config.get("exercise_id"));
                    day.add("exercise_config_id", config.get("id"));
                    day.addProperty("session_number", session);
                    day.add("title", config.get("title"));
                    day.addProperty("week_num", week);
                    day.add("duration", config.get("duration"));
                    day.add("thumbnail_url", config.getAsJsonObject("video_urls").get("thumb"));
                    day.add("feedback", plan.get("feedback"));
                    day.addProperty("date", date.toString());
                    day.add("exercise_kind", config.get("kind"));
                    LocalDate first = education ? weekStart : date;
                    LocalDate last = education ? weekStart.plusDays(6) : date;
                    day.addProperty("status", today.isBefore(first) ? "pending" : today.isAfter(last) ? "missed" : "active");
                    day.addProperty("performable", !today.isBefore(first));
                    days.add(day);
                }
            }
        }
        for (JsonObject result : exerciseResults) {
            OffsetDateTime finished = time(string(result, "finished_at"));
            if (finished == null) continue;
            LocalDate done = finished.atZoneSameInstant(ZoneId.systemDefault()).toLocalDate();
            JsonObject match = null;
            for (JsonObject day : days) {
                boolean sameItem = day.get("exercise_config_id").equals(result.get("exercise_config_id"))
                        && !"completed".equals(string(day, "status"))
                        && ("education".equals(string(day, "exercise_kind")) ? weekOf(done) == week : string(day, "date").equals(done.toString()));
                if (!sameItem) continue;
                if (day.get("session_number").equals(result.get("session_number"))) {
                    match = day;
                    break;
                }
                if (match == null) match = day;
            }
            if (match != null) match.addProperty("status", "completed");
        }
        return toArray(days);
    }

    private JsonObject task() {
        return plan.getAsJsonObject("activity_item_task");
    }

    /** {id, type, attributes: {id, week_number, steps_submitted}}: the steps of that plan week. */
    private JsonObject taskJson(int week) {
        long submitted = 0;
        for (JsonObject entry : stepEntries) {
            if (weekOf(LocalDate.parse(entry.get("date").getAsString())) == week) submitted += entry.get("steps").getAsLong();
        }
        JsonObject attributes = new JsonObject();
        attributes.add("id", task().get("id"));
        attributes.addProperty("week_number", week);
        attributes.addProperty("steps_submitted", submitted);
        return resource(task().get("id").getAsLong(), "activity_item_task", attributes);
    }

    // ---- helpers

    private JsonObject profileJson() {
        return patient.getAsJsonObject("profile");
    }

    private JsonObject config(long id) {
        for (JsonElement config : seed.getAsJsonArray("exercise_configs")) {
            if (config.getAsJsonObject().get("id").getAsLong() == id) return config.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject find(List<JsonObject> list, long id) {
        for (JsonObject item : list) {
            if (item.get("id").getAsLong() == id) return item;
        }
        return null;
    }

    /** A JSON:API style resource {id, type, attributes}; id a string or a number as the app's class has it. */
    private static JsonObject resource(Object id, String type, JsonObject attributes) {
        JsonObject resource = new JsonObject();
        resource.add("id", id instanceof String ? new JsonPrimitive((String) id) : new JsonPrimitive((Number) id));
        resource.addProperty("type", type);
        resource.add("attributes", attributes);
        return resource;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static JsonObject object(JsonObject parent, String key) {
        return parent != null && parent.has(key) && parent.get(key).isJsonObject() ? parent.getAsJsonObject(key) : null;
    }

    private static String string(JsonObject parent, String key) {
        return parent != null && parent.has(key) && parent.get(key).isJsonPrimitive() ? parent.get(key).getAsString() : null;
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key) && !from.get(key).isJsonNull()) to.add(key, from.get(key));
        }
    }

    /** The app sends yyyy-MM-dd'T'HH:mm:ssZ in UTC (+0000); ISO offsets (+00:00, Z) are taken too. */
    private static OffsetDateTime time(String text) {
        if (text == null) return null;
        try {
            return OffsetDateTime.parse(text, APP_TIME);
        } catch (DateTimeParseException e) {
            try {
                return OffsetDateTime.parse(text);
            } catch (DateTimeParseException e2) {
                return null;
            }
        }
    }
}
