package com.garlerex.connector;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The local store of recorded dynamic values (GarlerexDynamicValueTable) until
 * SynchronizationIntentService has pushed them to the server.
 */
final class GarlerexDBManager extends SQLiteOpenHelper {

    private static final GarlerexDynamicValueTable T = GarlerexDynamicValueTable.INSTANCE;

    GarlerexDBManager(Context context) {
        super(context.getApplicationContext(), GarlerexDBKt.getDATABASE_NAME(), null, GarlerexDBKt.getDATABASE_VERSION());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + T.getTABLE_NAME() + " ("
                + T.getID() + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + T.getUSER_ID() + " TEXT NOT NULL, "
                + T.getTIMESTAMP() + " INTEGER NOT NULL, "
                + T.getDATA_SOURCE_TYPE() + " INTEGER NOT NULL, "
                + T.getTYPE() + " INTEGER, "
                + T.getVALUE_TYPE() + " INTEGER, "
                + T.getBOOLEAN_VALUE() + " INTEGER, "
                + T.getDOUBLE_VALUE() + " REAL, "
                + T.getLONG_VALUE() + " INTEGER, "
                + T.getDATE_VALUE() + " INTEGER, "
                + T.getSTRING_VALUE() + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + T.getTABLE_NAME());
        onCreate(db);
    }

    void storeDynamicValue(List<GarlerexDBDynamicValue> values) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (GarlerexDBDynamicValue value : values) {
                ContentValues row = new ContentValues();
                row.put(T.getUSER_ID(), value.getUserId());
                row.put(T.getTIMESTAMP(), value.getTimestamp().getTime());
                row.put(T.getDATA_SOURCE_TYPE(), value.getDataSourceType());
                row.put(T.getTYPE(), value.getType());
                row.put(T.getVALUE_TYPE(), value.getValueType());
                row.put(T.getBOOLEAN_VALUE(), value.getBooleanValue());
                row.put(T.getDOUBLE_VALUE(), value.getDoubleValue());
                row.put(T.getLONG_VALUE(), value.getLongValue());
                row.put(T.getDATE_VALUE(), value.getDateValue() != null ? value.getDateValue().getTime() : null);
                row.put(T.getSTRING_VALUE(), value.getStringValue());
                db.insertOrThrow(T.getTABLE_NAME(), null, row);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The current user's values recorded after the last upload, oldest first.
     */
    List<GarlerexDBDynamicValue> getDynamicValues() {
        List<GarlerexDBDynamicValue> values = new ArrayList<>();
        String accessToken = new Credentials().getAccessToken();
        if (accessToken == null) return values;
        Cursor cursor = getReadableDatabase().query(T.getTABLE_NAME(), T.getAllColums(),
                T.getUSER_ID() + " = ? AND " + T.getTIMESTAMP() + " > ?",
                new String[]{accessToken, String.valueOf(getLastUploadTimestamp().getTime())},
                null, null, T.getTIMESTAMP() + " ASC");
        try {
            while (cursor.moveToNext()) {
                values.add(new GarlerexDBDynamicValue(
                        cursor.getString(cursor.getColumnIndexOrThrow(T.getUSER_ID())),
                        new Date(cursor.getLong(cursor.getColumnIndexOrThrow(T.getTIMESTAMP()))),
                        cursor.getInt(cursor.getColumnIndexOrThrow(T.getDATA_SOURCE_TYPE())),
                        intOrNull(cursor, T.getTYPE()),
                        intOrNull(cursor, T.getVALUE_TYPE()),
                        isNull(cursor, T.getDOUBLE_VALUE()) ? null : cursor.getDouble(cursor.getColumnIndexOrThrow(T.getDOUBLE_VALUE())),
                        isNull(cursor, T.getLONG_VALUE()) ? null : cursor.getLong(cursor.getColumnIndexOrThrow(T.getLONG_VALUE())),
                        isNull(cursor, T.getBOOLEAN_VALUE()) ? null : cursor.getInt(cursor.getColumnIndexOrThrow(T.getBOOLEAN_VALUE())) != 0,
                        isNull(cursor, T.getDATE_VALUE()) ? null : new Date(cursor.getLong(cursor.getColumnIndexOrThrow(T.getDATE_VALUE()))),
                        cursor.getString(cursor.getColumnIndexOrThrow(T.getSTRING_VALUE()))));
            }
        } finally {
            cursor.close();
        }
        return values;
    }

    /**
     * The time of the newest value pushed so far, as SynchronizationIntentService records it after a
     * successful push; the epoch when nothing was pushed yet.
     */
    Date getLastUploadTimestamp() {
        String accessToken = new Credentials().getAccessToken();
        if (accessToken == null) return new Date(0);
        return new Date(ConnectorPreferences.prefs.getLong(
                accessToken + SynchronizationIntentService.decode("").intern() + DynamicValueType.class.getSimpleName(), 0));
    }

    /**
     * The newest timestamp among the values, or lastUploadTimestamp when none is newer.
     */
    Date getLastLocalTimestamp(List<GarlerexDBDynamicValue> values, Date lastUploadTimestamp) {
        Date newest = lastUploadTimestamp;
        for (GarlerexDBDynamicValue value : values) {
            if (value.getTimestamp().after(newest)) newest = value.getTimestamp();
        }
        return newest;
    }

    private static boolean isNull(Cursor cursor, String column) {
        return cursor.isNull(cursor.getColumnIndexOrThrow(column));
    }

    private static Integer intOrNull(Cursor cursor, String column) {
        return isNull(cursor, column) ? null : cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }
}
