/*
 * Gives callers one entry point to trackers: it builds a TrackerManager2 from a Context and hands
 * every public call straight to it. It lists trackers, looks up one tracker by id, and starts a
 * tracker's activity. Alongside these it holds string constants: launch option keys and values,
 * and tracker id strings. The constructor is the only place the client is set, and no shown code
 * reassigns it, so every call on one instance goes through the same client. This class adds no
 * checks or changes of its own, so any exception a method declares can arise only from the client
 * call it makes.
 */
package com.samsung.android.sdk.shealth.tracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * This class is responsible for providing methods to assist developer in getting supported trackers and their corresponding tracker information,
 * and in starting tracker activities.
 */
public final class InternalTrackerManager {

    /**
     * Extra key for the Intent a caller passes to startActivity. For example,
     * intent.putExtra(LAUNCH_OPTION_KEY_LANDING_MENU, LAUNCH_OPTION_VALUE_TREND) adds the extra
     * "destination_menu" mapped to "trend". This class never reads or writes such extras itself,
     * so the caller must put them on the Intent before the call.
     */
    public static final String LAUNCH_OPTION_KEY_LANDING_MENU = "destination_menu";
    /**
     * Second extra key, "record_id". Unlike the landing-menu key, no value constant of this class
     * is built for it, so whatever value goes with it is chosen by the caller and passed through
     * untouched.
     */
    public static final String LAUNCH_OPTION_KEY_RECORD_ID = "record_id";

    /**
     * Option values, each a distinct lowercase string with words joined by underscores, such as
     * "auto_pause" and "input_data". Nothing here checks that a value sent with a key is one of
     * these, or that a key and value make a sensible pair; any such check happens past the client
     * call.
     */
    public static final String LAUNCH_OPTION_VALUE_TRACK = "track";
    public static final String LAUNCH_OPTION_VALUE_RECORD = "record";
    public static final String LAUNCH_OPTION_VALUE_TODAY = "today";
    public static final String LAUNCH_OPTION_VALUE_TREND = "trend";
    public static final String LAUNCH_OPTION_VALUE_TARGET = "target";
    public static final String LAUNCH_OPTION_VALUE_REWARD = "reward";
    public static final String LAUNCH_OPTION_VALUE_TOGETHER = "together";
    public static final String LAUNCH_OPTION_VALUE_ROUTE = "route";
    public static final String LAUNCH_OPTION_VALUE_PACER = "pacer";
    public static final String LAUNCH_OPTION_VALUE_AUTO_PAUSE = "auto_pause";
    public static final String LAUNCH_OPTION_VALUE_INPUT_DATA = "input_data";
    /**
     * The single delegate behind every public method. It is filled in the constructor, and no
     * shown code reassigns it. It is not final, so keeping it assigned once is a rule of this
     * class, not something the compiler enforces.
     */
    private TrackerManager2 trackerClient;

