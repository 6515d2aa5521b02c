/*
 * Finds crash records left on disk by earlier runs, turns them into JSON reports and uploads them,
 * deleting each record once it is sent or found unusable. On a cold start, processAll() groups the
 * files into CrashSession objects keyed by a session name. It uploads the files that carry no
 * session key at once. It then either finishes or waits until scheduleUpload() decides the network
 * and startup conditions allow doUpload(). doUpload() sends native sessions before file sessions,
 * removes each session's named directory and sets the shared finished flag. sendCachedEntries()
 * separately retries payloads that an earlier send left in the pending directory.
 */
package com.ralnevan.insight.upload;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ErrorLogger;
import com.ralnevan.insight.Npth;
import com.ralnevan.insight.crash2.JavaCrashHandler;
import com.ralnevan.insight.database.CrashDatabase;
import com.ralnevan.insight.database.record.UploadRecord;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.CrashReport;
import com.ralnevan.insight.entity.EntityConfig;
import com.ralnevan.insight.entity.EntityUtils;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.identity.DeviceId;
import com.ralnevan.insight.logs.LogUploader;
import com.ralnevan.insight.nativecrash.NativeCrashParser;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.nativecrash.NativeStateReader;
import com.ralnevan.insight.runtime.CrashFileFilter;
import com.ralnevan.insight.runtime.CrashTimeCache;
import com.ralnevan.insight.runtime.RuntimeGuard;
import com.ralnevan.insight.runtime.RuntimeHistory;
import com.ralnevan.insight.runtime.RuntimeState;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.ThreadInfo;
import com.ralnevan.insight.storage.FileCleaner;
import com.ralnevan.insight.util.FileUtils;
import com.ralnevan.insight.util.JsonUtils2;
import com.ralnevan.insight.util.NetworkUtils;
import com.ralnevan.insight.util.ProcessInfoUtils;
import com.ralnevan.insight.util.RegistryListener;
import com.ralnevan.insight.util.StateUtils;
import com.ralnevan.insight.util.StoragePaths;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashUploader {
    /**
     * Lazily created by getInstance(); the field is volatile so the double-checked locking there
     * publishes a fully built object to other threads.
     */
    private static volatile CrashUploader instance;
    private Context context;
    List<File> pendingFiles = new ArrayList<>();
    List<File> doneFiles = new ArrayList<>();
    /**
     * Catch-all session for crash directories whose names cannot be split into a session key; it
     * is non-null only while processAll() runs, which also makes a nested processAll() call return
     * at once.
     */
    private CrashSession pendingSession;
    /**
     * Session name to session, filled by processAll() and read by doUpload(); finish() sets it to
     * null, so a late doUpload() does nothing.
     */
    private HashMap<String, CrashSession> sessions;
    /**
     * Cache for isNativeAllowed(): -1 means not yet computed, 0 means false and 1 means true, so
     * RuntimeGuard is queried at most once per instance.
     */
    private int cachedFlag = -1;
    /**
     * Volatile because it is written by finish() and read from the task executor thread through
     * doUpload(), scheduleUpload() and scheduleUploadTask().
     */
    private volatile boolean finished = false;

    /**
     * Posted with a 5000 ms delay by scheduleUpload() itself, so the upload condition is
     * re-checked every 5 s until it holds or finish() runs.
     */
    private Runnable delayedCheck = new Runnable() {
        @Override
        public void run() {
            scheduleUpload();
        }
    };

    /**
     * Posted by scheduleUploadTask() to run doUpload() on the default task executor instead of the
     * caller's thread.
     */
    private Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            doUpload();
        }
    };

    /**
     * Groups the crash records that share one session name, either the key field of a crash
     * directory name or the name of a native crash directory.
     */
    static class CrashSession {
        List<CrashFile> entries = new ArrayList<>();
        List<CrashFile> nativeEntries = new ArrayList<>();
        /**
         * The one entry that is uploaded without the 2010 header marker. uploadNativeSession()
         * resolves it before uploadSessionFiles() runs, and uploadSessionFiles() falls back to
         * earliest only when it is still null.
         */
        CrashFile selected;
        /**
         * Kept by parseCrashFile() as the typed, non-ANR entry with the smallest timestamp whose
         * name lacks a certain marker; for example, entries at 300 and then 100 leave the one at
         * 100 here.
         */
        CrashFile earliest;
        /**
         * Set once a native entry has taken over selected, so only the first native crash can
         * displace the file-based earliest entry.
         */
        boolean selectedFlag = false;
        String name;
        /**
         * Number of records NativeStateReader returned for this session's tomb directory; it is
         * attached to each uploaded file report.
         */
        int nativeCount = 0;

        CrashSession(String name) {
            this.name = name;
        }
    }

    /**
     * One crash record on disk; the type is null when the directory name has no recognised type
     * field or could not be parsed.
     */
    static class CrashFile {
        File file;
        long timestamp = -1L;
        /**
         * The fifth field of the directory name; loadEntry() writes it into the report next to
         * timestamp. It stays -1 when the name was not parsed.
         */
        long secondTimestamp = -1L;
        String name;
        @Nullable
        CrashType type;

        CrashFile(File file, long timestamp, @Nullable CrashType type) {
            this.file = file;
            this.timestamp = timestamp;
            this.type = type;
            this.name = file.getName();

        }

        CrashFile(File file, @Nullable CrashType type) {
            this.file = file;
            this.type = type;
            this.name = file.getName();
        }
    }

    /**
     * Double-checked locking: the unsynchronised null test keeps later calls cheap, and the test
     * inside the lock stops two threads from each creating an instance.
     */
    public static CrashUploader getInstance() {
        if (instance == null) {
            synchronized (CrashUploader.class) {
                if (instance == null) {
                    instance = new CrashUploader(ApmInsight.getContext());
                }
            }
        }
        return instance;
    }

    private CrashUploader(Context context) {
        this.context = context;
    }

    /**
     * Builds the report for one crash directory, returning null only when the path is a regular
     * file. On any exception it deletes the directory and returns whatever report was assigned so
     * far, so callers must still check for null data and a missing header.
     */
    @Nullable
    private CrashReport loadEntry(File file, CrashType type, String processName, long timestamp, long crashTime) {
        CrashReport report = null;
        try {
            // Crash records are directories; a plain file at this level is deleted and gives null.
            if (!file.isFile()) {
                boolean isLaunch = type == CrashType.LAUNCH;
                // Untyped records are read whole from the file of the same name inside the
                // directory and are returned without the enrichment below.
                if (type == null) {
                    report = FileUtils.readReportInfo(new File(file, file.getName()).getAbsolutePath());
                } else {
                    report = FileUtils.buildCrashReport(file, type);
                    JSONObject obj = report.getData();
                    // A typed record with no data is deleted from disk, yet the report is still
                    // returned; uploadSessionFiles() then sees null data and deletes again.
                    if (report.getData() != null) {
                        // ANR reports leave here with no timestamps, filters or header added.
                        if (type == CrashType.ANR) {
                            return report;
                        }
                        obj.put(StringDecoder.decode(""), timestamp);
                        obj.put(StringDecoder.decode(""), crashTime);
                        JSONObject header = obj.optJSONObject(StringDecoder.decode(""));
                        // When the stored data has no header, one is created from the crash
                        // timestamp; an existing header is removed from the body of LAUNCH
                        // reports, because the launch branch below re-attaches it beside the
                        // wrapped body.
                        if (header == null) {
                            header = Header.create(context, timestamp).toJson();
                        } else if (isLaunch) {
                            obj.remove(StringDecoder.decode(""));
                        }
                        String headerValue = header.optString(StringDecoder.decode(""), null);
                        CrashEntity.putFilter(obj, StringDecoder.decode(""), StringDecoder.decode(""), headerValue == null ? StringDecoder.decode("") : headerValue);
                        if (FileUtils.isEmptyArray(obj.optJSONArray(StringDecoder.decode("")))) {
                            obj.put(StringDecoder.decode(""), ThreadInfo.collect(processName));
                        }
                        CrashEntity.putFilter(obj, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        CrashEntity.putFilter(obj, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(!JsonUtils2.containsKey(obj, StringDecoder.decode(""))));

                        CrashEntity.putFilter(obj, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(CrashEntity.getProcessInfo(processName)));
                        CrashEntity.putFilter(obj, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(CrashEntity.getProcessExtra(processName)));
                        CrashEntity.putFilter(obj, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(CrashEntity.getProcessDetail(processName)));
                        CrashEntity.putFilter(obj, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(Header.getBuildState()));
                        CrashEntity.putFilter(obj, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(NativeImpl.getLoadState()));
                        CrashEntity.putFilter(obj, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(Header.getRuntimeState()));

                        CrashEntity.putFilter(obj, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(CrashEntity.getProcessSummary(processName)));
                        CrashEntity.putFilter(obj, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(NativeCrashParser.getCrashState()));

                        obj.put(StringDecoder.decode(""), DeviceId.getDeviceId(context));
                        obj.put(StringDecoder.decode(""), file.getName());
                        obj.put(StringDecoder.decode(""), RuntimeState.INSTANCE.get());

                        // The cached crash time must parse as a long. The filter value depends on
                        // whether it lies within 60,000 ms of the record timestamp; for example, a
                        // cached 1,000 against a timestamp of 50,000 differs by 49,000 and takes
                        // the first value. A parse failure or missing cache takes the catch branch
                        // with fixed values.
                        try {
                            long tempCts = Long.parseLong(CrashTimeCache.getCrashTime(timestamp, processName));
                            CrashEntity.putFilter(obj, StringDecoder.decode(""), StringDecoder.decode(""), Math.abs(tempCts - timestamp) < 60_000 ? StringDecoder.decode("") : StringDecoder.decode(""));
                            obj.put(StringDecoder.decode(""), String.valueOf(tempCts));

                        } catch (Throwable e) {
                            obj.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            CrashEntity.putFilter(obj, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        obj.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        // Registry data is merged only if a certain key is still absent, so values
                        // already in the record are not overwritten.
                        if (obj.opt(StringDecoder.decode("")) == null) {
                            CrashEntity.putAll(obj, RegistryListener.collect(ApmInsight.getContext()));
                        }
                        if (Header.isInvalid(header)) {
                            CrashEntity.putFilter(obj, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                        }
                        EntityUtils.fill(obj);
                        report.getData().put(StringDecoder.decode(""), StringDecoder.decode(""));
                        // LAUNCH reports are reshaped: the enriched body becomes the only element
                        // of a JSON array in a new object that also holds the header, and that
                        // object replaces the report data. uploadSessionFiles() reads element 0 of
                        // that array back.
                        if (isLaunch) {
                            JSONObject launchData = new JSONObject();
                            obj.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            obj.put(StringDecoder.decode(""), obj.remove(StringDecoder.decode("")));
                            launchData.put(StringDecoder.decode(""), new JSONArray().put(obj));
                            launchData.put(StringDecoder.decode(""), header);
                            report.setData(launchData);
                        } else {
                            obj.put(StringDecoder.decode(""), 1);
                        }
                    } else {
                        FileUtils.deleteRecursively(file);
                    }
                }
            } else {
                FileUtils.deleteRecursively(file);
                return null;
            }
        } catch (Throwable e) {
            FileUtils.deleteRecursively(file);
            ErrorLogger.getInstance().report(StringDecoder.decode(""), e);
        }
        return report;
    }

    /**
     * Prefers the parser's cached JSON; only when the cache is null or empty does it check the raw
     * record. It deletes and returns null if the record is incomplete, has no crash log or is
     * ignored, and otherwise parses it. The caller must have called setFile() on the parser first.
     */
    private JSONObject loadNativeData(NativeCrashParser nativeCrash) {
        JSONObject nativeData = nativeCrash.readCache();
        if (nativeData == null || nativeData.length() == 0) {
            if (ApmInsight.isDebug()) {
                nativeCrash.debugDump();
            }
            if (!nativeCrash.isComplete()) {
                nativeCrash.delete();
                return null;
            }
            if (!nativeCrash.hasCrashLog()) {
                nativeCrash.delete();
                return null;
            } else if (nativeCrash.isIgnored()) {
                nativeCrash.delete();
                return null;
            }
            // Parsing must come before toJson(), which serialises the parsed state.
            nativeCrash.parse();
            nativeData = nativeCrash.toJson();
        }
        return nativeData;
    }


    /**
     * Uploads every file-based entry of one session. An entry is deleted when it has no report,
     * data or header, has no config file, is rejected by the filter or has been dispatched. It
     * stays on disk only when its config cannot be parsed, when a direct send fails, or, after
     * dispatch, when deletion fails and its path is recorded in CrashDatabase.
     */
    private void uploadSessionFiles(final CrashSession session, boolean appCrashed, @Nullable CrashFileFilter crashFileFilter) {
        if (session.entries.isEmpty()) {
            return;
        }

        // Normally already set by uploadNativeSession(); the fallback covers sessions that never
        // passed through it.
        if (session.selected == null) {
            session.selected = session.earliest;
        }
        File entryFile;

        for (CrashFile entry : session.entries) {
            File entryDir;
            try {
                entryFile = entry.file;
                CrashType type = entry.type;

                final CrashReport report = loadEntry(entryFile, type, session.name, entry.timestamp, entry.secondTimestamp);
                if (report == null) {
                    FileUtils.deleteRecursively(entryFile);
                    continue;
                }
                JSONObject data = report.getData();
                if (data == null) {
                    FileUtils.deleteRecursively(entryFile);
                    continue;
                }
                JSONObject jsonHeader = data.optJSONObject(StringDecoder.decode(""));
                if (jsonHeader == null) {
                    FileUtils.deleteRecursively(entryFile);
                    continue;
                }
                // Untyped records are sent as they are to the report's own upload URL when a
                // same-named child exists or the name has fewer than 5 fields. They are deleted
                // only after a successful send, so a failed send is retried on a later start.
                if (type == null) {
                    String hitCacheStartString = entryFile.getName();
                    File tempEntryDir = new File(entryFile, hitCacheStartString);
                    if (tempEntryDir.exists() || entryFile.getName()
                            .split(StringDecoder.decode("")).length < 5) {
                        if (CrashFlags.sendJson(report.getUploadUrl(), data.toString()).isSuccess()) {
                            FileUtils.deleteRecursively(entryFile);
                        }
                        continue;
                    }
                }
                // Typed records need the entity config file next to them; without it the record
                // cannot be dispatched and is dropped.
                entryDir = EntityConfig.getConfigFile(entryFile);
                if (!entryDir.exists()) {
                    FileUtils.deleteRecursively(entryFile);
                    continue;
                }

                JSONArray entityConfig;
                // An unreadable config skips the entry but keeps it on disk, unlike the other
                // failure paths.
                try {
                    entityConfig = new JSONArray(FileUtils.readFileText(entryDir));
                } catch (Throwable e) {
                    continue;
                }

                // Filters must go into the body that is actually sent, which for LAUNCH is the
                // first element of the wrapped array built by loadEntry().
                JSONObject launchData;
                if (type == CrashType.LAUNCH) {
                    launchData = ((JSONArray) data.opt(StringDecoder.decode(""))).optJSONObject(0);
                } else {
                    launchData = data;
                }

                // The selected entry, or every entry when appCrashed is true, is checked against
                // the filter. Other entries are kept but marked: the header is stamped with 2010
                // and filters record the previous header value and whether the name contains the
                // marker.
                if ((appCrashed || session.selected == entry) && !entry.name.contains(StringDecoder.decode(""))) {
                    if (crashFileFilter != null && !crashFileFilter.accept(launchData.optString(StringDecoder.decode(""), StringDecoder.decode("")))) {
                        FileUtils.deleteRecursively(entry.file);
                        continue;
                    }
                } else {
                    // Marking failures are only logged, so the entry is still dispatched unmarked.
                    try {
                        CrashEntity.putFilter(launchData, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(String.valueOf(jsonHeader.opt(StringDecoder.decode("")))));
                        CrashEntity.putFilter(launchData, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(entry.name.contains(StringDecoder.decode(""))));
                        jsonHeader.put(StringDecoder.decode(""), 2010);
                    } catch (Throwable e) {
                        ErrorLogger.getInstance().report(StringDecoder.decode(""), e);
                    }
                }

                CrashEntity.putFilter(launchData, StringDecoder.decode(""), StringDecoder.decode(""), session.name);
                CrashEntity.putFilter(launchData, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(session.nativeCount));
                CrashEntity.putFilter(launchData, StringDecoder.decode(""), StringDecoder.decode(""), launchData.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                // Added after all filters so the appended state goes with the full data object
                // that is dispatched.
                StateUtils.appendState(data);

                final File dir = entryFile;
                EntityConfig.dispatch(data, entityConfig, new EntityConfig.Callback() {
                    @Override
                    public void onData(JSONObject json) {
                        CrashFlags.sendWithFiles(report.getUploadUrl(), json.toString(), new File(dir, StringDecoder.decode("")), StoragePaths.getNamedDir(context, session.name));
                    }
                });
                // If the directory cannot be removed, its path goes into CrashDatabase;
                // scanPendingFiles() then deletes that path instead of uploading it a second time.
                if (!FileUtils.deleteRecursively(entryFile)) {
                    CrashDatabase.getInstance().insert(UploadRecord.create(entryFile.getAbsolutePath()));
                }
                LaunchListener.notifyListeners(type, data);
            } catch (Throwable e) {
                ErrorLogger.getInstance().report(StringDecoder.decode(""), e);
                FileUtils.deleteRecursively(entry.file);
            }
        }
    }

    private void ignoreFile(File file, CrashSession session) {

    }

    /**
     * Reads at most 5 entries of the tomb directory in listFiles() order. Non-directories and
     * names without the expected suffix are deleted. Each remaining entry gets or creates the
     * session of the same name and records its native count.
     */
    private void loadNativeSessions(HashMap<String, CrashSession> sessionMap) {
        File[] entries = StoragePaths.getTombDir(context).listFiles();
        if (entries == null || entries.length == 0) {
            return;
        }
        // The cap means entries after the fifth are neither counted nor deleted in this run.
        for (int i = 0; i < entries.length && i < 5; i++) {
            File entry = entries[i];
            File sumapFile;
            File logFile;
            try {
                if (!entry.isDirectory() || !entry.getName().endsWith(StringDecoder.decode(""))) {
                    FileUtils.deleteRecursively(entry);
                    continue;
                }
                String name = entry.getName();
                CrashSession session = sessionMap.get(name);
                if (session == null) {
                    session = new CrashSession(name);
                    sessionMap.put(name, session);
                }
                sumapFile = StoragePaths.getSessionFileFor(entry);
                logFile = StoragePaths.getLogFileFor(entry);
                JSONArray nativeData = NativeStateReader.read(sumapFile, logFile);
                // The count is stored before the check, so a session with no native state still
                // exists in the map with a count of 0.
                session.nativeCount = nativeData.length();
                if (session.nativeCount <= 0) {
                    continue;
                }

                try {
                    // Failure to write the state file is ignored; the count already stored is
                    // still reported.
                    FileUtils.writeJsonArray(StoragePaths.getStateFileFor(entry), nativeData, false);
                } catch (Throwable e) {

                }

            } catch (Throwable e) {
                ErrorLogger.getInstance().report(StringDecoder.decode(""), e);
                FileUtils.deleteRecursively(entry);
            }
        }
    }

    /**
     * Adds at most 5 native crash directories from the cache directory as NATIVE entries of the
     * session that shares their name, deleting non-directories and names without the suffix. The
     * session argument is not used.
     */
    private void collectNativeFiles(HashMap<String, CrashSession> sessionMap, CrashSession session) {
        File[] entries = StoragePaths.getCacheDirectoryFor(context).listFiles();
        if (entries == null || entries.length == 0) {
            return;
        }
        for (int i = 0; i < entries.length && i < 5; i++) {
            File entry = entries[i];
            try {
                if (!entry.isDirectory() || !entry.getName().endsWith(StringDecoder.decode(""))) {
                    FileUtils.deleteRecursively(entry);
                    continue;
                }


                String name = entry.getName();
                CrashSession nativeCrashSession = sessionMap.get(name);
                if (nativeCrashSession == null) {
                    nativeCrashSession = new CrashSession(name);
                    sessionMap.put(name, nativeCrashSession);
                }
                // These entries have no timestamp (-1) and are only read by uploadNativeSession().
                nativeCrashSession.nativeEntries.add(new CrashFile(entry, CrashType.NATIVE));

            } catch (Throwable e) {
                ErrorLogger.getInstance().report(StringDecoder.decode(""), e);
                FileUtils.deleteRecursively(entry);
            }
        }
    }

    /**
     * processName is the entry's file name. A name with the expected suffix and at least 5 fields
     * is filed under the session named by field 2, with field 1 as its type and fields 0 and 4 as
     * timestamps; other suffixed names go to crashSession untyped; names without the suffix are
     * deleted.
     */
    private void parseCrashFile(HashMap<String, CrashSession> sessionMap, CrashSession crashSession, File entryFile, String processName) {
        if (processName.endsWith(StringDecoder.decode(""))) {
            String[] parts = processName.split(StringDecoder.decode(""));
            // Short names cannot supply a session key, so they fall back to the pending session
            // with a null type.
            if (parts.length < 5) {
                crashSession.entries.add(new CrashFile(entryFile, null));
                return;
            }
            long time;
            long time2;
            try {
                // For example, fields [100, type, key, x, 200] give timestamp 100, secondTimestamp
                // 200 and session "key"; a non-numeric field 0 or 4 sends the entry to the pending
                // session instead.
                time = Long.parseLong(parts[0]);
                time2 = Long.parseLong(parts[4]);
            } catch (Throwable e) {
                crashSession.entries.add(new CrashFile(entryFile, null));
                ErrorLogger.getInstance().report(StringDecoder.decode(""), new RuntimeException(StringDecoder.decode("") + processName));
                return;
            }
            String uuid = parts[2];
            String typeName = parts[1];
            int hashCode = typeName.hashCode();
            CrashType type = null;
            // matched by hash code first, then by the decoded type name
            if (hashCode == -1109843021 && typeName.equals(StringDecoder.decode(""))) {
                type = CrashType.LAUNCH;
            } else if (hashCode == 3254818 && typeName.equals(StringDecoder.decode(""))) {
                type = CrashType.JAVA;
            } else if (hashCode == 96741 && typeName.equals(StringDecoder.decode(""))) {
                type = CrashType.ANR;
            }

            // Sessions created here may already exist from loadNativeSessions(), which merges
            // native and file records of one crash under one key.
            CrashSession session = sessionMap.get(uuid);
            if (session == null) {
                session = new CrashSession(uuid);
                sessionMap.put(uuid, session);
            }

            CrashFile crashFile = new CrashFile(entryFile, time, type);
            crashFile.secondTimestamp = time2;
            // Only typed, non-ANR entries whose name lacks the marker can become earliest; an
            // untyped or ANR entry is still added to entries but never selected this way.
            if ((session.earliest == null || session.earliest.timestamp > crashFile.timestamp)
                    && type != null && type != CrashType.ANR && !processName.contains(StringDecoder.decode(""))) {
                session.earliest = crashFile;
            }
            session.entries.add(crashFile);
        } else {
            // Directories without the suffix are not crash records and are removed.
            FileUtils.deleteRecursively(entryFile);
        }
    }

    private boolean hasSubEntries(File file) {
        String[] subEntries = file.list();
        if (subEntries == null) {
            return false;
        }
        for (String name : subEntries) {
            if (!TextUtils.isEmpty(name) && name.endsWith("")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the per-session directory that uploads attached files from; doUpload() calls it only
     * after every session has been uploaded.
     */
    private void deleteSession(CrashSession session) {
        FileUtils.deleteRecursively(StoragePaths.getNamedDir(context, session.name));
    }

    /**
     * Uploads or stores the native crash records of one session and resolves which entry is
     * selected. If appCrashed is false, the first valid native record takes selected when none
     * exists yet. It also takes selected when it is earlier than the file-based earliest entry.
     * Every other record is marked with 2010.
     */
    private void uploadNativeSession(final CrashSession session, boolean appCrashed, @Nullable CrashFileFilter crashFileFilter) {
        if (session.nativeEntries.size() <= 1 && session.nativeEntries.isEmpty()) {
            session.selected = session.earliest;
            return;
        }

        // Read once per session; without a network the reports are built and listeners notified,
        // but nothing is written or deleted.
        final boolean isNetworkConnected = NetworkUtils.isNetworkConnected(context);
        session.selected = session.earliest;
        // One parser is reused for all entries by pointing it at each file in turn with setFile().
        NativeCrashParser nativeCrash = new NativeCrashParser(context);
        for (CrashFile entry : session.nativeEntries) {
            final File nativeEntryFile = entry.file;
            try {
                nativeCrash.setFile(nativeEntryFile);
                final JSONObject jsonCache = loadNativeData(nativeCrash);

                // An empty result means the record is unusable and is removed.
                if (jsonCache == null || jsonCache.length() == 0) {
                    nativeCrash.delete();
                } else {
                    if (jsonCache.length() != 0) {
                        // When appCrashed is true, no selection is made; each record only has to
                        // pass the filter.
                        if (appCrashed) {
                            if (crashFileFilter != null && !crashFileFilter.accept(StringDecoder.decode(""))) {
                                nativeCrash.delete();
                                continue;
                            }
                        } else {
                            final long crashTime = jsonCache.optLong(StringDecoder.decode(""));
                            // With no file-based earliest entry, the first native record is
                            // selected and selectedFlag blocks any later replacement.
                            if (session.selected == null) {
                                session.selected = entry;
                                session.selectedFlag = true;

                                if (crashFileFilter != null && !crashFileFilter.accept(StringDecoder.decode(""))) {
                                    nativeCrash.delete();
                                    continue;
                                }
                            } else if (!session.selectedFlag && crashTime < session.selected.timestamp) {
                                // For example, an earliest file crash at 500 and a native crash
                                // time of 300 make the native record selected; a later native
                                // record at 200 then takes the marking branch because selectedFlag
                                // is set.
                                session.selected = entry;
                                if (crashFileFilter != null && !crashFileFilter.accept(StringDecoder.decode(""))) {
                                    nativeCrash.delete();
                                    continue;
                                }
                                if (!hasSubEntries(nativeEntryFile)) {
                                    ignoreFile(nativeEntryFile, session);
                                }
                                session.selectedFlag = true;
                            } else {
                                // Non-selected native reports keep their old header value in a
                                // filter before the header is stamped with 2010.
                                CrashEntity.putFilter(jsonCache, StringDecoder.decode(""), StringDecoder.decode(""), String.valueOf(jsonCache.optJSONObject(StringDecoder.decode("")).opt(StringDecoder.decode(""))));
                                jsonCache.optJSONObject(StringDecoder.decode("")).put(StringDecoder.decode(""), 2010);
                            }
                        }
                        CrashEntity.putFilter(jsonCache, StringDecoder.decode(""), StringDecoder.decode(""), session.name);
                        CrashEntity.putFilter(jsonCache, StringDecoder.decode(""), StringDecoder.decode(""), jsonCache.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                        // Writing and deleting happen only with a network, so offline records stay
                        // on disk for a later run.
                        if (isNetworkConnected) {

                            final LaunchListener.CrashData crashData = new LaunchListener.CrashData(jsonCache, CrashType.NATIVE);
                            // Attaches network history from the crash time onward, or from now
                            // when the crash data has no time (-1).
                            final JSONArray networkState = RuntimeHistory.getInstance().getSince(crashData.getTime() == -1 ? System.currentTimeMillis() : crashData.getTime());
                            EntityConfig.dispatch(jsonCache, EntityConfig.buildConfig(crashData.getHeader(), crashData.getBody(), networkState), new EntityConfig.Callback() {
                                @Override
                                public void onData(JSONObject json) {
                                    CrashFileWriter.getInstance().writeWithFiles(json, nativeEntryFile,
                                            StoragePaths.getNamedDir(context, session.name));
                                }
                            });
                            // If the record cannot be removed now, the parser schedules its
                            // deletion for later.
                            if (!nativeCrash.delete()) {
                                nativeCrash.scheduleDelete();
                            }
                        }
                        // Listeners are notified even when nothing was written because there was
                        // no network.
                        LaunchListener.notifyListeners(CrashType.NATIVE, jsonCache);
                    }
                }
            } catch (Throwable e) {
                ErrorLogger.getInstance().report(StringDecoder.decode(""), e);
                FileUtils.deleteRecursively(nativeEntryFile);
            }
        }
    }

    /**
     * Walks the primary crash directory in descending pathname order. Paths recorded in
     * CrashDatabase and plain files are deleted; native-crash entries and names claimed by the
     * Java crash handler are left alone; the remaining directories go to parseCrashFile().
     */
    private void scanPendingFiles(HashMap<String, CrashSession> sessionMap, CrashSession crashSession) {
        File pendingDir = StoragePaths.getPrimaryDir(context);
        File[] entries = pendingDir.listFiles();
        if (entries == null) {
            return;
        }

        // Reversing File's natural pathname order processes names that sort higher first.
        Arrays.sort(entries, Collections.<File>reverseOrder());
        for (int i = 0; i < entries.length; i++) {
            File entry = entries[i];
            try {
                // A recorded path is one whose deletion failed after an earlier upload, so it is
                // deleted instead of parsed again.
                if (!CrashDatabase.getInstance().contains(entry.getAbsolutePath())) {
                    if (FileUtils.checkNativeCrash(entry) || JavaCrashHandler.getInstance().hasCustomKey(entry.getName())) {
                        continue;
                    }

                    // Crash records are directories; plain files fall through to the delete below.
                    if (!entry.isFile()) {
                        parseCrashFile(sessionMap, crashSession, entry, entry.getName());
                        continue;
                    }
                }
                // Only reached for recorded paths and plain files; the continues above keep every
                // other entry.
                FileUtils.deleteRecursively(entry);
            } catch (Throwable e) {
                ErrorLogger.getInstance().report(StringDecoder.decode(""), e);
            }
        }
    }

    /**
     * Deletes the whole backup directory; neither argument is used.
     */
    private void clearTempDir(HashMap<String, CrashSession> sessionMap, CrashSession crashSession) {
        File backupDir = StoragePaths.getBackupDir(context);
        FileUtils.deleteRecursively(backupDir);
    }

    /**
     * Builds the session map from the tomb, primary and cache directories, then uploads the
     * untyped records of the pending session at once. The typed sessions are left to doUpload().
     * The scan order matters: native counts are loaded before file sessions are keyed, and the
     * backup directory is cleared before native files are collected.
     */
    private void processAll() {
        // Stops a second call from rebuilding the map while a scan is in progress.
        if (pendingSession != null) {
            return;
        }
        pendingSession = new CrashSession(StringDecoder.decode(""));
        sessions = new HashMap<>();

        loadNativeSessions(sessions);

        scanPendingFiles(sessions, pendingSession);

        clearTempDir(sessions, pendingSession);

        collectNativeFiles(sessions, pendingSession);

        // appCrashed is true with no filter, so every pending entry is uploaded without the
        // selection logic; pending entries come only from parseCrashFile() and are never native.
        uploadNativeSession(pendingSession, true, null);
        uploadSessionFiles(pendingSession, true, null);
        // Clearing the field lets a later processAll() call run again.
        pendingSession = null;


        // With no sessions left there is nothing to wait for, so finish() runs immediately and
        // cleans up the native side.
        if (sessions.isEmpty()) {
            finish();
        } else {
            scheduleUpload();
        }
    }

    /**
     * Runs once: it returns if finish() has already run. Without a network it finishes without
     * uploading, so remaining records wait for the next cold start.
     */
    private void doUpload() {
        if (finished || sessions == null) {
            return;
        }

        // The check comes before any file is touched, so going offline leaves all sessions on
        // disk.
        if (!NetworkUtils.isNetworkConnected(context)) {
            finish();
            return;
        }

        boolean isNativeAllowed = isNativeAllowed();

        CrashFileFilter crashFileFilter = new CrashFileFilter(context);
        // All native sessions are handled before any file session, because uploadNativeSession()
        // sets selected, which uploadSessionFiles() relies on.
        for (CrashSession session : sessions.values()) {
            uploadNativeSession(session, isNativeAllowed, crashFileFilter);
        }

        // isNativeAllowed is passed as appCrashed, so when RuntimeGuard allows upload, every entry
        // is filtered and none is marked with 2010.
        for (CrashSession session : sessions.values()) {
            uploadSessionFiles(session, isNativeAllowed, crashFileFilter);
        }

        // Named directories are removed only after both passes, because dispatch callbacks in both
        // passes attach files from them.
        for (CrashSession session : sessions.values()) {
            deleteSession(session);
        }

        crashFileFilter.save();
        CrashTimeCache.clear();
        finish();
    }

    /**
     * Marks the uploader done and drops the session map; every path that ends an upload run goes
     * through here.
     */
    private void finish() {
        finished = true;
        sessions = null;

        NativeImpl.cleanUp();
    }

    /**
     * Uploads now only with a network and once the process has run more than 5000 ms, APM is
     * absent or a crash has already happened; otherwise it checks again in 5 s through
     * delayedCheck.
     */
    private void scheduleUpload() {
        if (finished) return;
        boolean isNetworkConnected = NetworkUtils.isNetworkConnected(context);
        // upload once the process has run for more than 5 s, no APM is present or a crash already happened
        if (isNetworkConnected && (
                System.currentTimeMillis() - ApmInsight.getStartTime() > 5000
                        || !ApmInsight.getConfig().isApmExists() || Npth.hasCrash())
        ) {
            doUpload();
        } else {
            // While offline this keeps posting every 5 s until the conditions hold; only finish()
            // or the start-time and crash conditions end the loop.
            TaskExecutor.getDefault().postDelayed(delayedCheck, 5000);
        }
    }

    /**
     * True only when RuntimeGuard is both initialized and allows upload; the answer is cached in
     * cachedFlag on the first call.
     */
    private boolean isNativeAllowed() {
        if (cachedFlag == -1) {
            if (!RuntimeGuard.isInitialized() || !RuntimeGuard.isUploadAllowed()) {
                cachedFlag = 0;
            } else {
                cachedFlag = 1;
            }
        }
        return cachedFlag == 1;
    }

    /**
     * Retries at most 5 stored payloads from the pending directory. Names with a certain suffix go
     * to LogUploader. Others are re-sent to the default URL and deleted with their referenced file
     * only on success, so a failed send is tried again on a later start.
     */
    private void sendCachedEntries() {
        File cacheDir = StoragePaths.getPendingDir(context);
        File[] dirArray = cacheDir.listFiles();
        if (dirArray == null) {
            return;
        }
        File entryFile;

        // Entries after the fifth in listFiles() order wait for a later cold start.
        for (int i = 0; i < dirArray.length && i < 5; i++) {
            entryFile = dirArray[i];
            // These entries are handed to LogUploader and not deleted here.
            if (entryFile.getName().endsWith(StringDecoder.decode(""))) {
                LogUploader.getInstance().upload(entryFile.getAbsolutePath());
                continue;
            }
            try {
                CrashReport item = FileUtils.readReportDetail(entryFile.getAbsolutePath());
                if (item != null) {
                    if (item.getData() != null) {
                        item.getData().put(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    // A failed send skips deletion so the entry stays for the next attempt.
                    if (!CrashFlags.sendData(CrashFlags.getDefaultUploadUrl(), item.getPayload(), item.getPayloadType(), item.getPayloadEncoding(), item.getPayloadFlag())) {
                        continue;
                    }
                    FileUtils.deleteRecursively(entryFile);
                    FileUtils.deleteRecursivelyPath(item.getFilePath());
                } else {
                    FileUtils.deleteRecursively(entryFile);
                }
            } catch (Throwable e) {
                ErrorLogger.getInstance().report(StringDecoder.decode(""), e);
            }
        }
    }

    /**
     * Does nothing when uploads are stopped or this is not a cold start. Otherwise it scans and
     * uploads crash records, retries pending payloads and then runs FileCleaner, in that order, on
     * the calling thread.
     */
    public void start(boolean coldStart) {
        if (Npth.isStopUpload()) {
            return;
        }
        if (coldStart) {
            processAll();
            sendCachedEntries();

            FileCleaner.clean();
        }
    }


    /**
     * Queues doUpload() on the default task executor, but only in the main process and only before
     * finish(). Any exception, including one from the process check, is swallowed.
     */
    public void scheduleUploadTask() {
        try {
            if (!finished && ProcessInfoUtils.isMainProcess(ApmInsight.getContext())) {
                TaskExecutor.getDefault().post(uploadTask);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Reads the volatile flag, so a caller on another thread sees finish() as soon as it has run.
     */
    public boolean isFinished() {
        return finished;
    }
}
