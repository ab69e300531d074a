/*
 * Stores the id of each opened notification as a row in one SQLite table; setNotificationRead adds
 * a row and isNotificationRead looks for one.
 */
package com.lorvilia.mobikul.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Remembers which notifications the customer has opened.
 */
public class NotificationDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "notifications.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "read_notification";

    public NotificationDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so every read mark is lost.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public void setNotificationRead(String notificationId) {
        // A null id records nothing.
        if (notificationId == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("id", notificationId);
        // id is the primary key, so marking the same id twice keeps one row; CONFLICT_IGNORE skips
        // the second insert without an error.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public boolean isNotificationRead(String notificationId) {
        // try-with-resources closes the cursor. moveToFirst is true exactly when a row with that
        // id exists.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id"}, "id = ?", new String[]{notificationId}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }
}
