/*
 * Persists CacheEntry rows in a table reached through ProviderClient rather than a direct database
 * handle. insert writes the id, the metadata serialized to JSON, the current time and a zero
 * value; queryEntries reads rows back into entries. The removal methods build statements whose id
 * lists go through buildIdClause. count, the enabled flag and the limit are kept in SettingsStore,
 * not in the table. Every method that touches the table is synchronized on the store instance.
 */
package com.bytedance.sdk.openadsdk.batch;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.bytedance.sdk.component.utils.CollectionUtils2;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SettingsStore;
import com.bytedance.sdk.openadsdk.multipro.aidl.CursorWrapper;
import com.bytedance.sdk.openadsdk.multipro.a.ProviderClient;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EntryStore implements CacheStore<CacheEntry> {
    private final Context context;
    private final SettingsStore config;

    /**
     * getContext() is used here so that a null ctx falls back to the application context before
     * the settings store is fetched.
     */
    public EntryStore(final Context ctx) {
        this.context = ctx;
        this.config = SettingsStore.getInstance(getContext());
    }

    public static String getCreateSql() {
        return StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("");
    }

    public Context getContext() {
        return context == null ? AppContextHolder.getContext() : context;
    }

    public String getTableName() {
        return StringDecoder.decode("");
    }

    @Override
    public synchronized List<CacheEntry> queryEntries(int limit, String orderBy) {
        // The limit is appended to the ordering text because the query call takes no separate
        // limit argument; with no valid limit or ordering, the sort order is null. For example,
        // limit 50 yields orderBy + separator + "50", while limit 0 yields null.
        final String sort = limit <= 0 || TextUtils.isEmpty(orderBy)
                ? null : orderBy + StringDecoder.decode("") + limit;

        final List<CacheEntry> entries = new LinkedList<>();
        final CursorWrapper cursor = new CursorWrapper(
                ProviderClient.query(getContext(), getTableName(), new String[] {},
                        null, null, null, null, sort));
        try {
            // A row whose metadata is not valid JSON is skipped, so the result can be shorter than
            // the number of rows read.
            while (cursor.moveToNext()) {
                final String id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                final String metaFromDb = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));

                try {
                    final JSONObject meta = new JSONObject(metaFromDb);
                    entries.add(new CacheEntry(id, meta));
                } catch (JSONException e) {
                    // ignore
                }
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a column throws.
            cursor.close();
        }

        return entries;
    }

    @VisibleForTesting
    private synchronized void deleteEntries(List<CacheEntry> entries) {
        final List<String> ids = new LinkedList<>();
        for (final CacheEntry e : entries) {
            ids.add(e.id);
        }

        // The id condition is built by buildIdClause in chunks of up to 1000 ids, so a long list
        // produces several joined conditions.
        String sql = StringDecoder.decode("") + getTableName()
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("") + buildIdClause(StringDecoder.decode(""), ids, 1000,true);
        ProviderClient.getType(getContext(), sql);
    }

    @Override
    public synchronized void insert(final CacheEntry cacheItem) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), cacheItem.id);
        values.put(StringDecoder.decode(""), cacheItem.meta.toString());
        values.put(StringDecoder.decode(""), System.currentTimeMillis());
        // The last column always starts at 0 on insert.
        values.put(StringDecoder.decode(""), 0);

        ProviderClient.insert(getContext(), getTableName(), values);
    }

    @Override
    public int count() {
        // Reads a counter from the settings store, defaulting to 0; it does not count table rows.
        return config.getInt(StringDecoder.decode(""), 0);
    }

    @Override
    public synchronized void removeEntries(List<CacheEntry> entries) {
        // Returns early so an empty list never produces a statement.
        if (CollectionUtils2.isEmpty(entries)) {
            return;
        }

        final List<String> ids = new LinkedList<>();
        for (CacheEntry e : entries) {
            ids.add(e.id);
        }

        String sql = StringDecoder.decode("") + getTableName()
                + StringDecoder.decode("")
                + buildIdClause(StringDecoder.decode(""), ids, 1000,true);
        ProviderClient.getType(getContext(), sql);
    }

    @Override
    public synchronized void evictExpired(int maxMinutes, long maxItems) {
        deleteExpired(maxMinutes, maxItems);
    }

    private synchronized void deleteExpired(int maxMinutes, long maxItems) {
        final long since = System.currentTimeMillis() - maxItems;

        ProviderClient.delete(getContext(),
                getTableName(), StringDecoder.decode(""), new String[] {});
    }

    @Override
    public synchronized void removeAndExpire(List<CacheEntry> entries, int maxMinutes, long maxItems) {
        if (CollectionUtils2.isEmpty(entries)) {
            return;
        }

        try {
            deleteEntries(entries);
            deleteExpired(maxMinutes, maxItems);
        } catch (Exception e) {
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        config.setBoolean(StringDecoder.decode(""), enabled);
    }

    @Override
    public boolean isEnabled() {
        return config.getBoolean(StringDecoder.decode(""), false);
    }

    @Override
    public void setLimit(int limit) {
        config.setInt(StringDecoder.decode(""), limit);
    }

    /**
     * Splits ids into chunks of at most min(size, 1000), using ceiling division for the chunk
     * count, and joins one condition per chunk, putting the wrapper text before every chunk after
     * the first. For example, 2500 ids with size 1000 give 2500 % 1000 = 500, so 2 + 1 = 3 chunks
     * covering ids 0–999, 1000–1999 and 2000–2499. The fallback flag selects which prefix and
     * wrapper text is used.
     */
    private static String buildIdClause(String clause, List<?> ids, int size, boolean fallback) {
        final String prefix = StringDecoder.decode(fallback ? "" : "");
        final String wrapper = StringDecoder.decode(fallback ? "" : "");
        int maxCount = Math.min(size, 1000);
        int batchCount = (ids.size() % maxCount == 0)
                ? ids.size() / maxCount : ids.size() / maxCount + 1;

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < batchCount; i++) {
            int start = i * maxCount;
            int end = Math.min(start + maxCount, ids.size());
            String idsStr = orDefault(TextUtils.join(StringDecoder.decode(""), ids.subList(start, end)), "");
            if (i != 0) {
                sb.append(wrapper);
            }

            sb.append(clause);
            sb.append(prefix);
            sb.append(StringDecoder.decode(""));
            sb.append(idsStr);
            sb.append(StringDecoder.decode(""));
        }
        // With an empty id list the chunk count is 0 and the builder stays empty, so a single
        // condition built from the clause and prefix alone is returned instead.
        return orDefault(sb.toString(), clause + prefix + StringDecoder.decode(""));
    }

    /**
     * Substitutes def for both null and empty strings, since TextUtils.isEmpty treats both as
     * empty.
     */
    private static String orDefault(String str, String def) {
        return TextUtils.isEmpty(str) ? def : str;
    }
}
