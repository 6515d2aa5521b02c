/*
 * Stores cache entries in a SQLite table through CacheDbHelper, with one in-memory map per entry
 * type in front of it. Lookups check memory first, then query the database and remember a hit.
 * saveEntry and clearType change memory at once and queue their database work on a single
 * background thread, so that work runs in call order, while removeEntries deletes on the calling
 * thread.
 */
package com.bykv.vk.openvk.component.video.cache.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.threadpool.PriorityThreadFactory;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DbCacheManager
{
	private static volatile DbCacheManager instance;
	private final CacheDbHelper dbHelper;
	/**
	 * Only types 0 and 1 get a map; any other type skips the memory layer and always goes to the
	 * database.
	 */
	private final SparseArray<Map<String, CacheEntry>> entriesByType = new SparseArray<>(2);
	/**
	 * With zero core threads, one maximum thread and an unbounded queue, one worker starts when
	 * work arrives, runs tasks in order and exits after 60 idle seconds.
	 */
	private final Executor executor = new ThreadPoolExecutor(0, 1, 60,
			TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new PriorityThreadFactory(5, StringDecoder.decode("")));
	/**
	 * Compiled lazily on the executor thread and reused for later inserts, with bindings cleared
	 * between uses.
	 */
	private volatile SQLiteStatement insertStatement;

	private DbCacheManager(Context context) {
		dbHelper = new CacheDbHelper(context.getApplicationContext());
		entriesByType.put(0, new ConcurrentHashMap<String, CacheEntry>());
		entriesByType.put(1, new ConcurrentHashMap<String, CacheEntry>());
	}

	/**
	 * Appends the first decoded piece once and the second count minus one times, so count 3 gives
	 * one first piece and two more; zero or less returns an empty string.
	 */
	private String placeholders(int count) {
		if (count <= 0) return "";
		StringBuilder sb = new StringBuilder(count << 1);
		sb.append(StringDecoder.decode(""));
		for (int i = 1; i < count; i++) {
			sb.append(StringDecoder.decode(""));
		}
		return sb.toString();
	}

	/**
	 * Double-checked locking on the volatile field; only the first caller's context is used, and
	 * only its application context is kept.
	 */
	public static DbCacheManager getInstance(Context context) {
		if (instance == null) {
			synchronized (DbCacheManager.class) {
				if (instance == null) {
					instance = new DbCacheManager(context);
				}
			}
		}
		return instance;
	}

	public CacheEntry findEntry(String key, int type) {
		if (TextUtils.isEmpty(key)) return null;
		CacheEntry entry;
		final Map<String, CacheEntry> entryMap = entriesByType.get(type);
		entry = entryMap == null ? null : entryMap.get(key);
		if(entry != null) return entry;
		// Any failure, including a database that cannot be opened, counts as a miss and returns
		// null.
		try {
			final SQLiteDatabase db = dbHelper.getReadableDatabase();
			final Cursor cursor = db.query(
					StringDecoder.decode(""),
					null,
					StringDecoder.decode(""),
					new String[] {key, String.valueOf(type)},
					null, null, null, StringDecoder.decode(""));
			if (cursor != null) {
				// Only the first row is read, and the entry takes the requested type rather than
				// one read from the row.
				if(cursor.getCount() > 0 && cursor.moveToNext()) {
					final String k = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
					final String p = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
					final int s = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
					final String ext = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
					entry = new CacheEntry(k, p, s, type, ext);
				}
				cursor.close();
			}
			if(entry != null && entryMap != null) entryMap.put(key, entry);
			return entry;
		} catch (Throwable igt) {
			return null;
		}
	}

	public void saveEntry(final CacheEntry entry) {
		if (entry == null) return;
		final Map<String, CacheEntry> entryMap = entriesByType.get(entry.type);
		// Memory is updated before the insert is queued, so findEntry sees the entry while the row
		// is still pending.
		if(entryMap != null) entryMap.put(entry.key, entry);
		executor.execute(new Runnable() { @Override public void run() {
			try {
				if(insertStatement == null) {
					final SQLiteDatabase db = dbHelper.getWritableDatabase();
					insertStatement = db.compileStatement(StringDecoder.decode(""));
				} else {
					insertStatement.clearBindings();
				}
				// Indexes 1 to 5 must follow the parameter order of the compiled statement; a null
				// string makes bindString throw, which is swallowed, leaving the entry in memory
				// only.
				insertStatement.bindString(1, entry.key);
				insertStatement.bindString(2, entry.value);
				insertStatement.bindLong(3, entry.size);
				insertStatement.bindLong(4, entry.type);
				insertStatement.bindString(5, entry.extra);
				insertStatement.executeInsert();
			} catch (Throwable igt) {}
		}});
	}

	public void removeEntries(Collection<String> keys, final int type) {
		if(keys == null || keys.isEmpty()) return;
		// Keys come first and the type last: keys a and b with type 1 give args [a, b, "1"],
		// filled by pre-incrementing from -1.
		final String[] args = new String[keys.size() + 1];
		int index = -1;
		final Map<String, CacheEntry> entryMap = entriesByType.get(type);
		for(String str : keys) {
			if(entryMap != null) entryMap.remove(str);
			args[++index] = str;
		}
		args[++index] = String.valueOf(type);
		// Runs on the calling thread, outside the executor, so it is not ordered against inserts
		// still waiting in that queue.
		try {
			final SQLiteDatabase db = dbHelper.getWritableDatabase();
			db.delete(
					StringDecoder.decode(""),
					StringDecoder.decode("") + placeholders(args.length) + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode(""),
					args);
		} catch (Throwable igt) {}
	}

	public void clearType(final int type) {
		final Map<String, CacheEntry> entryMap = entriesByType.get(type);
		if(entryMap != null) entryMap.clear();
		// Queued behind earlier saveEntry inserts, so rows they add are deleted too.
		executor.execute(new Runnable() { @Override public void run() {
			try {
				final SQLiteDatabase db = dbHelper.getWritableDatabase();
				db.delete(StringDecoder.decode(""), StringDecoder.decode(""), new String[] {String.valueOf(type)});
			} catch (Throwable t) {}
		}});
	}
}
