/*
 * Looks up tracker tiles that a health app publishes through a content provider, turns them into
 * TrackerInfo objects, and opens a chosen tracker inside that app. The constructor checks the
 * caller's context and keeps only its application context, which every later query, subscription
 * call and launch reads. Each public method first asks Shealth whether feature 3 is enabled. It
 * returns an empty list, null or nothing when the feature is off or when that check throws
 * IllegalStateException. Tracker ids pass through TrackerIdMapper and lose their shared package
 * prefix before queryTrackerInfo matches them against tile_controller_id. A launch either sends an
 * explicit intent to the row's activity or asks the provider to start it.
 */
package com.samsung.android.sdk.shealth.tracker;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.samsung.android.sdk.shealth.Shealth;
import com.samsung.android.sdk.shealth.tracker.ServiceInfo.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Holds no state apart from the application context and the caller's package name, so one instance
 * can serve repeated queries and launches.
 */
final class TrackerManager2 {
    /**
     * Application context taken from the constructor's argument. It stays null only when the
     * no-argument constructor is used.
     */
    private Context context;
    /**
     * Package name of the calling app, read once in the constructor. A null or empty value there
     * aborts construction.
     */
    private String packageName;
    private boolean initialized = false;

    /**
     * Each failing step throws IllegalArgumentException: a null context, a null application
     * context, missing resources, an empty package name or null shared preferences. A
     * NullPointerException thrown by any of these getters is turned into the same exception type,
     * so callers handle only one kind.
     */
    public TrackerManager2(Context context) {
        this.packageName = null;
        if (context == null) {
            throw new IllegalArgumentException("context is null.");
        } else {
            Context applicationContext;

            // Storing the application context instead of the argument means an Activity passed in
            // is not kept alive by this object.
            try {
                applicationContext = context.getApplicationContext();
            } catch (NullPointerException var5) {
                throw new IllegalArgumentException("context is invalid.");
            }

            if (applicationContext == null) {
                throw new IllegalArgumentException("context is invalid.");
            } else {
                Resources resources;
                try {
                    resources = applicationContext.getResources();
                } catch (NullPointerException var6) {
                    throw new IllegalArgumentException("context is invalid. - resources is null");
                }

                if (resources == null) {
                    throw new IllegalArgumentException("context is invalid. - resources is null");
                } else {
                    try {
                        // Read from the application context, so this is the package of the app
                        // using the SDK and not the target health app.
                        this.packageName = applicationContext.getPackageName();
                    } catch (NullPointerException var4) {
                        throw new IllegalArgumentException("context is invalid. - package name is null");
                    }

                    // Both null and "" are rejected, because the package name is later sent to the
                    // target app as calling_package_name.
                    if (this.packageName != null && !this.packageName.isEmpty()) {
                        // The preferences are only checked for null here and are not kept. A null
                        // result is treated as a broken context.
                        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("sdk_shealth", 4);
                        if (sharedPreferences == null) {
                            throw new IllegalArgumentException("context is invalid. - SharedPreferences is null");
                        } else {
                            // This feature check is not wrapped in try/catch, so an
                            // IllegalStateException from it reaches the caller of the constructor.
                            // The public methods below catch that same exception instead.
                            Shealth shealth = new Shealth();
                            shealth.isFeatureEnabled(3);
                            // Assigned only after every check has passed, so a constructed
                            // instance always has a non-null context.
                            this.context = applicationContext;
                        }
                    } else {
                        throw new IllegalArgumentException("context is invalid. - package name is null");
                    }
                }
            }
        }
    }

