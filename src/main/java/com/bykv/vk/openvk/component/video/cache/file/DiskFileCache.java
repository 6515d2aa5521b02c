/*
 * Maps each key straight to a file of that name in directory, with no index, so getFile and
 * tryGetFile return the same path whether or not the file exists. Clearing resets the preload
 * manager, drops type 1 database entries and deletes the directory's top-level files.
 */
package com.bykv.vk.openvk.component.video.cache.file;

import android.content.Context;

import com.bykv.vk.openvk.component.video.cache3.VideoCacheGlobal;
import com.bykv.vk.openvk.component.video.cache3.VideoPreloadManager;
import com.bykv.vk.openvk.component.video.cache.db.DbCacheManager;
import com.bykv.vk.openvk.component.video.http.util.HttpUtils;
import com.bytedance.threadpool.PriorityRunnable;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;

public class DiskFileCache extends CacheBase {
	/**
	 * Must be assigned before clearFiles, which calls listFiles on it.
	 */
	public File directory;

	public void clearAsync() {
		HttpUtils.postToMainThread(new PriorityRunnable(StringDecoder.decode("")) {
			@Override public void run() {
				clearFiles();
			}
		});
	}

	public void clearFiles() {
		VideoPreloadManager.getInstance().clearAll();
		final Context context = VideoCacheGlobal.getAppContext();
		if (context != null) {
			DbCacheManager.getInstance(context).clearType(1);
		}
		// listFiles returns null when the path is not a readable directory; failed deletes, such
		// as non-empty subdirectories, are ignored.
		File[] files = directory.listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			try { f.delete(); } catch (Throwable igt) {}
		}
	}

	@Override
	public File getFile(String key) {
		return fileFor(key);
	}

	@Override
	public File tryGetFile(String key) {
		return fileFor(key);
	}

	File fileFor(String key) {
		return new File(directory, key);
	}
}
