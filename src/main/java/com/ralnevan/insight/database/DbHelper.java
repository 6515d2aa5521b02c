/*
 * Opens the SDK's SQLite database at schema version 1. SQLiteOpenHelper calls onCreate only when
 * the database file is first created, and at that point EventTable builds its table.
 */
package com.ralnevan.insight.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.ralnevan.insight.database.table.EventTable;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(@Nullable Context context) {
        // A null CursorFactory selects the default cursor implementation.
        super(context, StringDecoder.decode(""), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        new EventTable().createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
