/*
 * Stores favourite articles in a local SQLite file. The open helper creates the one table on first
 * use, and the three data methods look up, delete or insert rows through a database that the
 * helper opens on demand. Rows are matched by their text id, which is the primary key.
 */
package com.example.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourite articles, one row each in the table "favourite", keyed by the article id.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // Schema version 1. Because onUpgrade does nothing, raising this number would leave the
        // existing table unchanged.
        super(context, "favourite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE favourite (id TEXT PRIMARY KEY, title TEXT, image TEXT, desc TEXT,"
                + " date TEXT, view TEXT, type TEXT, videoid TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean getFavouriteById(String id) {
        try (Cursor cursor = getReadableDatabase().query("favourite", new String[]{"id"}, "id=?",
                new String[]{id}, null, null, null)) {
            // Returns true when any row matches; the primary key allows at most one.
            return cursor.moveToFirst();
        }
    }

    public void removeFavouriteById(String id) {
        getWritableDatabase().delete("favourite", "id=?", new String[]{id});
    }

    /**
     * The caller names the table. insert returns the new row id, or -1 when the insert fails, for
     * example on an id that is already stored.
     */
    public long addFavourite(String table, ContentValues values, String nullColumnHack) {
        return getWritableDatabase().insert(table, nullColumnHack, values);
    }
}