    /**
     * Returns a fresh list, possibly empty, and never returns null. A disabled feature, a null
     * cursor and an empty result all give an empty list. A null ContentResolver throws
     * IllegalStateException instead.
     */
    public final ArrayList<TrackerInfo> getAllTrackers() {
        ArrayList trackerInfoList = new ArrayList();

        // An IllegalStateException from the feature check means the feature is treated as off, so
        // the method returns the empty list and does not throw.
        boolean enableFeature;
        try {
            Shealth shealth = new Shealth();
            enableFeature = shealth.isFeatureEnabled(3);
        } catch (IllegalStateException var11) {
            return trackerInfoList;
        }

        if (!enableFeature) {
            return trackerInfoList;
        } else {
            ContentResolver resolver = this.context.getContentResolver();
            if (resolver == null) {
                throw new IllegalStateException("context is invalid. - contentResolver is null");
            } else {
                // Picks TRACKER rows owned by the target app whose availability is at least 1, and
                // leaves out two specific tile ids.
                String WHERE = "type =? AND package_name =? AND availability >=? AND tile_controller_id !=? AND tile_controller_id !=? ";
                // The two excluded ids are stored in the provider without the shared package
                // prefix, so the prefix is removed here first. For example, the sport_others id
                // becomes "tracker.sport_others" before it is compared with tile_controller_id.
                String[] WHERE_ARGS = new String[]{"TRACKER", "com.sec.android.app.shealth", "1", "com.samsung.android.shealth.tracker.sport_others".replaceFirst("com.samsung.android.shealth.", ""), "com.samsung.android.shealth.tracker.sport_misc".replaceFirst("com.samsung.android.shealth.", "")};
                // A null projection returns every column, which the loop below relies on when it
                // looks columns up by name.
                Cursor cursor = resolver.query(TrackerContract.TrackerInfo.CONTENT_URI, null, WHERE, WHERE_ARGS, null);
                if (cursor == null) {
                    return trackerInfoList;
                } else if (!cursor.moveToFirst()) {
                    cursor.close();
                    return trackerInfoList;
                } else {
                    TileInfo tileInfo;
                    // Walks every row. moveToNext is called once per pass, including for skipped
                    // rows, so the loop always advances and ends after the last row.
                    while (!cursor.isAfterLast()) {
                        String tileControllerId = cursor.getString(cursor.getColumnIndex("introduction_activity_name"));
                        String serviceControllerId = cursor.getString(cursor.getColumnIndex("tile_controller_id"));
                        String displayNmResId = cursor.getString(cursor.getColumnIndex("display_name_resource"));
                        String iconResId = cursor.getString(cursor.getColumnIndex("icon_resource"));
                        int priority = cursor.getInt(cursor.getColumnIndex("availability"));
                        String type = cursor.getString(cursor.getColumnIndex("type"));
                        // Rows with an empty or missing introduction activity, tile id or type are
                        // dropped without notice. Display name and icon may be null here, unlike
                        // in queryTrackerInfo with subscribeStateCheck set.
                        if (tileControllerId != null && !tileControllerId.isEmpty() && serviceControllerId != null && !serviceControllerId.isEmpty() && type != null && !type.isEmpty()) {
                            tileInfo = new TileInfo();
                            // Tile ids come back from the provider without the prefix. It is added
                            // back so TrackerInfo sees the full form, e.g.
                            // "tracker.sport_yoga_9002" gains the shared package prefix.
                            if (!serviceControllerId.startsWith("com.samsung.android.shealth.")) {
                                serviceControllerId = "com.samsung.android.shealth.".concat(String.valueOf(serviceControllerId));
                            }

                            // The display name resource is stored in trackerId and the icon
                            // resource in title. queryTrackerInfo fills these fields the same way,
                            // so both paths build matching TileInfo objects.
                            tileInfo.tileId = serviceControllerId;
                            tileInfo.trackerId = displayNmResId;
                            tileInfo.title = iconResId;
                            tileInfo.priority = priority;
                            // Any type string other than these four names leaves serviceType as it
                            // was. Because of the WHERE clause, every row here is TRACKER.
                            if (type.equals(Type.TRACKER.name())) {
                                tileInfo.serviceType = Type.TRACKER;
                            } else if (type.equals(Type.GOAL.name())) {
                                tileInfo.serviceType = Type.GOAL;
                            } else if (type.equals(Type.PROGRAM.name())) {
                                tileInfo.serviceType = Type.PROGRAM;
                            } else if (type.equals(Type.APP.name())) {
                                tileInfo.serviceType = Type.APP;
                            }

                            TrackerInfo trackerInfo = new TrackerInfo(this.context, tileInfo);
                            trackerInfoList.add(trackerInfo);
                        }

                        // This sits outside the validity check, so invalid rows still advance the
                        // cursor.
                        cursor.moveToNext();
                    }

                    cursor.close();
                    return trackerInfoList;
                }
            }
        }
    }

    /**
     * Returns null when the feature is off or when no usable row matches. It throws
     * IllegalArgumentException through queryTrackerInfo for a null id, or for an id in the wrong
     * form when subscribeStateCheck is true.
     */
    public final TrackerInfo getTracker(String trackerId, boolean subscribeStateCheck) {
        boolean enableFeature;
        try {
            Shealth shealth = new Shealth();
            enableFeature = shealth.isFeatureEnabled(3);
        } catch (IllegalStateException var6) {
            return null;
        }

        // A disabled feature gives null, the same as an unknown id, so callers cannot tell the two
        // apart from the return value.
        if (!enableFeature) {
            return null;
        } else {
            // The raw id is passed on. queryTrackerInfo does the mapping and prefix removal
            // itself.
            TileInfo tileInfo = this.queryTrackerInfo(trackerId, subscribeStateCheck);
            if (tileInfo == null) {
                Log.d("TrackerManager", "TrackerInfo is invalid.");
                return null;
            } else {
                TrackerInfo trackerInfo = new TrackerInfo(this.context, tileInfo);
                return trackerInfo;
            }
        }
    }

