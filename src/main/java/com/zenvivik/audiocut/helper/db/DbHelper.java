/*
 * Stores finished works in one SQLite table through a lazily built singleton and reads them back
 * newest first. Insert, select and delete all run on the caller's thread, and selectAll hands its
 * list to the callback before it returns.
 */
package com.zenvivik.audiocut.helper.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syrifen.liblibrary.db.sql.Sql;
import com.syrifen.liblibrary.utils.LibUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved works, newest first.
 */
public class DbHelper extends SQLiteOpenHelper {
    private static final String TABLE = "edit";

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built helper to other
     * threads.
     */
    private static volatile DbHelper instance;

    private DbHelper(Context context) {
        super(context, "audiocut.db", null, 1);
    }

    public static DbHelper getInstance() {
        if (instance == null) {
            synchronized (DbHelper.class) {
                if (instance == null) {
                    // Uses the library context, so LibUtils must be initialized before the first
                    // call.
                    instance = new DbHelper(LibUtils.getContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created; _id is never read back but orders
        // selectAll.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, path TEXT, duration INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(EditBean bean) {
        ContentValues values = new ContentValues();
        values.put("title", bean.title);
        values.put("path", bean.path);
        values.put("duration", bean.duration);
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void selectAll(Sql.SelectAllCallback<EditBean> callback) {
        List<EditBean> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"title", "path", "duration"},
                null, null, null, null, "_id DESC")) {
            while (cursor.moveToNext()) {
                EditBean bean = new EditBean();
                bean.title = cursor.getString(0);
                bean.path = cursor.getString(1);
                bean.duration = cursor.getLong(2);
                list.add(bean);
            }
        }
        callback.onSelected(list);
    }

    /**
     * Deletes the records of the bean's file.
     */
    public void delete(EditBean bean) {
        // Matches on path, so every row sharing that path is removed, not just one.
        getWritableDatabase().delete(TABLE, "path = ?", new String[]{bean.path});
    }
}