    /**
     * Tracker id strings that callers pass as the id argument of getTrackerInfo or the tracker
     * argument of startActivity. Every one starts with "com.samsung.android.shealth.tracker.". The
     * strings are compared as given, so the exact text, underscores and digits included, must
     * match what the client expects; renaming a constant is harmless, but editing its value
     * changes which tracker it refers to.
     */
    public static final String TRACKER_TREADMILL = "com.samsung.android.shealth.tracker.sport_treadmill_15005";
    /**
     * Measurement trackers such as this one end right after the shared prefix with a single word,
     * for example "bloodglucose", with no "sport_" part and no numeric suffix.
     */
    public static final String TRACKER_BLOOD_GLUCOSE = "com.samsung.android.shealth.tracker.bloodglucose";
    public static final String TRACKER_BLOOD_PRESSURE = "com.samsung.android.shealth.tracker.bloodpressure";
    public static final String TRACKER_HEART_RATE = "com.samsung.android.shealth.tracker.heartrate";
    /**
     * Sport ids add "sport_" after the prefix. The first few, such as running, walking, hiking and
     * cycling, end with the activity word alone, while most of those that follow also end with an
     * underscore and a number, for example "sport_golf_3001".
     */
    public static final String TRACKER_RUNNING = "com.samsung.android.shealth.tracker.sport_running";
    public static final String TRACKER_WALKING = "com.samsung.android.shealth.tracker.sport_walking";
    public static final String TRACKER_HIKING = "com.samsung.android.shealth.tracker.sport_hiking";
    public static final String TRACKER_CYCLING = "com.samsung.android.shealth.tracker.sport_cycling";
    public static final String TRACKER_PEDOMETER = "com.samsung.android.shealth.tracker.pedometer";
    public static final String TRACKER_SEARCH = "com.samsung.android.shealth.tracker.search";
    public static final String TRACKER_UV = "com.samsung.android.shealth.tracker.uv";
    public static final String TRACKER_SLEEP = "com.samsung.android.shealth.tracker.sleep";
    public static final String TRACKER_STRESS = "com.samsung.android.shealth.tracker.stress";
    public static final String TRACKER_SPO2 = "com.samsung.android.shealth.tracker.spo2";
    public static final String TRACKER_THERMO_HYGROMETER = "com.samsung.android.shealth.tracker.thermohygrometer";
    public static final String TRACKER_WEIGHT = "com.samsung.android.shealth.tracker.weight";
    public static final String TRACKER_WATER = "com.samsung.android.shealth.tracker.water";
    public static final String TRACKER_CAFFEINE = "com.samsung.android.shealth.tracker.caffeine";
    public static final String TRACKER_SPORT_OTHERS = "com.samsung.android.shealth.tracker.sport_others";
    public static final String TRACKER_FOOD = "com.samsung.android.shealth.tracker.food";
    /**
     * From here the sport ids all carry a trailing number. The constants are not sorted by that
     * number, so an id's place in this list says nothing about its suffix.
     */
    public static final String TRACKER_BASEBALL = "com.samsung.android.shealth.tracker.sport_baseball_2001";
    public static final String TRACKER_SOFTBALL = "com.samsung.android.shealth.tracker.sport_softball_2002";
    public static final String TRACKER_CRICKET = "com.samsung.android.shealth.tracker.sport_cricket_2003";
    public static final String TRACKER_GOLF = "com.samsung.android.shealth.tracker.sport_golf_3001";
    public static final String TRACKER_BOWLING = "com.samsung.android.shealth.tracker.sport_bowling_3003";
    public static final String TRACKER_SNOW_SHOEING = "com.samsung.android.shealth.tracker.sport_snow_shoeing_16009";
    public static final String TRACKER_AMERICAN_FOOTBALL = "com.samsung.android.shealth.tracker.sport_american_football_4006";
    public static final String TRACKER_HANDBALL = "com.samsung.android.shealth.tracker.sport_handball_4005";
    public static final String TRACKER_FOOTBALL = "com.samsung.android.shealth.tracker.sport_football_4004";
    public static final String TRACKER_BASKETBALL = "com.samsung.android.shealth.tracker.sport_basketball_4003";
    public static final String TRACKER_FIELD_HOCKEY = "com.samsung.android.shealth.tracker.sport_field_hockey_4001";
    public static final String TRACKER_RUGBY = "com.samsung.android.shealth.tracker.sport_rugby_4002";
    public static final String TRACKER_VOLLEYBALL = "com.samsung.android.shealth.tracker.sport_volleyball_5001";
    public static final String TRACKER_BEACH_VOLLEYBALL = "com.samsung.android.shealth.tracker.sport_beach_volleyball_5002";
    public static final String TRACKER_BADMINTON = "com.samsung.android.shealth.tracker.sport_badminton_6003";
    public static final String TRACKER_SQUASH = "com.samsung.android.shealth.tracker.sport_squash_6001";
    public static final String TRACKER_RACQUETBALL = "com.samsung.android.shealth.tracker.sport_racquetball_6005";
    public static final String TRACKER_TENNIS = "com.samsung.android.shealth.tracker.sport_tennis_6002";
    public static final String TRACKER_TABLE_TENNIS = "com.samsung.android.shealth.tracker.sport_table_tennis_6004";
    public static final String TRACKER_BOXING = "com.samsung.android.shealth.tracker.sport_boxing_7002";
    public static final String TRACKER_MARTIAL_ARTS = "com.samsung.android.shealth.tracker.sport_martial_arts_7003";
    public static final String TRACKER_BALLET = "com.samsung.android.shealth.tracker.sport_ballet_8001";
    public static final String TRACKER_BALLROOM_DANCE = "com.samsung.android.shealth.tracker.sport_ballroom_dance_8003";
    public static final String TRACKER_DANCING = "com.samsung.android.shealth.tracker.sport_dancing_8002";
    public static final String TRACKER_YOGA = "com.samsung.android.shealth.tracker.sport_yoga_9002";
    public static final String TRACKER_PILATES = "com.samsung.android.shealth.tracker.sport_pilates_9001";
    public static final String TRACKER_AEROBIC = "com.samsung.android.shealth.tracker.sport_aerobic_12001";
    public static final String TRACKER_STRETCHING = "com.samsung.android.shealth.tracker.sport_stretching_10001";
    public static final String TRACKER_FRISBEE = "com.samsung.android.shealth.tracker.sport_frisbee_11008";
    public static final String TRACKER_ARCHERY = "com.samsung.android.shealth.tracker.sport_archery_11004";
    public static final String TRACKER_HORSEBACK_RIDING = "com.samsung.android.shealth.tracker.sport_horseback_riding_11005";
    public static final String TRACKER_INLINE_SKATING = "com.samsung.android.shealth.tracker.sport_inline_skating_11001";
    public static final String TRACKER_ROLLER_SKATING = "com.samsung.android.shealth.tracker.sport_roller_skating_11009";
    public static final String TRACKER_HANG_GLIDING = "com.samsung.android.shealth.tracker.sport_hang_gliding_11002";
    public static final String TRACKER_MOUNTAIN_BIKING = "com.samsung.android.shealth.tracker.sport_mountain_biking_13004";
    public static final String TRACKER_ROCK_CLIMBING = "com.samsung.android.shealth.tracker.sport_rock_climbing_13002";
    public static final String TRACKER_BACKPACKING = "com.samsung.android.shealth.tracker.sport_backpacking_13003";
    public static final String TRACKER_ALPINE_SKIING = "com.samsung.android.shealth.tracker.sport_alpine_skiing_16008";
    public static final String TRACKER_CROSS_COUNTRY_SKIING = "com.samsung.android.shealth.tracker.sport_cross_country_skiing_16001";
    public static final String TRACKER_ICE_DANCING = "com.samsung.android.shealth.tracker.sport_ice_dancing_16003";
    public static final String TRACKER_ICE_SKATING = "com.samsung.android.shealth.tracker.sport_ice_skating_16004";
    public static final String TRACKER_SNOWBOARDING = "com.samsung.android.shealth.tracker.sport_snowboarding_16007";
    public static final String TRACKER_ICE_HOCKEY = "com.samsung.android.shealth.tracker.sport_ice_hockey_16006";
    public static final String TRACKER_SKIING = "com.samsung.android.shealth.tracker.sport_missport_skiing_16002";
    public static final String TRACKER_SWIMMING = "com.samsung.android.shealth.tracker.sport_swimming_14001";
    public static final String TRACKER_AQUAROBICS = "com.samsung.android.shealth.tracker.sport_aquarobics_14002";
    public static final String TRACKER_CANOEING = "com.samsung.android.shealth.tracker.sport_canoeing_14003";
    public static final String TRACKER_KAYAKING = "com.samsung.android.shealth.tracker.sport_kayaking_14007";
    public static final String TRACKER_RAFTING = "com.samsung.android.shealth.tracker.sport_rafting_14009";
    public static final String TRACKER_SAILING = "com.samsung.android.shealth.tracker.sport_sailing_14004";
    public static final String TRACKER_KITE_SURFING = "com.samsung.android.shealth.tracker.sport_kite_surfing_14008";
    public static final String TRACKER_ROWING = "com.samsung.android.shealth.tracker.sport_rowing_14010";
    public static final String TRACKER_SKINDIVING_SCUBA_DIVING = "com.samsung.android.shealth.tracker.sport_skindiving__scuba_diving_14005";
    public static final String TRACKER_SNORKELING = "com.samsung.android.shealth.tracker.sport_snorkeling_14006";
    public static final String TRACKER_WINDSURFING = "com.samsung.android.shealth.tracker.sport_windsurfing_14011";
    public static final String TRACKER_YACHTING = "com.samsung.android.shealth.tracker.sport_yachting_14012";
    public static final String TRACKER_WATER_SKIING = "com.samsung.android.shealth.tracker.sport_water_skiing_14013";
    public static final String TRACKER_SHOULDER_PRESS = "com.samsung.android.shealth.tracker.sport_shoulder_press_10020";
    public static final String TRACKER_FRONT_RAISE = "com.samsung.android.shealth.tracker.sport_front_raise_10021";
    public static final String TRACKER_LATERAL_RAISE = "com.samsung.android.shealth.tracker.sport_lateral_raise_10022";
    public static final String TRACKER_CRUNCH = "com.samsung.android.shealth.tracker.sport_crunch_10023";
    public static final String TRACKER_LEG_RAISE = "com.samsung.android.shealth.tracker.sport_leg_raise_10024";
    public static final String TRACKER_PLANK = "com.samsung.android.shealth.tracker.sport_plank_10025";
    public static final String TRACKER_ARM_CURL = "com.samsung.android.shealth.tracker.sport_arm_curl_10026";
    public static final String TRACKER_LEG_EXTENSION = "com.samsung.android.shealth.tracker.sport_leg_extension_10015";
    public static final String TRACKER_SIT_UP = "com.samsung.android.shealth.tracker.sport_sit_up_10006";
    public static final String TRACKER_CIRCUIT_TRAINING = "com.samsung.android.shealth.tracker.sport_circuit_training_10007";
    public static final String TRACKER_STEP_MACHINE = "com.samsung.android.shealth.tracker.sport_step_machine_15001";
    public static final String TRACKER_WEIGHT_MACHINE = "com.samsung.android.shealth.tracker.sport_weight_machine_15002";
    public static final String TRACKER_EXERCISE_BIKE = "com.samsung.android.shealth.tracker.sport_exercise_bike_15003";
    public static final String TRACKER_ROWING_MACHINE = "com.samsung.android.shealth.tracker.sport_rowing_machine_15004";
    public static final String TRACKER_ELLIPTICAL_TRAINER = "com.samsung.android.shealth.tracker.sport_elliptical_trainer_15006";
    public static final String TRACKER_LEG_CURL = "com.samsung.android.shealth.tracker.sport_leg_curl_10016";
    public static final String TRACKER_PUSH_UP = "com.samsung.android.shealth.tracker.sport_push_up_10004";
    public static final String TRACKER_PULL_UP = "com.samsung.android.shealth.tracker.sport_pull_up_10005";
    public static final String TRACKER_HULA_HOOPING = "com.samsung.android.shealth.tracker.sport_hula_hooping_10003";
    public static final String TRACKER_SKIPPING = "com.samsung.android.shealth.tracker.sport_skipping_10002";
    public static final String TRACKER_BURPEE_TEST = "com.samsung.android.shealth.tracker.sport_burpee_test_10010";
    public static final String TRACKER_BENCH_PRESS = "com.samsung.android.shealth.tracker.sport_bench_press_10011";
    public static final String TRACKER_LEG_PRESS = "com.samsung.android.shealth.tracker.sport_leg_press_10014";
    public static final String TRACKER_LUNGE = "com.samsung.android.shealth.tracker.sport_lunge_10013";
    public static final String TRACKER_STAR_JUMP = "com.samsung.android.shealth.tracker.sport_star_jump_10009";
    public static final String TRACKER_MOUNTAIN_CLIMBER = "com.samsung.android.shealth.tracker.sport_mountain_climber_10008";
    public static final String TRACKER_BACK_EXTENSION = "com.samsung.android.shealth.tracker.sport_back_extension_10017";
    public static final String TRACKER_DEADLIFT = "com.samsung.android.shealth.tracker.sport_deadlift_10019";
    public static final String TRACKER_LAT_PULL_DOWN = "com.samsung.android.shealth.tracker.sport_lat_pull_down_10018";
    public static final String TRACKER_SQUAT = "com.samsung.android.shealth.tracker.sport_squat_10012";
    public static final String TRACKER_ARM_EXTENSION = "com.samsung.android.shealth.tracker.sport_arm_extension_10027";
    public static final String TRACKER_ORIENTEERING = "com.samsung.android.shealth.tracker.sport_orienteering_13005";