    /**
     * Opens a tracker screen in the target app from the caller's activity. Unknown ids and
     * unavailable trackers throw. If the target app is not installed, the method logs and returns.
     * The supplied intent is changed in place and then either started directly or wrapped in the
     * target app's launch intent.
     */
    @Deprecated
    public final void startTrackerActivity(Activity activity, String trackerId, Intent intent) {
        boolean enableFeature;
        try {
            Shealth shealth = new Shealth();
            enableFeature = shealth.isFeatureEnabled(3);
        } catch (IllegalStateException var7) {
            return;
        }

        if (!enableFeature) {
            return;
        }

        if (trackerId == null) {
            throw new IllegalArgumentException("tracker id is null");
        }

        // Maps a short id to its full form, then removes the prefix. For example,
        // "tracker.sport_yoga" becomes "tracker.sport_yoga_9002", which is the tile_controller_id
        // format.
        trackerId = TrackerIdMapper.toFullTrackerId(trackerId);
        String tid = trackerId.replaceFirst("com.samsung.android.shealth.", "");
        if (tid == null) {
            throw new IllegalArgumentException("tracker id is null");
        }

        if (activity == null) {
            throw new IllegalArgumentException("context is invalid");
        }
        if (activity.getBaseContext() == null) {
            throw new IllegalArgumentException("context is invalid");
        }

        // The activity's package manager is used to find the target app, whose package name
        // becomes the class owner of the explicit intent.
        PackageManager pm = activity.getPackageManager();
        if (pm == null) {
            throw new IllegalArgumentException("context is invalid. - packageManager is null");
        }

        PackageItemInfo appInfo;
        try {
            // NameNotFoundException here means the target app is missing. The method then logs and
            // returns quietly instead of throwing.
            appInfo = pm.getApplicationInfo("com.sec.android.app.shealth", 128);
            if (appInfo == null) {
                throw new IllegalArgumentException("context is invalid. - applicationInfo is null");
            }
        } catch (PackageManager.NameNotFoundException var16) {
            Log.d("TrackerManager", "SHealth is not installed");
            return;
        }

        if (this.context == null) {
            throw new IllegalArgumentException("context is invalid");
        }

        // false skips the id-format and library-visibility checks, so any id with a matching row
        // can be launched here.
        TileInfo tileInfo = this.queryTrackerInfo(tid, false);
        if (tileInfo == null) {
            Log.d("TrackerManager", "TrackerInfo is invalid.");
            throw new IllegalArgumentException("invalid tracker id.");
        }
        // An availability of 0 or below makes the tracker unusable, and this is reported as a
        // state error, not an argument error.
        if (tileInfo.priority <= 0) {
            throw new IllegalStateException("tracker is not available");
        }

        // The introduction activity name is the default launch target.
        String activityName = tileInfo.subtitle;

        // The subscription_state column was stored in packageName by queryTrackerInfo. The
        // comparison ignores case.
        if (tileInfo.packageName.equalsIgnoreCase("UNSUBSCRIBED")) {
            // An id in the "tracker." form is subscribed through the provider and still opens the
            // introduction activity. Any other id opens its subscription activity when one is
            // listed.
            if (isValidTrackerId(tid)) {
                this.subscribe(tid);
            } else if (tileInfo.actionUri != null && !tileInfo.actionUri.isEmpty()) {
                activityName = tileInfo.actionUri;
            } else {
                Log.d("TrackerManager", "Subscription is invalid.");
            }
        }

        // The caller's intent gets its action, class and extras set directly, so it is changed
        // even if the check below then throws.
        intent.setAction("com.samsung.android.app.shealth.intent.action.SERVICE_LAUNCH");
        if (activityName == null || activityName.isEmpty()) {
            throw new IllegalArgumentException("TrackerInfo (Activity Name) is invalid.");
        }

        // An explicit component: the class name is taken from the provider row, resolved inside
        // the installed target package.
        intent.setClassName(appInfo.packageName, activityName);
        intent.putExtra("calling_package_name", activity.getPackageName());
        intent.putExtra("calling_component_name", activity.getComponentName().getClassName());
        intent.putExtra("target_package_name", "com.sec.android.app.shealth");
        intent.putExtra("target_service_controller_id", tid);
        Intent shortcutIntent;
        // A destination_menu already set by the caller is kept. Only a missing one defaults to
        // "track".
        if (!intent.hasExtra("destination_menu")) {
            intent.putExtra("destination_menu", "track");
        }

        // When the caller is the target app itself, the prepared intent is started directly, with
        // no wrapping.
        if (activity.getPackageName().equals(appInfo.packageName)) {
            Log.d("TrackerManager", "startActivity is called on S Health");
        } else {
            // For other callers, the target app's launcher intent carries the prepared intent as
            // the launch_intent extra, so the app opens through its normal entry point and can
            // then forward to the tracker screen.
            shortcutIntent = pm.getLaunchIntentForPackage(appInfo.packageName);
            shortcutIntent.setFlags(268468224);
            shortcutIntent.putExtra("launch_intent", intent);
            shortcutIntent.putExtra("launch_by_sdk", false);
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent = shortcutIntent;
        }

        // A missing activity shows a short toast and does not throw, so the caller gets no
        // exception in that case.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException var15) {
            Toast.makeText(activity, "Activity not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does the same as startTrackerActivity but needs no Activity. It uses the stored application
     * context for the package manager, the caller package extra and startActivity. It also omits
     * calling_component_name, because there is no activity component to report.
     */
    @Deprecated
    public final void startTracker(String trackerId, Intent intent) {
        boolean enableFeature;
        try {
            Shealth shealth = new Shealth();
            enableFeature = shealth.isFeatureEnabled(3);
        } catch (IllegalStateException var7) {
            return;
        }

        if (!enableFeature) {
            return;
        }

        if (trackerId == null) {
            throw new IllegalArgumentException("tracker id is null");
        }

        // Same conversion as in startTrackerActivity: map to the full id, then remove the prefix
        // to get the tile_controller_id form.
        trackerId = TrackerIdMapper.toFullTrackerId(trackerId);
        String tid = trackerId.replaceFirst("com.samsung.android.shealth.", "");
        if (tid == null) {
            throw new IllegalArgumentException("tracker id is null");
        }

        if (this.context == null) {
            throw new IllegalArgumentException("context is invalid");
        }

        // Here the package manager comes from the stored application context, not from an
        // activity.
        PackageManager pm = this.context.getPackageManager();
        if (pm == null) {
            throw new IllegalArgumentException("context is invalid. - packageManager is null");
        }

        PackageItemInfo appInfo;
        try {
            appInfo = pm.getApplicationInfo("com.sec.android.app.shealth", 128);
            if (appInfo == null) {
                throw new IllegalArgumentException("context is invalid. - applicationInfo is null");
            }
        } catch (PackageManager.NameNotFoundException var17) {
            Log.d("TrackerManager", "SHealth is not installed");
            return;
        }

        if (this.context == null) {
            throw new IllegalArgumentException("context is invalid");
        }

        // As in startTrackerActivity, the format and library-visibility checks are skipped by
        // passing false.
        TileInfo tileInfo = this.queryTrackerInfo(tid, false);
        if (tileInfo == null) {
            Log.d("TrackerManager", "TrackerInfo is invalid.");
            throw new IllegalArgumentException("invalid tracker id.");
        }
        if (tileInfo.priority <= 0) {
            throw new IllegalStateException("tracker is not available");
        }

        // Chosen by the same subscription rules as startTrackerActivity: the introduction activity
        // by default, or the subscription activity for an unsubscribed tracker whose id is not in
        // the "tracker." form.
        String activityName = tileInfo.subtitle;

        if (tileInfo.packageName.equalsIgnoreCase("UNSUBSCRIBED")) {
            if (isValidTrackerId(tid)) {
                this.subscribe(tid);
            } else if (tileInfo.actionUri != null && !tileInfo.actionUri.isEmpty()) {
                activityName = tileInfo.actionUri;
            } else {
                Log.d("TrackerManager", "Subscription is invalid.");
            }
        }

        // The caller's intent is changed in place, before the activity name is checked.
        intent.setAction("com.samsung.android.app.shealth.intent.action.SERVICE_LAUNCH");
        if (activityName == null || activityName.isEmpty()) {
            throw new IllegalArgumentException("TrackerInfo (Activity Name) is invalid.");
        }
        intent.setClassName(appInfo.packageName, activityName);
        intent.putExtra("calling_package_name", this.context.getPackageName());
        intent.putExtra("target_package_name", "com.sec.android.app.shealth");
        intent.putExtra("target_service_controller_id", tid);
        Intent shortcutIntent;
        if (!intent.hasExtra("destination_menu")) {
            intent.putExtra("destination_menu", "track");
        }

        // Inside S Health's main process the intent is started directly; otherwise it goes through the launcher intent
        boolean isRunningForGui = false;
        // Only a caller running as the target package can skip wrapping, and only from its main
        // process.
        if (this.context.getPackageName().equals(appInfo.packageName)) {
            Log.d("TrackerManager", "startActivity is called on S Health");
            // Process names with a colon belong to secondary processes. For example, "pkg" gives
            // true and a direct start, while "pkg:remote" gives false and wrapping. An empty name
            // from getProcessName has no colon, so it also counts as the main process.
            isRunningForGui = !getProcessName(this.context).contains(":");
        }

        // Wrapping covers every other app and any secondary process of the target app.
        if (!isRunningForGui) {
            shortcutIntent = pm.getLaunchIntentForPackage(appInfo.packageName);
            shortcutIntent.setFlags(268468224);
            shortcutIntent.putExtra("launch_intent", intent);
            shortcutIntent.putExtra("launch_by_sdk", false);
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent = shortcutIntent;
        }

        // A missing activity is reported with a toast on the application context, not as an
        // exception.
        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException var16) {
            Toast.makeText(this.context, "Activity not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the first row whose tile_controller_id equals the converted id and that passes the
     * field checks. Returns null when the cursor is null or empty or when no row qualifies. The
     * cursor is closed on every non-null path.
     */
    private TileInfo queryTrackerInfo(String trackerId, boolean subscribeStateCheck) {

        if (trackerId == null) {
            throw new IllegalArgumentException("tracker id is null");
        }

        // Callers may pass either short or full ids, because this method repeats the mapping and
        // prefix removal itself.
        trackerId = TrackerIdMapper.toFullTrackerId(trackerId);
        String tid = trackerId.replaceFirst("com.samsung.android.shealth.", "");
        if (tid == null) {
            throw new IllegalArgumentException("tracker id is null");
        }

        // In the strict mode only ids starting with "tracker." pass. For example, "input_data",
        // which is the mapping for "track_manual", throws here.
        if (subscribeStateCheck) {
            if (!isValidTrackerId(tid)) {
                throw new IllegalArgumentException("invalid tracker id : ".concat(String.valueOf(tid)));
            }
        }

        if (this.context == null) {
            throw new IllegalArgumentException("context is invalid");
        }

        ContentResolver resolver = this.context.getContentResolver();
        if (resolver == null) {
            throw new IllegalArgumentException("context is invalid. - contentResolver is null");
        }

        // The strict mode also requires show_on_library to be 1.
        String WHERE;
        if (subscribeStateCheck) {
            WHERE = "tile_controller_id =? AND package_name =?" + " AND show_on_library == 1";
        } else {
            WHERE = "tile_controller_id =? AND package_name =?";
        }

        String[] WHERE_ARGS = new String[]{tid, "com.sec.android.app.shealth"};
        // A null projection returns every column, which the name lookups below need.
        Cursor cursor = resolver.query(TrackerContract.TrackerInfo.CONTENT_URI, null, WHERE, WHERE_ARGS, null);
        if (cursor == null) {
            Log.d("TrackerManager", "null result");
            return null;
        } else if (!cursor.moveToFirst()) {
            cursor.close();
            Log.d("TrackerManager", "empty result");
            return null;
        } else {
            // Stays null when no row passes the checks, which is how "found rows but none usable"
            // ends up as null.
            TileInfo tileInfo = null;

            while (!cursor.isAfterLast()) {
                String serviceControllerId = cursor.getString(cursor.getColumnIndex("tile_controller_id"));
                // Equality is checked again even though the WHERE clause filters on the same id.
                // Rows with other ids just advance the cursor.
                if (serviceControllerId != null && serviceControllerId.equals(tid)) {
                    String trackerDisplayNm = cursor.getString(cursor.getColumnIndex("display_name_resource"));
                    String trackerLogo = cursor.getString(cursor.getColumnIndex("icon_resource"));
                    String introductionActivityName = cursor.getString(cursor.getColumnIndex("introduction_activity_name"));
                    // The subscription state is stored in the TileInfo packageName field, and the
                    // subscription activity name in actionUri. The launch methods read those two
                    // fields.
                    String packageNm = cursor.getString(cursor.getColumnIndex("subscription_state"));
                    String actionUri = cursor.getString(cursor.getColumnIndex("subscription_activity_name"));
                    String type = cursor.getString(cursor.getColumnIndex("type"));
                    int priority = cursor.getInt(cursor.getColumnIndex("availability"));
                    // A row missing its introduction activity or type is skipped. The loop then
                    // tries the next row with the same id instead of giving up.
                    if (introductionActivityName == null || introductionActivityName.isEmpty() || serviceControllerId.isEmpty() || type == null || type.isEmpty()) {
                        cursor.moveToNext();
                        continue;
                    }

                    // In the strict mode the display name and icon must also be present. In the
                    // lenient mode rows without them can still be returned.
                    if (subscribeStateCheck) {
                        if (trackerDisplayNm == null || trackerDisplayNm.isEmpty() || trackerLogo == null || trackerLogo.isEmpty()) {
                            cursor.moveToNext();
                            continue;
                        }
                    }

                    // Created only for the first qualifying row. The break below stops the loop,
                    // so later duplicate rows are ignored.
                    tileInfo = new TileInfo();
                    if (!serviceControllerId.startsWith("com.samsung.android.shealth.")) {
                        serviceControllerId = "com.samsung.android.shealth.".concat(String.valueOf(serviceControllerId));
                    }

                    tileInfo.tileId = serviceControllerId;
                    tileInfo.trackerId = trackerDisplayNm;
                    tileInfo.title = trackerLogo;
                    tileInfo.subtitle = introductionActivityName;
                    // Same storage layout as getAllTrackers, plus subtitle, packageName and
                    // actionUri, which the launch paths need.
                    tileInfo.packageName = packageNm;
                    tileInfo.actionUri = actionUri;
                    tileInfo.priority = priority;

                    if (type.equals(Type.TRACKER.name())) {
                        tileInfo.serviceType = Type.TRACKER;
                    } else if (type.equals(Type.GOAL.name())) {
                        tileInfo.serviceType = Type.GOAL;
                    } else if (type.equals(Type.PROGRAM.name())) {
                        tileInfo.serviceType = Type.PROGRAM;
                    } else if (type.equals(Type.APP.name())) {
                        tileInfo.serviceType = Type.APP;
                    }
                    // Leaves the cursor on the chosen row. The cursor is closed right after the
                    // loop.
                    break;
                } else {
                    cursor.moveToNext();
                }
            }

            // Closed whether or not a row was found.
            cursor.close();
            return tileInfo;
        }
    }

    /**
     * Asks the provider to subscribe the tracker through its "subscribe" call method, passing the
     * unprefixed id as the argument. A null or empty id throws IllegalArgumentException. A null
     * ContentResolver makes the call a silent no-op.
     */
    private void subscribe(String serviceId) {
        if (this.context == null) {
            throw new IllegalArgumentException("context is invalid");
        }
        // The id is checked before and after removing the prefix, so an id that becomes empty once
        // stripped is also rejected.
        if (serviceId != null && !serviceId.isEmpty()) {
            serviceId = serviceId.replaceFirst("com.samsung.android.shealth.", "");
            if (serviceId != null && !serviceId.isEmpty()) {
                ContentResolver resolver = this.context.getContentResolver();
                if (resolver != null) {
                    // The provider's returned Bundle is not read, so a failed subscription is not
                    // reported to the caller.
                    resolver.call(TrackerContract.CALL_URI, "subscribe", serviceId, null);
                }
            } else {
                throw new IllegalArgumentException("context is invalid. - serviceId is null");
            }
        } else {
            throw new IllegalArgumentException("context is invalid. - serviceId is null");
        }
    }

    /**
     * Finds the name of the current process by matching its pid among the running app processes.
     */
    private static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            int pid = android.os.Process.myPid();
            // Returns the first entry whose pid equals this process's pid.
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            if (list != null) {
                for (ActivityManager.RunningAppProcessInfo rapi : list) {
                    if (rapi.pid == pid) {
                        return rapi.processName;
                    }
                }
            }
        }
        // Used when the ActivityManager or the process list is unavailable, or when no entry
        // matches. Callers then treat the process as the main one, because "" contains no colon.
        return "";
    }

    /**
     * Leaves context and packageName null. Methods that check context then throw
     * IllegalArgumentException("context is invalid").
     */
    TrackerManager2() {
    }

    /**
     * True only for non-empty ids that start with "tracker." and whose remainder has no
     * whitespace, backspace, '<', '>', '&' or '.'. For example, "tracker.sport_yoga_9002" passes,
     * while "tracker.a.b" and "input_data" fail.
     */
    static boolean isValidTrackerId(String serviceId) {

        if (TextUtils.isEmpty(serviceId)) {
            return false;
        }

        String tidWithoutPrefix;

        // indexOf must be 0, so the prefix has to be at the very start.
        if (serviceId.indexOf("tracker.") != 0) {
            return false;
        } else {
            // The offset 8 is the length of "tracker.", so only the text after the prefix is
            // tested.
            tidWithoutPrefix = serviceId.substring(8);
        }

        // matches() tests the whole remainder, and the * also accepts an empty remainder. So
        // "tracker." alone passes.
        Pattern pTrackerId = Pattern.compile("^[^\\s\b<>&\\.]*");

        return pTrackerId.matcher(tidWithoutPrefix).matches();
    }

    // Maps short tracker ids to the full ids known to S Health
    static final class TrackerIdMapper {
        /**
         * Filled once in the static block and only read afterwards, through toFullTrackerId.
         */
        private static final Map<String, String> idMap = new HashMap<>();

        static {
            // The keys are short ids. The values add the shared package prefix and a numeric
            // suffix, and are used as given.
            idMap.put("tracker.sport_aerobic", "com.samsung.android.shealth.tracker.sport_aerobic_12001");
            idMap.put("tracker.sport_alpine_skiing", "com.samsung.android.shealth.tracker.sport_alpine_skiing_16008");
            idMap.put("tracker.sport_american_football", "com.samsung.android.shealth.tracker.sport_american_football_4006");
            idMap.put("tracker.sport_aquarobics", "com.samsung.android.shealth.tracker.sport_aquarobics_14002");
            idMap.put("tracker.sport_archery", "com.samsung.android.shealth.tracker.sport_archery_11004");
            idMap.put("tracker.sport_arm_curl", "com.samsung.android.shealth.tracker.sport_arm_curl_10026");
            idMap.put("tracker.sport_arm_extension", "com.samsung.android.shealth.tracker.sport_arm_extension_10027");
            idMap.put("tracker.sport_back_extension", "com.samsung.android.shealth.tracker.sport_back_extension_10017");
            idMap.put("tracker.sport_backpacking", "com.samsung.android.shealth.tracker.sport_backpacking_13003");
            idMap.put("tracker.sport_badminton", "com.samsung.android.shealth.tracker.sport_badminton_6003");
            idMap.put("tracker.sport_ballet", "com.samsung.android.shealth.tracker.sport_ballet_8001");
            idMap.put("tracker.sport_ballroom_dance", "com.samsung.android.shealth.tracker.sport_ballroom_dance_8003");
            idMap.put("tracker.sport_baseball", "com.samsung.android.shealth.tracker.sport_baseball_2001");
            idMap.put("tracker.sport_basketball", "com.samsung.android.shealth.tracker.sport_basketball_4003");
            idMap.put("tracker.sport_beach_volleyball", "com.samsung.android.shealth.tracker.sport_beach_volleyball_5002");
            idMap.put("tracker.sport_bench_press", "com.samsung.android.shealth.tracker.sport_bench_press_10011");
            idMap.put("tracker.sport_bowling", "com.samsung.android.shealth.tracker.sport_bowling_3003");
            idMap.put("tracker.sport_boxing", "com.samsung.android.shealth.tracker.sport_boxing_7002");
            idMap.put("tracker.sport_burpee_test", "com.samsung.android.shealth.tracker.sport_burpee_test_10010");
            idMap.put("tracker.sport_canoeing", "com.samsung.android.shealth.tracker.sport_canoeing_14003");
            idMap.put("tracker.sport_circuit_training", "com.samsung.android.shealth.tracker.sport_circuit_training_10007");
            idMap.put("tracker.sport_cricket", "com.samsung.android.shealth.tracker.sport_cricket_2003");
            idMap.put("tracker.sport_cross_country_skiing", "com.samsung.android.shealth.tracker.sport_cross_country_skiing_16001");
            idMap.put("tracker.sport_crunch", "com.samsung.android.shealth.tracker.sport_crunch_10023");
            idMap.put("tracker.sport_dancing", "com.samsung.android.shealth.tracker.sport_dancing_8002");
            idMap.put("tracker.sport_deadlift", "com.samsung.android.shealth.tracker.sport_deadlift_10019");
            idMap.put("tracker.sport_elliptical_trainer", "com.samsung.android.shealth.tracker.sport_elliptical_trainer_15006");
            idMap.put("tracker.sport_exercise_bike", "com.samsung.android.shealth.tracker.sport_exercise_bike_15003");
            idMap.put("tracker.sport_field_hockey", "com.samsung.android.shealth.tracker.sport_field_hockey_4001");
            idMap.put("tracker.sport_football", "com.samsung.android.shealth.tracker.sport_football_4004");
            idMap.put("tracker.sport_frisbee", "com.samsung.android.shealth.tracker.sport_frisbee_11008");
            idMap.put("tracker.sport_front_raise", "com.samsung.android.shealth.tracker.sport_front_raise_10021");
            idMap.put("tracker.sport_golf", "com.samsung.android.shealth.tracker.sport_golf_3001");
            idMap.put("tracker.sport_handball", "com.samsung.android.shealth.tracker.sport_handball_4005");
            idMap.put("tracker.sport_hang_gliding", "com.samsung.android.shealth.tracker.sport_hang_gliding_11002");
            idMap.put("tracker.sport_horseback_riding", "com.samsung.android.shealth.tracker.sport_horseback_riding_11005");
            idMap.put("tracker.sport_hula_hooping", "com.samsung.android.shealth.tracker.sport_hula_hooping_10003");
            idMap.put("tracker.sport_ice_dancing", "com.samsung.android.shealth.tracker.sport_ice_dancing_16003");
            idMap.put("tracker.sport_ice_hockey", "com.samsung.android.shealth.tracker.sport_ice_hockey_16006");
            idMap.put("tracker.sport_ice_skating", "com.samsung.android.shealth.tracker.sport_ice_skating_16004");
            idMap.put("tracker.sport_inline_skating", "com.samsung.android.shealth.tracker.sport_inline_skating_11001");
            idMap.put("tracker.sport_kayaking", "com.samsung.android.shealth.tracker.sport_kayaking_14007");
            idMap.put("tracker.sport_kite_surfing", "com.samsung.android.shealth.tracker.sport_kite_surfing_14008");
            idMap.put("tracker.sport_lat_pull_down", "com.samsung.android.shealth.tracker.sport_lat_pull_down_10018");
            idMap.put("tracker.sport_lateral_raise", "com.samsung.android.shealth.tracker.sport_lateral_raise_10022");
            idMap.put("tracker.sport_leg_curl", "com.samsung.android.shealth.tracker.sport_leg_curl_10016");
            idMap.put("tracker.sport_leg_extension", "com.samsung.android.shealth.tracker.sport_leg_extension_10015");
            idMap.put("tracker.sport_leg_press", "com.samsung.android.shealth.tracker.sport_leg_press_10014");
            idMap.put("tracker.sport_leg_raise", "com.samsung.android.shealth.tracker.sport_leg_raise_10024");
            idMap.put("tracker.sport_lunge", "com.samsung.android.shealth.tracker.sport_lunge_10013");
            idMap.put("tracker.sport_martial_arts", "com.samsung.android.shealth.tracker.sport_martial_arts_7003");
            idMap.put("tracker.sport_mountain_biking", "com.samsung.android.shealth.tracker.sport_mountain_biking_13004");
            idMap.put("tracker.sport_mountain_climber", "com.samsung.android.shealth.tracker.sport_mountain_climber_10008");
            idMap.put("tracker.sport_orienteering", "com.samsung.android.shealth.tracker.sport_orienteering_13005");
            idMap.put("tracker.sport_pilates", "com.samsung.android.shealth.tracker.sport_pilates_9001");
            idMap.put("tracker.sport_plank", "com.samsung.android.shealth.tracker.sport_plank_10025");
            idMap.put("tracker.sport_push_up", "com.samsung.android.shealth.tracker.sport_push_up_10004");
            idMap.put("tracker.sport_pull_up", "com.samsung.android.shealth.tracker.sport_pull_up_10005");
            idMap.put("tracker.sport_tracker_racquetball", "com.samsung.android.shealth.tracker.sport_racquetball_6005");
            idMap.put("tracker.sport_rafting", "com.samsung.android.shealth.tracker.sport_rafting_14009");
            idMap.put("tracker.sport_rock_climbing", "com.samsung.android.shealth.tracker.sport_rock_climbing_13002");
            idMap.put("tracker.sport_roller_skating", "com.samsung.android.shealth.tracker.sport_roller_skating_11009");
            idMap.put("tracker.sport_rowing", "com.samsung.android.shealth.tracker.sport_rowing_14010");
            idMap.put("tracker.sport_rowing_machine", "com.samsung.android.shealth.tracker.sport_rowing_machine_15004");
            idMap.put("tracker.sport_rugby", "com.samsung.android.shealth.tracker.sport_rugby_4002");
            idMap.put("tracker.sport_sailing", "com.samsung.android.shealth.tracker.sport_sailing_14004");
            idMap.put("tracker.sport_shoulder_press", "com.samsung.android.shealth.tracker.sport_shoulder_press_10020");
            idMap.put("tracker.sport_sit_up", "com.samsung.android.shealth.tracker.sport_sit_up_10006");
            idMap.put("tracker.sport_skiing", "com.samsung.android.shealth.tracker.sport_missport_skiing_16002");
            idMap.put("tracker.sport_skindiving_scuba_diving", "com.samsung.android.shealth.tracker.sport_skindiving__scuba_diving_14005");
            idMap.put("tracker.sport_skipping", "com.samsung.android.shealth.tracker.sport_skipping_10002");
            idMap.put("tracker.sport_snorkeling", "com.samsung.android.shealth.tracker.sport_snorkeling_14006");
            idMap.put("tracker.sport_snow_shoeing", "com.samsung.android.shealth.tracker.sport_snow_shoeing_16009");
            idMap.put("tracker.sport_snowboarding", "com.samsung.android.shealth.tracker.sport_snowboarding_16007");
            idMap.put("tracker.sport_softball", "com.samsung.android.shealth.tracker.sport_softball_2002");
            idMap.put("tracker.sport_squash", "com.samsung.android.shealth.tracker.sport_squash_6001");
            idMap.put("tracker.sport_squat", "com.samsung.android.shealth.tracker.sport_squat_10012");
            idMap.put("tracker.sport_star_jump", "com.samsung.android.shealth.tracker.sport_star_jump_10009");
            idMap.put("tracker.sport_step_machine", "com.samsung.android.shealth.tracker.sport_step_machine_15001");
            idMap.put("tracker.sport_stretching", "com.samsung.android.shealth.tracker.sport_stretching_10001");
            idMap.put("tracker.sport_swimming", "com.samsung.android.shealth.tracker.sport_swimming_14001");
            idMap.put("tracker.sport_table_tennis", "com.samsung.android.shealth.tracker.sport_table_tennis_6004");
            idMap.put("tracker.sport_tennis", "com.samsung.android.shealth.tracker.sport_tennis_6002");
            idMap.put("tracker.sport_treadmill", "com.samsung.android.shealth.tracker.sport_treadmill_15005");
            idMap.put("tracker.sport_volleyball", "com.samsung.android.shealth.tracker.sport_volleyball_5001");
            idMap.put("tracker.sport_water_skiing", "com.samsung.android.shealth.tracker.sport_water_skiing_14013");
            idMap.put("tracker.sport_weight_machine", "com.samsung.android.shealth.tracker.sport_weight_machine_15002");
            idMap.put("tracker.sport_windsurfing", "com.samsung.android.shealth.tracker.sport_windsurfing_14011");
            idMap.put("tracker.sport_yachting", "com.samsung.android.shealth.tracker.sport_yachting_14012");
            idMap.put("tracker.sport_yoga", "com.samsung.android.shealth.tracker.sport_yoga_9002");

            // The only entry whose value has no package prefix, so removing the prefix leaves
            // "input_data" unchanged.
            idMap.put("track_manual", "input_data");
        }

        /**
         * Returns the mapped value for a known key. Any other string, null included, is returned
         * unchanged.
         */
        public static String toFullTrackerId(String id) {
            if (idMap.containsKey(id)) {
                return idMap.get(id);
            } else {
                return id;
            }
        }
    }

    /**
     * Opens a tracker through the provider's "startActivity" call instead of an intent. The id
     * must pass the strict lookup and isAvailable. Errors are reported as IllegalArgumentException
     * or IllegalStateException.
     */
    final void launchTracker(String trackerId, String destinationMenu) {
        if (this.context == null) {
            throw new IllegalArgumentException("context is invalid");
        }

        // The strict lookup requires the "tracker." form and show_on_library. A disabled feature
        // makes getTracker return null, so it also ends up as "trackerId is invalid".
        TrackerInfo trackerInfo = this.getTracker(trackerId, true);
        if (trackerInfo == null) {
            throw new IllegalArgumentException("trackerId is invalid");
        }

        // A tracker that exists but is not available is reported as a state error.
        if (!trackerInfo.isAvailable()) {
            throw new IllegalStateException("tracker is not supported");
        }

        // A null destination becomes "default". A destination that the caller supplies is passed
        // through unchanged unless it is a mapper key.
        if (destinationMenu == null) {
            destinationMenu = "default";
        }

        Bundle bundle = new Bundle();

        // The destination goes through the mapper too. For example, "track_manual" becomes
        // "input_data".
        String tId = TrackerIdMapper.toFullTrackerId(trackerId);
        String dest = TrackerIdMapper.toFullTrackerId(destinationMenu);

        // The id is mapped and stripped here, just as queryTrackerInfo does with it. For example,
        // "tracker.sport_yoga" becomes "tracker.sport_yoga_9002".
        tId = tId.replaceFirst("com.samsung.android.shealth.", "");

        // Every value is sent as a string, including launch_by_sdk. The provider receives this
        // Bundle as the extras of the call.
        bundle.putString("launch_by_sdk", "false");
        bundle.putString("action", null);
        bundle.putString("target_service_controller_id", tId);
        bundle.putString("destination_menu", dest);
        bundle.putString("calling_package_name", this.context.getPackageName());

        ContentResolver resolver = this.context.getContentResolver();

        // With no ContentResolver the method returns without launching anything and without
        // reporting an error.
        if (resolver != null) {
            Bundle resultBundle = resolver.call(TrackerContract.CALL_URI, "startActivity", tId, bundle);
            // The provider signals a rejected call through the "result" string. Only the text
            // "error sdk startActivity", in any letter case, becomes an exception.
            String result = resultBundle.getString("result");
            if ("error sdk startActivity".equalsIgnoreCase(result)) {
                throw new IllegalArgumentException("startactivity parameter is invalid");
            }
        }
    }
}
