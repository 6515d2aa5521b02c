/*
 * Stores EventRecord rows in a table declared with four columns. insertRow skips a record whose id
 * is already present. After a new row is inserted, it runs one more SQL statement on the same
 * table.
 */
package com.ralnevan.insight.database.table;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ralnevan.insight.database.model.EventRecord;
import com.ralnevan.insight.util.DebugLog;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;

public class EventTable extends BaseTable<EventRecord> {
    public EventTable() {
        super(StringDecoder.decode(""));
    }

    @Override
    protected ContentValues toValues(EventRecord t) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(""), t.id);
        contentValues.put(StringDecoder.decode(""), t.time);
        return contentValues;
    }

    @Override
    protected HashMap<String, String> columns() {
        HashMap<String, String> columns = new HashMap<>();
        columns.put(StringDecoder.decode(""), StringDecoder.decode(""));
        columns.put(StringDecoder.decode(""), StringDecoder.decode(""));
        columns.put(StringDecoder.decode(""), StringDecoder.decode(""));
        columns.put(StringDecoder.decode(""), StringDecoder.decode(""));
        return columns;
    }

    @Override
    public void insertRow(SQLiteDatabase database, EventRecord s) {
        if (s == null) {
            return;
        }
        // rowExists returns false for a null database or empty id, so such records still reach
        // super.insertRow, which ignores a null database.
        if (rowExists(database, s.id)) {
            return;
        }
        super.insertRow(database, s);
        try {
            // The statement is assembled from decoded pieces around tableName, twice. It runs only
            // after the insert, and a failure is logged without undoing the inserted row.
            String sql = StringDecoder.decode("") + tableName + StringDecoder.decode("") + StringDecoder.decode("") +
                    StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + tableName +
                    StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + "" +
                    StringDecoder.decode("");
            database.execSQL(sql);
        } catch (Exception e) {
            DebugLog.logWarn(e);
        }
    }

    /**
     * Counts the rows matching a selection bound to the id. A null database, an empty id or a
     * query error leaves the count at 0 and yields false.
     */
    public boolean rowExists(SQLiteDatabase database, String id) {
        boolean b = false;
        if (database == null || TextUtils.isEmpty(id)) {
            return b;
        }
        int count = 0;
        try {
            Cursor cursor = database.query(tableName, null, StringDecoder.decode(""), new String[]{id}, null, null, null);
            count = cursor.getCount();
            cursor.close();
        } catch (Throwable e) {
            DebugLog.logWarn(e);
        }
        if (count > 0) {
            b = true;
        }
        return b;
    }
}