    /**
     * Builds the client immediately, so an instance never exists without one. The
     * IllegalArgumentException declared here can only come from the TrackerManager2 constructor.
     * The Context is not kept in any field of this class; only the client holds on to it, if it
     * does.
     */
    public InternalTrackerManager(Context context) throws IllegalArgumentException {
        // Each new InternalTrackerManager makes its own TrackerManager2. Two instances therefore
        // share no state through this class, only what the client itself may share.
        trackerClient = new TrackerManager2(context);
    }

    /**
     * @return available tracker info list to the developer.
     * @throws IllegalStateException
     */
    public final ArrayList<TrackerInfo> getAvailableTrackers() throws IllegalStateException {
        // Returns the client's result as is. This method makes no copy and no filtering, so the
        // list the caller gets is the same object the client returned. The IllegalStateException
        // declared here comes only from that call.
        return trackerClient.getAllTrackers();
    }

    /**
     * @param id tracker id whose tracker info is returned.
     * @return tracker info to the developer.
     * @throws IllegalArgumentException
     */
    public final TrackerInfo getTrackerInfo(String id) throws IllegalArgumentException {
        // Every lookup passes false as the second argument, and this class offers no way to pass
        // true. A lookup such as getTrackerInfo(TRACKER_HEART_RATE) sends
        // "com.samsung.android.shealth.tracker.heartrate" with false to the client. An empty or
        // null id is not rejected here, so handling it is up to the client.
        return trackerClient.getTracker(id, false);
    }

    /**
     * @param tracker id of the tracker whose activity is started.
     * @throws IllegalArgumentException, IllegalStateException
     */
    public final void startActivity(Activity pendingActivity,String tracker, Intent inputData) throws IllegalArgumentException, IllegalStateException {
        // Forwards the activity, the tracker id and inputData in that order, unchanged and
        // unchecked. A null activity, an unknown id or a null Intent is not caught at this level.
        // Any LAUNCH_OPTION extras the caller has placed on inputData travel with it, so their
        // meaning is decided entirely by the client.
        trackerClient.startTrackerActivity(pendingActivity,tracker, inputData);
    }

}
