/*
 * Reads, writes, copies, zips and deletes files for crash reporting, and assembles crash records
 * from a per-crash temporary directory. loadCrashInfo parses that directory's header file through
 * readCrashHeader, merges numbered JSON part files into the resulting CrashEntity, then reconciles
 * its header with a freshly built Header; buildCrashReport wraps the result in a CrashReport. The
 * text readers share one offset rule that skips to a character position and drops the partial line
 * there. The JSON writers create parent directories and stream through JsonFileWriter. All methods
 * are static and share no state.
 */
package com.ralnevan.insight.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.ErrorLogger;
import com.ralnevan.insight.crash2.JavaCrashReporter;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.CrashReport;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.nativecrash.NativeImpl;
import com.ralnevan.insight.upload.CrashFlags;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils {
    /**
     * Sorts content lines into three buckets: lines before any marker, lines after the logcat
     * marker, and lines after the library marker. Each marker is consumed only once, and its own
     * line is dropped. Once the library marker has been seen, every later line goes to the library
     * bucket, even one after a later logcat marker.
     */
    public static CrashEntity readCrashHeader(File header, boolean isForeground) {
        CrashEntity entity = new CrashEntity();
        String message;
        String loader = null, packager = null;
        String title = null;
        String path = null;

        if (header.exists()) {
            String content = null;
            try {
                // An IOException leaves content null, which takes the same path as an empty file
                // and yields only the foreground/background message.
                content = readTextFromPath(header.getAbsolutePath(), "");
            } catch (IOException ignored) {
            }
            if (!TextUtils.isEmpty(content)) {
                String[] lines = content.split("\n");

                // lines before the two section markers are the plain header fields
                ArrayList<String> top = new ArrayList<>();
                StringBuilder logcat = new StringBuilder();
                StringBuilder library = new StringBuilder();
                boolean isLogcat = false;
                boolean isLibrary = false;
                for (String line : lines) {
                    if (!isLogcat && line.startsWith(StringDecoder.decode(""))) {
                        isLogcat = true;
                        continue;
                    }
                    if (!isLibrary && line.startsWith(StringDecoder.decode(""))) {
                        isLibrary = true;
                        continue;
                    }
                    if (isLibrary) {
                        library.append(line).append("\n");
                    } else if (isLogcat) {
                        logcat.append(line).append("\n");
                    } else {
                        top.add(line);
                    }
                }

                // The first four header lines are positional: loader, packager, title, path. With
                // two lines, for example, loader and packager are set and title and path stay
                // null.
                if (top.size() >= 1) {
                    loader = top.get(0);
                }
                if (top.size() >= 2) {
                    packager = top.get(1);
                }
                if (top.size() >= 3) {
                    title = top.get(2);
                }
                if (top.size() >= 4) {
                    path = top.get(3);
                }

                StringBuilder builder = new StringBuilder();
                // A non-empty logcat section replaces the summary entirely. Otherwise the summary
                // is the title, or the packager when there is no title, followed by a separator
                // and a suffix chosen by isForeground.
                if (isLogcat && logcat.length() > 0) {
                    builder.append(logcat.toString());
                } else {
                    if (title != null) {
                        builder.append(title)
                                .append(StringDecoder.decode(""))
                                .append(isForeground ? StringDecoder.decode("") : StringDecoder.decode(""));
                    } else if (packager != null) {
                        builder.append(packager)
                                .append(StringDecoder.decode(""))
                                .append(isForeground ? StringDecoder.decode("") : StringDecoder.decode(""));
                    } else {
                        builder.append(isForeground ? StringDecoder.decode("") : StringDecoder.decode(""));
                    }
                }
                // The library section is appended after its own separator whichever summary was
                // chosen above.
                if (isLibrary && library.length() > 0) {
                    builder.append(StringDecoder.decode(""))
                            .append(library);
                }
                message = builder.toString();
            } else {
                // A file that exists but is empty or unreadable gets the same kind of message as a
                // missing file, and loader and path stay null.
                message = isForeground ? StringDecoder.decode("") : StringDecoder.decode("");
            }
        } else {
            message = isForeground ? StringDecoder.decode("") : StringDecoder.decode("");
        }
        // loader and path are stored even when null, while title and packager only feed the
        // message text.
        entity.put(StringDecoder.decode(""), message);
        entity.put(StringDecoder.decode(""), loader);
        entity.put(StringDecoder.decode(""), path);
        entity.put(StringDecoder.decode(""), isForeground);
        return entity;
    }

    /**
     * Loads the merged crash info and fills in a process string when the header lacks one. The
     * report's uuid field takes the launch or normal flag from CrashFlags according to crashType.
     */
    public static CrashReport buildCrashReport(File tmpDir, CrashType crashType) {
        CrashEntity info = loadCrashInfo(tmpDir);
        String name = tmpDir.getName();
        // The uuid is everything after the last underscore in the directory name: "abc_123" gives
        // "123". A name without an underscore makes lastIndexOf return -1, so the whole name is
        // used.
        String uuid = name.substring(name.lastIndexOf('_') + 1);
        JSONObject header = info.getJson().optJSONObject(StringDecoder.decode(""));
        String process = header.optString(StringDecoder.decode(""), null);
        if (process == null) {
            try {
                // The fallback always embeds CrashType.LAUNCH, whatever crashType was passed in.
                // Any failure, such as the config lookup throwing, is printed and the header is
                // left without the key.
                process = StringDecoder.decode("") + ApmInsight.getConfig().getAppId() + StringDecoder.decode("") + uuid + StringDecoder.decode("") + CrashType.LAUNCH;
                header.put(StringDecoder.decode(""), process);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        CrashReport report = new CrashReport();
        report.setUuid(crashType == CrashType.LAUNCH ? CrashFlags.getLaunchFlag() : CrashFlags.getNormalFlag());
        report.setJson(info.getJson());
        report.setNative(CrashFlags.getDefaultFlag());
        return report;
    }

    public static String readText(File file, String newLine) throws IOException {
        return readTextFromOffset(file, newLine, -1);
    }

    /**
     * With offset > 0, skips that many characters and then discards the rest of that line, so
     * reading starts at a line boundary. For "abcdefgh\nxy" with offset 5, "fgh" is dropped and
     * "xy" is returned. Offsets of zero or less read from the start.
     */
    public static String readTextFromOffset(File file, String newLine, long offset) throws IOException {
        StringBuilder buffer = new StringBuilder();
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new FileReader(file));
            if (offset > 0) {
                reader.skip(offset);
                reader.readLine();
            }

            String line;
            while ((line = reader.readLine()) != null) {
                // The separator goes only between content, checked by buffer length. Lines "", "a"
                // with separator "," therefore give "a" rather than ",a". A null separator joins
                // the lines with nothing.
                if (buffer.length() != 0 && newLine != null) {
                    buffer.append(newLine);
                }

                buffer.append(line);
            }

            return buffer.toString();
        } finally {
            // The reader is closed on both the normal and the exception path, and the IOException
            // still propagates to the caller.
            IoUtils.closeQuietly(reader);
        }
    }

    /**
     * Wraps the entity in an envelope holding the type, the entity, the context (null stored as
     * "") and the sync flag, then overwrites crashFile. The absolute path is returned even if a
     * put or the write failed.
     */
    public static String writeJsonFile(File crashPath, String crashFileName, String crashType, JSONObject crashEntity, String context, boolean sync) {
        if (!crashPath.exists()) {
            crashPath.mkdirs();
        }
        File crashFile = new File(crashPath, crashFileName);

        JSONObject object = new JSONObject();

        try {
            object.put(StringDecoder.decode(""), crashType);
            object.put(StringDecoder.decode(""), crashEntity);
            object.put(StringDecoder.decode(""), context == null ? "" : context);
            object.put(StringDecoder.decode(""), sync);
            writeJsonObject(crashFile, object, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return crashFile.getAbsolutePath();
    }

    public static String writeJsonFileDefault(File crashPath, String crashFileName, String crashType, JSONObject crashEntity, boolean sync) {
        return writeJsonFile(crashPath, crashFileName, crashType, crashEntity, null, sync);
    }

    /**
     * A null or empty path returns null instead of throwing, so callers must handle a null result
     * as well as IOException.
     */
    public static String readTextFromPath(String path, String newLine) throws IOException {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return readText(new File(path), newLine);
    }

    /**
     * Applies the same offset rule as readTextFromOffset, but keeps each remaining line as its own
     * array element.
     */
    public static JSONArray readLinesFrom(@NonNull File file, long offset) throws IOException {
        JSONArray array = new JSONArray();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            if (offset > 0) {
                reader.skip(offset);
                reader.readLine();
            }

            String line;
            while ((line = reader.readLine()) != null) {
                array.put(line);
            }

            return array;
        } finally {
            IoUtils.closeQuietly(reader);
        }
    }

    /**
     * Copies in 8 KB chunks until read reports end of stream. Any failure, including a destination
     * with no parent directory, is printed rather than thrown, and a partly written destination
     * may remain.
     */
    public static void copyFile(File srcFile, File dstFile) {
        if (srcFile == null || dstFile == null) {
            return;
        }

        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            dstFile.getParentFile().mkdirs();
            fis = new FileInputStream(srcFile);
            fos = new FileOutputStream(dstFile);

            int len = 0;
            byte[] byteArray = new byte[8192];

            while ((len = fis.read(byteArray)) > 0) {
                fos.write(byteArray, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(fis);
            IoUtils.closeQuietly(fos);
        }
    }

    public static void writeString(@NonNull File file, @NonNull String string, boolean append) throws IOException {
        // An empty string returns before anything is touched, so no file or parent directory is
        // created.
        if (TextUtils.isEmpty(string)) {
            return;
        }
        file.getParentFile().mkdirs();

        FileOutputStream output = null;
        try {
            output = new FileOutputStream(file, append);
            // String.getBytes() encodes with the platform default charset. append chooses between
            // extending and replacing the file.
            output.write(string.getBytes());
            output.flush();
        } finally {
            IoUtils.closeQuietly(output);
        }
    }

    @Nullable
    public static void writeProperties(File file, Map<String, String> propertiesMap) {
        if (propertiesMap == null || propertiesMap.isEmpty()) {
            return;
        }
        FileOutputStream output = null;
        try {
            Properties properties = new Properties();
            output = new FileOutputStream(file);
            for (Map.Entry<String, String> entry : propertiesMap.entrySet()) {
                String key = entry.getKey();
                properties.setProperty(key, entry.getValue());
            }
            properties.store(output, StringDecoder.decode(""));
        } catch (IOException e) {
            DebugLog.logWarn(e);
        } finally {
            IoUtils.closeQuietly(output);
        }
    }

    public static void writeJsonArray(@NonNull File file, @NonNull JSONArray array, boolean append) {
        if (array == null) {
            return;
        }
        file.getParentFile().mkdirs();
        BufferedWriter writer = null;

        try {
            // FileWriter opens the file in overwrite mode. Every Throwable from the write is
            // swallowed, so a failure can leave a truncated file without any signal to the caller.
            writer = new BufferedWriter(new FileWriter(file));
            JsonFileWriter.write(array, writer);
        } catch (Throwable ignored) {
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }

    /**
     * Same write pattern as writeJsonArray: the parent is created, the file is overwritten, and
     * failures are silent.
     */
    public static void writeJsonObject(@NonNull File file, @NonNull JSONObject json, boolean append) {
        if (json == null) {
            return;
        }
        file.getParentFile().mkdirs();
        BufferedWriter writer = null;

        try {
            writer = new BufferedWriter(new FileWriter(file));
            JsonFileWriter.write(json, writer);
        } catch (Throwable ignored) {
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }

    /**
     * Opens one named entry before adding any files. Each argument is then added at top level: a
     * directory contributes its direct children under their own names, recursing through
     * addEntryToZip. Closing the ZipOutputStream also closes os.
     */
    public static void zipFiles(OutputStream os, File... files) throws IOException {
        ZipOutputStream outputStream = null;
        try {
            outputStream = new ZipOutputStream(os);
            ZipEntry entry = new ZipEntry(StringDecoder.decode(""));
            outputStream.putNextEntry(entry);

            for (File file : files) {
                addFilesToZip(outputStream, file);
            }
        } finally {
            IoUtils.closeQuietly(outputStream);
        }
    }

    /**
     * Starts the source with an empty entry prefix, so a directory's children get entry names
     * without the directory's own name in front.
     */
    private static void zipFileToPath(String targetFilePath, File srcFile) throws IOException {
        ZipOutputStream outputStream = null;
        try {
            File targetFile = new File(targetFilePath);
            targetFile.getParentFile().mkdirs();
            outputStream = new ZipOutputStream(new FileOutputStream(targetFilePath));
            addEntryToZip(outputStream, srcFile, "");
        } finally {
            IoUtils.closeQuietly(outputStream);
        }
    }

    /**
     * Null or missing inputs are skipped. listFiles returning null, for example on an I/O error,
     * adds nothing.
     */
    private static void addFilesToZip(ZipOutputStream output, File file) throws IOException {
        if (file == null || (!file.exists())) {
            return;
        }

        File[] files = null;
        if (file.isDirectory()) {
            files = file.listFiles();
        } else {
            files = new File[]{file};
        }

        if (files == null) {
            return;
        }
        for (int i = 0; i < files.length; i++) {
            addEntryToZip(output, files[i], files[i].getName());
        }
    }

    /**
     * A directory writes its own entry (its name plus a suffix) and then recurses with that
     * prefix. Directory "logs" holding "a.txt" therefore yields the child entry "logs" + suffix +
     * "a.txt". Each putNextEntry closes the previous entry.
     */
    private static void addEntryToZip(ZipOutputStream output, File file, String entryName) throws IOException {
        if (file == null || (!file.exists())) {
            return;
        }

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            output.putNextEntry(new ZipEntry(entryName + StringDecoder.decode("")));
            // An empty prefix stays empty, so root-level children are named by their file names
            // alone.
            entryName = entryName.length() == 0 ? "" : entryName + StringDecoder.decode("");

            for (int i = 0; i < files.length; i++) {
                addEntryToZip(output, files[i], entryName + files[i].getName());
            }
        } else {
            output.putNextEntry(new ZipEntry(entryName));
            FileInputStream input = null;
            try {
                input = new FileInputStream(file);
                // File contents are copied in 4 KB chunks until read returns -1.
                byte[] buffer = new byte[1024 * 4];
                int n;
                while (-1 != (n = input.read(buffer))) {
                    output.write(buffer, 0, n);
                }
            } finally {
                IoUtils.closeQuietly(input);
            }
        }
    }

    /**
     * A path that doesn't exist counts as success, and a non-writable path fails without any
     * delete attempt. A path that is neither a file nor a directory returns true.
     */
    public static boolean deleteRecursively(@NonNull File file) {
        if (!file.exists()) {
            return true;
        }

        if (!file.canWrite()) {
            return false;
        }

        if (file.isFile()) {
            return file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            boolean success = true;
            // Uses &= rather than && so that every child is still attempted after a failure. One
            // read-only child, for example, makes the result false, but its siblings are still
            // deleted.
            for (int i = 0; files != null && i < files.length; i++) {
                if (files[i].isFile()) {
                    if (files[i].canWrite()) {
                        success &= files[i].delete();
                    } else {
                        success = false;
                    }
                } else {
                    success &= deleteRecursively(files[i]);
                }
            }
            // The directory itself is deleted last, only after all its children have been
            // attempted.
            return success &= file.delete();
        }
        return true;
    }

    public static boolean deleteRecursivelyPath(String path) {
        // An empty path returns false, unlike a missing file, which deleteRecursively reports as
        // true.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteRecursively(new File(path));
    }

    public static boolean isEmptyArray(JSONArray array) {
        return array == null || array.length() == 0;
    }

    public static JSONArray readLinesFromPath(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return readLinesFrom(new File(path), -1);
    }

    /**
     * Null inputs give an empty array. String.split drops trailing empty strings, so "a,b,," split
     * on "," gives ["a","b"].
     */
    public static JSONArray splitToJsonArray(String src, String regex) {
        JSONArray array = new JSONArray();
        if (src == null || regex == null) {
            return array;
        }
        String[] list = src.split(regex);
        for (String t : list) {
            array.put(t);
        }
        return array;
    }

    public static void writeJsonObjectOrLogError(@NonNull File file, @NonNull JSONObject json, boolean append) {
        if (json == null) {
            return;
        }
        file.getParentFile().mkdirs();
        BufferedWriter writer = null;

        try {
            writer = new BufferedWriter(new FileWriter(file));
            JsonFileWriter.write(json, writer);
        } catch (Throwable throwable) {
            try {
                json.put(StringDecoder.decode(""), throwable.toString());
                CrashEntity.put(json, StringDecoder.decode(""), StringDecoder.decode(""), throwable.getLocalizedMessage());
            } catch (JSONException ignored) {
            }

            ErrorLogger.getInstance().log(StringDecoder.decode(""), throwable);
        } finally {
            IoUtils.closeQuietly(writer);
        }
    }

    public static boolean isDirectoryEmpty(File directory) {
        // list() returns null when the path is not a directory or cannot be read, and that is
        // treated as empty.
        String[] files = directory.list();
        return files == null || files.length == 0;
    }

    public static String readFileText(File file) throws IOException {
        return readText(file, "");
    }

    public static String readFileTextPath(String path) throws IOException {
        return readTextFromPath(path, "");
    }

    public static void zipFileToPathTarget(String traceDir, String targetZipPath) throws IOException {
        zipFileToPath(targetZipPath, new File(traceDir));
    }

    public static CrashEntity loadCrashInfo(File tmpDir) {
        // Whether the crash counts as foreground is inferred from a marker in the directory name.
        CrashEntity info = readCrashHeader(new File(tmpDir, StringDecoder.decode("")),
                tmpDir.getName().contains(StringDecoder.decode("")));
        boolean exists = false;
        // Part files numbered from 0 up to JavaCrashReporter.getPriority() - 1 are merged in index
        // order. Missing, unreadable or malformed parts are skipped without stopping the loop.
        for (int i = 0; i < JavaCrashReporter.getPriority(); i++) {
            File part = StoragePaths.getChildFile(tmpDir, StringDecoder.decode("") + i);
            if (part.exists()) {
                try {
                    String json = FileUtils.readFileTextPath(part.getAbsolutePath());
                    info.mergeJson(new JSONObject(json));
                    exists = true;
                } catch (Throwable ignored) {
                }
            }
        }
        // Records whether at least one part file was merged.
        info.put(StringDecoder.decode(""), StringDecoder.decode(exists ? "" : ""));
        JSONObject header = info.getJson().optJSONObject(StringDecoder.decode(""));
        // A fresh Header is built from the timestamp stored in the info, with 0 when that is
        // absent. It becomes the header when none exists; otherwise the two are reconciled through
        // JsonUtils2.copyMissingKeys.
        JSONObject newHeader = Header
                .create(ApmInsight.getContext(), info.getJson().optLong(StringDecoder.decode(""), 0))
                .toJson();
        if (header == null) {
            info.setHeader(newHeader);
        } else {
            JsonUtils2.copyMissingKeys(header, newHeader);
        }
        return info;
    }

    /**
     * Any failure, including unparsable JSON, returns null. Missing keys fall back to the opt*
     * defaults: empty string, null object, false.
     */
    public static CrashReport readReportInfo(String path) {
        try {
            String content = FileUtils.readFileTextPath(path);
            if (content == null) return null;

            JSONObject object = new JSONObject(content);

            CrashReport crashReport = new CrashReport();
            crashReport.setUuid(object.optString(StringDecoder.decode("")));
            crashReport.setJson(object.optJSONObject(StringDecoder.decode("")));
            crashReport.setLogPath(object.optString(StringDecoder.decode("")));
            crashReport.setNative(object.optBoolean(StringDecoder.decode(""), false));
            return crashReport;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Only IOException and JSONException are turned into a null return. The list is set only when
     * the array key is present.
     */
    public static CrashReport readReportDetail(String path) {
        try {
            String json = readFileTextPath(path);
            JSONObject object = new JSONObject(json);
            CrashReport report = new CrashReport();
            report.setProcess(object.optString(StringDecoder.decode("")));
            report.setTitle(object.optString(StringDecoder.decode("")));
            report.setDetail(object.optString(StringDecoder.decode("")));
            ArrayList<String> list = new ArrayList<>();
            JSONArray array = object.optJSONArray(StringDecoder.decode(""));
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getString(i));
                }
                report.setList(list);
            }
            return report;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Nullable
    public static Map<String, String> readProperties(File file) {
        FileInputStream input = null;
        try {
            Properties properties = new Properties();
            input = new FileInputStream(file);
            properties.load(input);
            Set<String> nameList = properties.stringPropertyNames();
            Map<String, String> map = new HashMap<>();

            for (String name : nameList) {
                map.put(name, properties.getProperty(name));
            }
            return map;

        } catch (IOException e) {
            DebugLog.logWarn(e);
            return null;

        } finally {
            IoUtils.closeQuietly(input);
        }
    }

    /**
     * Creates an empty marker file in the session directory and passes its path to NativeImpl.c.
     * createNewFile returning false for an existing file does not stop the call, and any Throwable
     * is logged, not thrown.
     */
    public static void markNativeCrash(File sessionDir) {
        File marker = new File(sessionDir, StringDecoder.decode(""));
        try {
            marker.createNewFile();
            NativeImpl.c(marker.getAbsolutePath());
        } catch (Throwable e) {
            ErrorLogger.getInstance().log(StringDecoder.decode(""), e);
        }
    }

    /**
     * Accepts either the marker file or a directory containing it. A missing marker yields false.
     */
    public static boolean checkNativeCrash(File instanceFile) {
        if (!instanceFile.isFile()) {
            instanceFile = new File(instanceFile, StringDecoder.decode(""));
        }
        if (!instanceFile.exists()) {
            return false;
        }
        try {
            int state = NativeImpl.c(instanceFile.getAbsolutePath());
            // A positive state is passed to NativeImpl.a and reports false. A negative state
            // reports true. Zero, or a Throwable from the native calls, falls through to false.
            if (state > 0) {
                NativeImpl.a(state);
                return false;
            } else if (state < 0) {
                return true;
            }
        } catch (Throwable e) {
            ErrorLogger.getInstance().log(StringDecoder.decode(""), e);
        }
        return false;
    }
}
