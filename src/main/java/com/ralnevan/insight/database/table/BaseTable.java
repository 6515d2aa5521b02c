/*
 * Base for tables that map a row type T to ContentValues. Subclasses supply the table name, column
 * definitions and row conversion. The base builds and runs the create statement and inserts rows.
 */
package com.ralnevan.insight.database.table;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ralnevan.insight.ErrorLogger;
import com.ralnevan.insight.util.DebugLog;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;

public abstract class BaseTable<T> {

    protected final String constant = StringDecoder.decode("");

    protected abstract ContentValues toValues(T t);

    protected abstract HashMap<String, String> columns();

    protected final String tableName;

    protected BaseTable(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Builds the statement as a prefix, the table name, then "name type" plus a separator for each
     * column, and finally a closing piece. HashMap iteration order decides the column order. A
     * null column map creates nothing. Errors go to ErrorLogger instead of being thrown.
     */
    public void createTable(SQLiteDatabase database) {
        try {
            StringBuilder createSql = new StringBuilder();
            createSql.append(StringDecoder.decode("")).append(tableName).append(StringDecoder.decode(""));
            HashMap<String, String> columns = columns();
            if (columns != null) {
                for (String key : columns.keySet()) {
                    createSql.append(key).append(" ").append(columns.get(key)).append(StringDecoder.decode(""));
                }
                // Drop the separator appended after the last column.
                createSql.delete(createSql.length() - 1, createSql.length());
                createSql.append(StringDecoder.decode(""));
                database.execSQL(createSql.toString());
            }
        } catch (Throwable t) {
            ErrorLogger.getInstance().logError(StringDecoder.decode(""), t);
        }
    }

    /**
     * Returns without doing anything for a null database or row. SQLiteDatabase.insert reports
     * conflicts by returning -1 rather than throwing, and that result is not checked here.
     */
    public void insertRow(SQLiteDatabase database, T t) {
        if (database == null || t == null) {
            return;
        }
        try {
            ContentValues contentValues = toValues(t);
            database.insert(tableName, null, contentValues);
        } catch (Throwable e) {
            DebugLog.logWarn(e);
        }
    }
}
