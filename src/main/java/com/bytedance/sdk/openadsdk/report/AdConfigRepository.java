/*
 * Persists pending report events through a content provider reached via ProviderClient, so they
 * can be read back, inserted, updated and deleted by id. loadAll queries the provider and turns
 * each cursor row into an EventMessage built from an id, a url and a retry count. insert and
 * update write the same four columns, one of them the constant 1. update and delete select the row
 * by the event's id. All four storage methods are synchronized on the instance, so calls on one
 * repository never interleave.
 */
package com.bytedance.sdk.openadsdk.report;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bytedance.sdk.openadsdk.multipro.aidl.CursorWrapper;
import com.bytedance.sdk.openadsdk.multipro.a.ProviderClient;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.LinkedList;
import java.util.List;

public class AdConfigRepository implements ReportStorage {
    /**
     * Used for every provider call; it is stored as given and not checked for null here.
     */
    private Context context;

    public AdConfigRepository(Context context) {
        this.context = context;
    }


    @Override
    public synchronized List<EventMessage> loadAll() {
        final List<EventMessage> events = new LinkedList<>();
        // The query result is wrapped so its rows can be walked; the finally block closes it even
        // when reading a column throws, and the exception still propagates after closing.
        final Cursor cursor = new CursorWrapper(ProviderClient.query(
                context, StringDecoder.decode(""), null, null, null, null, null, null
        ));
        try {
            // An empty result leaves the returned list empty rather than null.
            while(cursor.moveToNext()){
                final String id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                final String url = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                final int retryCount = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                events.add(new EventMessage(id, url, retryCount));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    @Override
    public synchronized void update(EventMessage event) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(""), event.getId());
        contentValues.put(StringDecoder.decode(""), event.getUrl());
        // Same constant value that insert writes, so both paths leave this column identical.
        contentValues.put(StringDecoder.decode(""), 1);
        contentValues.put(StringDecoder.decode(""), event.getRetryCount());
        // The event id is the single selection argument, so only the row with this event's id
        // changes.
        ProviderClient.update(
                context, StringDecoder.decode(""), contentValues, StringDecoder.decode(""), new String[]{event.getId()});
    }

    @Override
    public synchronized void delete(EventMessage event) {
        ProviderClient.delete(
                context, StringDecoder.decode(""), StringDecoder.decode(""), new String[]{event.getId()});
    }

    public static String getTableName() {
        // Concatenates twelve decoded pieces in order into one name; being static, it can be read
        // without a repository instance.
        return StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("");
    }

    @Override
    public synchronized void insert(EventMessage event) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(""), event.getId());
        contentValues.put(StringDecoder.decode(""), event.getUrl());
        contentValues.put(StringDecoder.decode(""), 1);
        contentValues.put(StringDecoder.decode(""), event.getRetryCount());
        ProviderClient.insert(
                context, StringDecoder.decode(""), contentValues);
    }
}
