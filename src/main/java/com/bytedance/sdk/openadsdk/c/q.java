/*
 * Stores event records, each an id with a JSON payload, in a table reached through a multi-process
 * helper, and reads them back as id-and-JSON pairs. Inserts stamp each row with the current time.
 * Removals build statement text from the table name c() and an id clause that is split into
 * batches of at most 1000. Rows whose payload does not parse are dropped on read. A settings
 * store, created once in the constructor, holds an integer and a boolean. Write methods are
 * synchronized on the instance, while the read and settings methods are not.
 */
package com.bytedance.sdk.openadsdk.c;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.bytedance.sdk.component.utils.j_2;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.multipro.aidl.b_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class q implements f_2<com.bytedance.sdk.openadsdk.h.b.c_2.a> {
    /**
     * May be null, in which case e() substitutes o.a() on every call.
     */
    private final Context b;
    protected final com.bytedance.sdk.openadsdk.core.c_2 a_4;

    public static String f() {
        return new StringBuilder().append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(StringDecoder.decode(""))
                .append(StringDecoder.decode("")).append(StringDecoder.decode("")).toString();
    }

    public q(Context context) {
        this.b = context;
        // The settings store is bound to whatever context e() resolves at construction time.
        this.a_4 = com.bytedance.sdk.openadsdk.core.c_2.a(e());
    }

    @Override
    public synchronized void a(com.bytedance.sdk.openadsdk.h.b.c_2.a item) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), item.a);
        values.put(StringDecoder.decode(""), item.b.toString());
        // The timestamp is taken at insert time, not from the item.
        values.put(StringDecoder.decode(""), Long.valueOf(System.currentTimeMillis()));
        // Every new row starts with 0 in this column.
        values.put(StringDecoder.decode(""), 0);
        com.bytedance.sdk.openadsdk.multipro.a.a.a(e(), c(), values);
    }

    @Override
    public synchronized void a(List<com.bytedance.sdk.openadsdk.h.b.c_2.a> items) {
        // When j_2.a reports the list empty, no statement is built or run.
        if (j_2.a(items)) {
            return;
        }
        List<String> ids = new LinkedList<>();
        for (com.bytedance.sdk.openadsdk.h.b.c_2.a item : items) {
            ids.add(item.a);
        }
        // The text is a prefix, the table name, a fragment, and then the id clause from a(...),
        // with batches of 1000 and isNumeric set to true.
        String appendage = new StringBuilder().append(StringDecoder.decode("")).append(c())
                .append(StringDecoder.decode(""))
                .append(a(StringDecoder.decode(""), ids, 1000, true)).toString();
        com.bytedance.sdk.openadsdk.multipro.a.a.a(e(), appendage);
    }

    private synchronized void b(int type, long additionalTime) {
        // The cutoff is now minus additionalTime; for example, now 1,000,000 with additionalTime
        // 60,000 gives 940,000, which is passed after the type as the second argument.
        long currentTime = System.currentTimeMillis() - additionalTime;
        com.bytedance.sdk.openadsdk.multipro.a.a.a(e(), c(), StringDecoder.decode(""), new String[]{String.valueOf(type), String.valueOf(currentTime)});
    }

    @Override
    public synchronized void a(int type, long additionalTime) {
        b(type, additionalTime);
    }

    @Override
    public synchronized void a(List<com.bytedance.sdk.openadsdk.h.b.c_2.a> items, int type, long additionalTime) {
        if (j_2.a(items)) {
            return;
        }
        try {
            // The items are handled first. Any exception ends the method silently, so one thrown
            // by b(items) means b(type, additionalTime) never runs.
            b(items);
            b(type, additionalTime);
        } catch (Exception ex) {
        }
    }

    @Override
    public List<com.bytedance.sdk.openadsdk.h.b.c_2.a> a(int rowLimit, String orderBy) {
        String limitClause = null;
        // A limit clause is built only for a positive rowLimit with a non-empty orderBy; rowLimit
        // 0 or an empty orderBy passes null, so this code sets no cap.
        if (rowLimit > 0 && !TextUtils.isEmpty(orderBy)) {
            limitClause = orderBy + StringDecoder.decode("") + rowLimit;
        }
        List<com.bytedance.sdk.openadsdk.h.b.c_2.a> result = new LinkedList<>();
        // The cursor is wrapped in b_2 and closed in the finally block, even if reading fails.
        Cursor cursor = new b_2(com.bytedance.sdk.openadsdk.multipro.a.a.a(e(), c(), new String[0], null, null, null, null, limitClause));
        try {
            while (cursor.moveToNext()) {
                String eventId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                String payload = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                try {
                    JSONObject data = new JSONObject(payload);
                    // Rows are appended in the order the cursor returns them.
                    result.add(new com.bytedance.sdk.openadsdk.h.b.c_2.a(eventId, data));
                } catch (JSONException ex) {
                    // rows whose payload is not valid JSON are skipped
                }
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    @Override
    public int b() {
        // Integer setting that reads as 0 when the store has no value.
        return a_4.b(StringDecoder.decode(""), 0);
    }

    @Override
    public void a(int newVersion) {
        a_4.a(StringDecoder.decode(""), newVersion);
    }

    @Override
    public boolean a() {
        // Flag that reads as false when unset.
        return a_4.b(StringDecoder.decode(""), false);
    }

    @Override
    public void a(boolean enabled) {
        a_4.a(StringDecoder.decode(""), enabled);
    }

    @VisibleForTesting
    private synchronized void b(List<com.bytedance.sdk.openadsdk.h.b.c_2.a> items) {
        List<String> ids = new LinkedList<>();
        for (com.bytedance.sdk.openadsdk.h.b.c_2.a item : items) {
            ids.add(item.a);
        }
        String appendage = new StringBuilder().append(StringDecoder.decode("")).append(c())
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(a(StringDecoder.decode(""), ids, 1000, true)).toString();
        com.bytedance.sdk.openadsdk.multipro.a.a.a(e(), appendage);
    }

    // Builds a where clause over the values, split into batches of at most 1000 entries.
    private static String a(String columnName, List<?> values, int maxBatchSize, boolean isNumeric) {
        // Both delimiter and conjunction depend on isNumeric.
        String delimiter = StringDecoder.decode(isNumeric ? "" : "");
        String conjunction = StringDecoder.decode(isNumeric ? "" : "");
        // Requests above 1000 are capped, so a batch never exceeds 1000 entries.
        int batchSize = Math.min(maxBatchSize, 1000);
        int total = values.size();
        // This is ceiling division; with 2500 values and batch size 1000, 2500 % 1000 = 500,
        // giving 2 + 1 = 3 batches covering [0,1000), [1000,2000) and [2000,2500).
        int batchCount = total % batchSize == 0 ? total / batchSize : (total / batchSize) + 1;
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < batchCount; i++) {
            int start = i * batchSize;
            int end = Math.min(start + batchSize, total);
            List<?> batch = values.subList(start, end);
            String batchString = TextUtils.join(StringDecoder.decode(""), batch);
            batchString = a(batchString, "");
            // The conjunction goes only between batches, never before the first.
            if (i != 0) {
                result.append(conjunction);
            }
            result.append(columnName).append(delimiter).append(StringDecoder.decode("")).append(batchString).append(StringDecoder.decode(""));
        }
        // With an empty list no batch runs and the result is empty, so the fallback text built
        // from columnName and delimiter is returned instead.
        return a(result.toString(), columnName + delimiter + StringDecoder.decode(""));
    }

    private static String a(String input, String defaultValue) {
        // Null or empty input yields defaultValue.
        return TextUtils.isEmpty(input) ? defaultValue : input;
    }

    public String c() {
        return StringDecoder.decode("");
    }

    public Context e() {
        return b == null ? o.a() : b;
    }
}
