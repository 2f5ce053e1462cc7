/*
 * Wraps one SQLite table, images, created at version 1 with one row per chosen image. open gets a
 * writable handle and turns a SQLiteException into an IOException. insert opens the database
 * itself if open was not called first.
 */
package com.solsanex.photomoviemaker.images.tovideo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.solsanex.photomoviemaker.tovideo.model.ImageItem;

import java.io.IOException;

/** The pickers' store of chosen images (one row per ImageItem), kept in an app database. */
public class ImageDatabase extends SQLiteOpenHelper {

    private SQLiteDatabase db;

    public ImageDatabase(Context context) throws IOException {
        super(context, "images.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE images (id INTEGER PRIMARY KEY, media_id INTEGER, album_id INTEGER,"
                + " path TEXT, is_online INTEGER, is_file INTEGER, idx INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() throws IOException {
        try {
            db = getWritableDatabase();
        } catch (SQLiteException e) {
            throw new IOException(e);
        }
    }

    public long insert(ImageItem image) {
        if (db == null) {
            db = getWritableDatabase();
        }
        ContentValues values = new ContentValues();
        values.put("id", image.id);
        values.put("media_id", image.mediaId);
        values.put("album_id", image.albumId);
        values.put("path", image.path);
        // SQLite has no boolean type, so the flags are stored as 1 or 0.
        values.put("is_online", image.isOnline ? 1 : 0);
        values.put("is_file", image.isFile ? 1 : 0);
        values.put("idx", image.index);
        // CONFLICT_REPLACE makes an insert whose id already exists replace that row instead of
        // failing. The result is the row id, or -1 on error.
        return db.insertWithOnConflict("images", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
