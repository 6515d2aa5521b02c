/*
 * Saves crash payloads to disk and uploads them through CrashFlags, deleting the local copy once
 * the upload reports success. Java, ANR and native crashes are first written as JSON files under
 * the primary storage directory, so a failed or interrupted upload leaves the file on disk.
 * writeWithFiles and writeAsync only send and write nothing. The ANR path also attaches log
 * directories of other processes when RuntimeGuard reports multi-file mode. The single instance
 * holds the context taken from ApmInsight.
 */
package com.ralnevan.insight.upload;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.runtime.ProcessLogIndex;
import com.ralnevan.insight.runtime.RuntimeGuard;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.support.ResourceCache;
import com.ralnevan.insight.util.DebugLog;
import com.ralnevan.insight.util.FileUtils;
import com.ralnevan.insight.util.ProcessInfoUtils;
import com.ralnevan.insight.util.StateUtils;
import com.ralnevan.insight.util.StoragePaths;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashFileWriter {
    @SuppressLint("StaticFieldLeak")
    private static volatile CrashFileWriter instance = null;
    private volatile Context context;


    private CrashFileWriter(@NonNull Context context) {
        this.context = context;
    }

    public static CrashFileWriter getInstance() {
        if (instance == null) {
            instance = new CrashFileWriter(ApmInsight.getContext());
        }
        return instance;
    }

    public void writeJavaCrash(JSONObject data) {
        // A null or empty payload is ignored, so nothing is written or sent.
        if (data != null && data.length() > 0) {
            try {
                String crashTag = CrashFlags.getJavaTag();
                File debugFile = new File(StoragePaths.getPrimaryDir(context), StoragePaths.formatSdkPath());
                FileUtils.writeJsonFileDefault(debugFile, debugFile.getName(), crashTag, data, CrashFlags.isFlushEnabled());

                NetworkSender.Response response = CrashFlags.sendJava(crashTag, data.toString());
                if (response.isSuccess()) {
                    // A failed response keeps the file on disk; an exception is logged as a
                    // warning and also keeps it.
                    FileUtils.deleteRecursively(debugFile);
                }
            } catch (Throwable e) {
                DebugLog.logWarn(e);
            }
        }
    }

    public void writeAnrCrash(JSONObject entry, long timestamp, boolean shouldUpload) {
        if (entry != null && entry.length() > 0) {
            try {
                String anrSessionTag = CrashFlags.getCrashTag();
                File diskFile = new File(StoragePaths.getPrimaryDir(context), ApmInsight.getCrashFileName(timestamp, CrashType.ANR, false, false));
                FileUtils.writeJsonFileDefault(diskFile, diskFile.getName(), anrSessionTag, entry, CrashFlags.isFlushEnabled());
                // The file is written even when the upload is skipped, either because the caller
                // asked for that or because uploads are stopped.
                if (shouldUpload && !Npth.isStopUpload()) {
                    entry.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    entry.put(StringDecoder.decode(""), diskFile.getName());
                    StateUtils.putState(entry);
                    File[] extraFiles;

                    // Layout of extraFiles: the last slot holds this process's named directory and
                    // the slot before it the log index file for this timestamp. In multi-file mode
                    // the front slots take the directories of the other processes. Example: three
                    // entries, one of them for this process, give length 5, with slots 0 and 1
                    // filled by the loop and slots 3 and 4 set below.
                    if (!RuntimeGuard.isMultiFile()) {
                        extraFiles = new File[2];
                    } else {
                        Map<String, ProcessLogIndex.FileEntry> fileEntries = ProcessLogIndex.getEntries(timestamp, StringDecoder.decode(""));
                        extraFiles = new File[2 + fileEntries.size()];
                        int offset = 0;

                        // the current process is attached separately below
                        for (Map.Entry<String, ProcessLogIndex.FileEntry> entryRef : fileEntries.entrySet()) {
                            if (entryRef.getKey().equals(ProcessInfoUtils.getProcessName(context))) {
                                continue;
                            }
                            extraFiles[offset++] = StoragePaths.getNamedDir(context, entryRef.getValue().fileName);
                        }
                    }

                    extraFiles[extraFiles.length - 1] = StoragePaths.getNamedDir(context, ApmInsight.getProcessName());
                    extraFiles[extraFiles.length - 2] = ProcessLogIndex.getFile(timestamp);

                    NetworkSender.Response anrResponse = CrashFlags.sendAnr(anrSessionTag, entry.toString(), extraFiles);
                    if (anrResponse.isSuccess()) {
                        FileUtils.deleteRecursively(diskFile);
                        // After a successful ANR upload the crash directory is removed only when
                        // Npth reports no crash, so the directory is kept while a crash is
                        // recorded.
                        if (!Npth.hasCrash()) {
                            FileUtils.deleteRecursively(StoragePaths.getCrashDir(ApmInsight.getContext()));
                        }
                    }
                }
            } catch (Throwable ignore) {
            }
        }
    }

    public boolean writeNativeCrash(long timestamp, JSONObject data) {
        if (data != null && data.length() > 0) {
            try {
                String nativeTag = CrashFlags.getCrashTag();
                File nativeFile = new File(StoragePaths.getPrimaryDir(context), StoragePaths.prefixPath(ApmInsight.getNativeFileName()));
                // Unlike the Java and ANR paths, the write flag here comes from isForceWrite
                // rather than isFlushEnabled.
                FileUtils.writeJsonFileDefault(nativeFile, nativeFile.getName(), nativeTag, data, CrashFlags.isForceWrite());
                data.put(StringDecoder.decode(""), StringDecoder.decode(""));
                StateUtils.putState(data);
                NetworkSender.Response response = CrashFlags.sendNative(nativeTag, data.toString());
                // Returns true only when the upload succeeds; empty input, a failed send and any
                // exception all give false.
                if (response.isSuccess()) {
                    FileUtils.deleteRecursively(nativeFile);
                    return true;
                }
                return false;
            } catch (Throwable t) {
                DebugLog.logWarn(t);
                return false;
            }
        }
        return false;
    }

    public boolean writeWithFiles(JSONObject data, File archive, File dump) {
        boolean sent;
        try {
            String dumpTag = CrashFlags.getDumpTag();
            StateUtils.putState(data);
            File debugDir = ProcessLogIndex.getFile(System.currentTimeMillis());
            File filesRoot = new File(ResourceCache.getFilesRoot());
            // Sends the archive, the dump, the log index file for the current time and the files
            // root directory together with the JSON.
            NetworkSender.Response response = CrashFlags.sendWithAttachments(dumpTag, data.toString(), archive, dump, debugDir, filesRoot);
            sent = response.isSuccess();
        } catch (Throwable t) {
            DebugLog.logWarn(t);
            sent = false;
        }
        return sent;
    }

    public void writeAsync(JSONObject payload) {
        if (payload != null && payload.length() != 0) {
            // Posted to the background handler, so the caller does not wait for the network. The
            // tag is read on that thread rather than at call time. A JSON error is printed and the
            // payload is sent anyway, and the send result is not checked.
            TaskExecutor.getBackgroundHandler().post(new Runnable() {
                @Override
                public void run() {
                    String tag = CrashFlags.getCrashTag();
                    try {
                        payload.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    CrashFlags.sendNative(tag, payload.toString());
                }
            });
        }
    }
}
