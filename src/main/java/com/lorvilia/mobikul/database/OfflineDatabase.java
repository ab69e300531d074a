package com.lorvilia.mobikul.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the last reply of a call (by its path and its parameters) so that a screen can show it
 * when there is no network.
 */
public class OfflineDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "offline_responses.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "cached_response";

    public OfflineDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (path TEXT NOT NULL, params TEXT NOT NULL, response TEXT, PRIMARY KEY (path, params))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * A cursor whose first column is the saved reply; it is empty when nothing was saved.
     */
    public Cursor getCachedResponse(String path, String params) {
        return getReadableDatabase().query(TABLE, new String[]{"response"}, "path = ? AND params = ?",
                new String[]{path, params == null ? "" : params}, null, null, null);
    }

    public void saveCachedResponse(String path, String response, String params) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("params", params == null ? "" : params);
        values.put("response", response);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
