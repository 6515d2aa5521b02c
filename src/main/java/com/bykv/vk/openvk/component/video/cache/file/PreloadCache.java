/*
 * Keeps a size-bounded LRU cache of files in one directory. The constructor checks the directory,
 * then loads its existing files in the background, oldest first, and schedules a trim. getFile
 * registers new names and notifies listeners. Each change pushes a trim 10 seconds out on the main
 * thread, and the trim runs on the thread pool. Trimming evicts the least recently used files not
 * marked in use by retain, renaming them under the lock and deleting them later.
 */
package com.bykv.vk.openvk.component.video.cache.file;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.cache3.VideoCacheGlobal;
import com.bykv.vk.openvk.component.video.cache3.VideoPreloadManager;
import com.bykv.vk.openvk.component.video.cache.db.DbCacheManager;
import com.bytedance.threadpool.PriorityRunnable;
import com.bytedance.threadpool.ThreadPoolManager;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PreloadCache extends CacheBase
{
	public final File dir;
	/**
	 * LRU文件缓存
	 */
	private final LinkedHashMap<String, File> lruMap = new LinkedHashMap<>(0, .75f, true);

	/**
	 * Every lruMap access takes the write lock, lookups included, because get on an access-ordered
	 * map relinks entries.
	 */
	private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
	private final ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();
	private final ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();

	private final Set<Listener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());

	private volatile long maxSize = 100 * 1024 * 1024;
	/**
	 * Trimming stops at maxSize times this ratio, so a 100 MiB limit shrinks the cache to 50 MiB.
	 */
	private volatile float trimRatio = .5f;
	private final UsageCounter refCounter = new UsageCounter();

	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Runs on the main thread and hands off to the pool, reading maxSize only when the trim runs.
	 */
	private final Runnable trimTask = new Runnable() {
		@Override public void run() {
			ThreadPoolManager.execute(new PriorityRunnable(StringDecoder.decode(""), 1) {
				@Override public void run() {
					trimTo(maxSize);
				}
			});
		}
	};

	public PreloadCache(File cacheDir) throws IOException {
		if(cacheDir == null || !cacheDir.exists() || !cacheDir.isDirectory() || !cacheDir.canRead() || !cacheDir.canWrite()) {
			final StringBuilder info = new StringBuilder();
			if(cacheDir == null) {
				info.append(StringDecoder.decode(""));
			} else {
				info.append(StringDecoder.decode("")).append(cacheDir.exists());
				info.append(StringDecoder.decode("")).append(cacheDir.isDirectory());
				info.append(StringDecoder.decode("")).append(cacheDir.canRead());
				info.append(StringDecoder.decode("")).append(cacheDir.canWrite());
			}
			StringDecoder.decode("");
			info.insert(0, StringDecoder.decode(""));
			throw new IOException(info.toString());
		}
		this.dir = cacheDir;
		// Loading is asynchronous, so lruMap may still be empty when the constructor returns.
		ThreadPoolManager.execute(new PriorityRunnable(StringDecoder.decode(""), 5) {
			@Override public void run() {
				loadEntries();
			}
		});
	}

	private String nameOf(File file) {
		return file.getName();
	}

	private void loadEntries() {
		writeLock.lock();
		try {
			final File[] files = dir.listFiles();
			if(files != null && files.length > 0) {
				// Times are read once, so the sort sees fixed values even if files change
				// meanwhile.
				final Map<File, Long> lastModified = new HashMap<>(files.length);
				final ArrayList<File> list = new ArrayList<>(files.length);
				for(File file : files)
				{
					if(file.isFile())
					{
						list.add(file);
						lastModified.put(file, file.lastModified());
					}
				}
				Collections.sort(list, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareByTime((File) o1, (File) o2);
                    }

                    public int compareByTime(File o1, File o2) {
						long t1 = lastModified.get(o1);
						long t2 = lastModified.get(o2);
						long diff = t1 - t2;
						// Returns the sign of the difference, e.g. times 5 and 9 give -1, so older
						// files sort first and become the least recently used entries.
						return diff < 0 ? -1 : (diff > 0 ? 1 : 0);
					}
				});
				for(File f : list)
				{
					lruMap.put(nameOf(f), f);
				}
			}
		} finally {
			writeLock.unlock();
		}
		scheduleTrim();
	}

	/**
	 * 执行对文件缓存的截断操作
	 *
	 * @param maxSize 预设缓存最大值
	 */
	private void trimTo(long maxSize) {
		final Set<File> fileSet = new HashSet<>();
		Set<String> set = null;
		long totalSize = 0;
		writeLock.lock();
		try {
			for(Map.Entry<String, File> entry : lruMap.entrySet())
			{
				totalSize += entry.getValue().length();
			}
			// At or under the limit nothing is evicted, listeners are not called, and the finally
			// block still releases the lock.
			if(totalSize <= maxSize)
			{
				return;
			}
			// Example: maxSize 100 MiB, ratio 0.5 and 120 MiB cached give a 50 MiB target, so
			// files are evicted until at most 50 MiB remain.
			long target = (long)(maxSize * trimRatio);
			set = new HashSet<>();
			for(Map.Entry<String, File> entry : lruMap.entrySet())
			{
				File file = entry.getValue();
				// Entries whose file is gone are dropped without changing totalSize, since
				// File.length already counted them as 0.
				if(file == null || !file.exists()) {
					set.add(entry.getKey());
				}
				else if (!refCounter.isInUse(nameOf(file)))
				{
					final long len = file.length();
					final File targetFile = new File(file.getAbsolutePath() + StringDecoder.decode(""));
					// Renaming takes the file off its cache name at once, under the lock; a failed
					// rename keeps the entry, and files marked in use are skipped above.
					if (file.renameTo(targetFile)) {
						fileSet.add(targetFile);
						totalSize -= len;
						set.add(entry.getKey());
					}
				}
				if(totalSize <= target) break;
			}
			// Keys are removed after the loop, because removing while iterating entrySet would
			// throw ConcurrentModificationException.
			for(String str : set)
			{
				lruMap.remove(str);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		} finally {
			writeLock.unlock();
		}
		// Listeners and the deletion task run after the lock is released.
		for(Listener l : listeners) {
			l.onFilesRemoved(set);
		}
		ThreadPoolManager.execute(new PriorityRunnable(StringDecoder.decode(""), 1) {
			@Override public void run() {
				for (File file : fileSet) {
					try {file.delete();} catch (Throwable igt) {}
				}
			}
		});
	}

	private void scheduleTrim() {
		// Each call cancels the pending trim and restarts the 10 second wait, so calls every 5
		// seconds keep the trim deferred.
		handler.removeCallbacks(trimTask);
		handler.postDelayed(trimTask, 10000L);
	}

	public void clearAll() {
		VideoPreloadManager.getInstance().clearAll();
		final Context context = VideoCacheGlobal.getAppContext();
		if(context != null) {
			DbCacheManager.getInstance(context).clearType(0);
		}
		// trimTo(0) evicts every file not in use; retained files stay.
		handler.removeCallbacks(trimTask);
		ThreadPoolManager.execute(new PriorityRunnable(StringDecoder.decode(""), 1) {
			@Override public void run() {
				trimTo(0);
			}
		});
	}

	/**
	 * 设置预设文件缓存的最大值
	 *
	 * @param maxSize 文件缓存的最大值
	 */
	public void setMaxSize(long maxSize) {
		// The new limit takes effect at the trim scheduled 10 seconds later.
		this.maxSize = maxSize;
		scheduleTrim();
	}

	public void addListener(Listener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	/**
	 * 记录文件的引用
	 *
	 * @param fileName 文件名
	 */
	@Override
	public void retain(String fileName) {
		if(!TextUtils.isEmpty(fileName)) {
			// While a name has a count, trimTo skips its file; each retain needs a matching
			// release.
			refCounter.increment(fileName);
		}
	}

	/**
	 * 取消记录一次文件的引用
	 *
	 * @param fileName 子文件名
	 */
	@Override
	public void release(String fileName) {
		if(!TextUtils.isEmpty(fileName)) {
			refCounter.decrement(fileName);
		}
	}

	/**
	 * 获取文件缓存
	 *
	 * @param fileName 文件名
	 * @return 预设缓存文件
	 */
	@Override
	public File getFile(String fileName) {
		File result;
		writeLock.lock();
		// The lock is dropped between lookup and insert, so two threads missing the same name may
		// both add it and both notify listeners.
		result = lruMap.get(fileName);
		writeLock.unlock();
		if(result != null) return result;
		// Only a path is created; nothing is written to disk here.
		result = new File(dir, fileName);
		writeLock.lock();
		lruMap.put(fileName, result);
		writeLock.unlock();
		for(Listener l : listeners) {
			l.onFileAdded(fileName);
		}
		scheduleTrim();
		return result;
	}

	/**
	 * 仅尝试获取缓存文件
	 *
	 * @param name 文件名
	 * @return 缓存文件
	 */
	@Override
	public File tryGetFile(String name) {
		// Returns null whenever the lock is busy, as during loading or a trim, even if the name is
		// cached; it never adds entries.
		if(writeLock.tryLock()) {
			final File result = lruMap.get(name);
			writeLock.unlock();
			return result;
		}
		return null;
	}

	public static String xorDecode(String str)
	{
		// XORs each character with its index, e.g. 'a' (97) at index 1 becomes 96; applying it
		// twice gives back the input.
		char[] cs = str.toCharArray();
		for (int i = 0; i < cs.length; i++)
		{
			cs[i] = (char) (cs[i] ^ i);
		}
		str = new String(cs);
		return str;
	}

	/**
	 * 文件缓存侦听器
	 *
	 */
	public interface Listener
	{
		/**
		 * Receives the keys removed in one trim, including entries whose file was already gone.
		 */
		void onFilesRemoved(Set<String> removed);
		void onFileAdded(String added);
	}

	/**
	 * 线程安全的文件使用计数器
	 *
	 */
	private static final class UsageCounter
	{
		private final Map<String, Integer> counts = new HashMap<>();

		synchronized void increment(String str) {
			if(!TextUtils.isEmpty(str)) {
				Integer count = counts.get(str);
				if(count == null) counts.put(str, 1);
				else counts.put(str, count + 1);
			}
		}

		synchronized void decrement(String str) {
			if(!TextUtils.isEmpty(str)) {
				Integer count = counts.get(str);
				if(count != null) {
					// A release for an unknown name is ignored, so counts never drop below 1 and
					// isInUse can test for the key alone.
					if(count == 1) counts.remove(str);
					else counts.put(str, count - 1);
				}
			}
		}

		synchronized boolean isInUse(String str) {
			if(!TextUtils.isEmpty(str)) {
				return counts.containsKey(str);
			}
			return false;
		}
	}
}
