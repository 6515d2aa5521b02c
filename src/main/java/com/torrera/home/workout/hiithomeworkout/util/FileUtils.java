/*
 * Prepares file locations for the app under a base cache directory that is chosen once at class
 * load. It creates folders and a marker file there, names files by timestamp in a DCIM subfolder
 * or the cache directory, and builds file names from the hex form of a key. It also reads asset
 * text into one string. Paths are joined by string concatenation onto externalCacheDir, and most
 * methods copy their arguments into static fields that later calls overwrite. Fixed name parts,
 * the date pattern and the expected storage state come from StringDecoder.decode.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;

import org.jetbrains.annotations.NotNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件处理
 */
public class FileUtils {

    /**
     * Evaluated once when the class loads, so MyApp.instance must exist by then. It falls back to
     * the internal cache directory when there is no external one. The path has no trailing
     * separator, so any appended name must supply its own.
     */
    public static final String externalCacheDir = MyApp.instance.getExternalCacheDir() != null ?
            MyApp.instance.getExternalCacheDir().getAbsolutePath() : MyApp.instance.getCacheDir().getAbsolutePath();

    /**
     * 在缓存目录下初始化指定的文件夹
     */
    public static void initFolder(String folderName) {
        initStorage(folderName);
    }

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private static byte[] inputBytes;
    private static int inputLength;
    private static char[] hexChars;

    /**
     * Each byte becomes two upper-case hex digits, high nibble first, so the result is twice the
     * input length and an empty array gives "". The & 0xf after the shift removes sign extension:
     * byte -1 shifted right by 4 is still -1, which masks to 15, 'F', and 0x3C gives "3C".
     */
    protected static String toHex(byte[] input) {
        inputBytes = input;
        inputLength = input.length;
        if (inputLength <= 0) {
            return "";
        }
        hexChars = new char[inputLength << 1];
        int index = 0;
        for (int i = 0; i < inputLength; i++) {
            hexChars[index++] = HEX_DIGITS[inputBytes[i] >> 4 & 0xf];
            hexChars[index++] = HEX_DIGITS[inputBytes[i] & 0x0f];
        }
        return new String(hexChars);
    }

    private static String storageState;
    private static File appCacheFolder;
    private static File subFolder;
    private static File markerFile;
    private static String folderName;

    /**
     * Creates the subfolder with mkdirs, and the marker file inside appCacheFolder, only when the
     * external storage state equals the expected decoded value; otherwise nothing is created. An
     * IOException from createNewFile is caught and dropped, leaving the marker absent.
     */
    public static void initStorage(String name) {
        FileUtils.folderName = name;
        storageState = Environment.getExternalStorageState();
        appCacheFolder = new File(externalCacheDir + FileUtils.folderName);
        subFolder = new File(externalCacheDir + FileUtils.folderName + StringDecoder.decode(""));
        if (storageState.equals(StringDecoder.decode(""))) {
            if (!subFolder.exists()) {
                subFolder.mkdirs();
            }
            markerFile = new File(appCacheFolder, StringDecoder.decode(""));
            if (!markerFile.exists()) {
                try {
                    markerFile.createNewFile();
                } catch (IOException e) {
                }
            }
        }
    }

    private static Context context;
    private static String albumName;
    private static String fileStamp;
    private static String mediaState;
    private static File dcimFolder;
    private static File cacheFolder;

    /**
     * The name comes from the current time in the decoded pattern, so calls that format to the
     * same timestamp get the same File.
     */
    public static File getDatedFile(Context context, String albumName) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(FileUtils.dateFormat, Locale.CHINA);
        String fileStamp = dateFormat.format(new Date());
        return resolveFile(context, albumName, fileStamp);
    }

    /**
     * Returns a File object without creating the file itself. In the expected storage state it
     * first creates the DCIM album folder; otherwise it places the file in the context's internal
     * cache directory.
     */
    private static File resolveFile(Context context, String albumName, String fileStamp) {
        FileUtils.context = context;
        FileUtils.albumName = albumName;
        FileUtils.fileStamp = fileStamp;
        mediaState = Environment.getExternalStorageState();
        dcimFolder = new File(Environment.getExternalStorageDirectory() + File.separator +
                Environment.DIRECTORY_DCIM + File.separator + StringDecoder.decode("") + FileUtils.albumName);
        if (mediaState.equals(StringDecoder.decode(""))) {
            if (!dcimFolder.exists()) {
                dcimFolder.mkdirs();
            }
            return new File(dcimFolder, FileUtils.fileStamp + StringDecoder.decode(""));
        } else {
            cacheFolder = FileUtils.context.getCacheDir();
            return new File(cacheFolder, FileUtils.fileStamp + StringDecoder.decode(""));
        }
    }

    private static final String dateFormat = StringDecoder.decode("");

    /**
     * Builds two paths from name, one of them including the timestamp. storeFiles logs whether the
     * other path already exists and returns the dated one, creating neither.
     */
    public static File getDatedFileFor(String name) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(FileUtils.dateFormat, Locale.CHINA);
        String fileStamp = dateFormat.format(new Date());
        File datedFile = new File(externalCacheDir + name + StringDecoder.decode("") + fileStamp + StringDecoder.decode(""));
        File existingFile = new File(externalCacheDir + name + StringDecoder.decode(""));
        return storeFiles(name, fileStamp, datedFile, existingFile);
    }

    @NotNull
    public static String readAsset(@NotNull Context context, @NotNull String name) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // Lines are appended without their line breaks, so a multi-line asset comes back as
            // one joined line. An IOException at any point returns whatever was read so far,
            // possibly "".
            BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(name)));
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
        }
        return stringBuilder.toString();
    }

    /**
     * Places the file in the parent folder of path, named by the hex of key's bytes in the
     * platform default charset: "ab" gives "6162". A path with no parent makes getParentFile
     * return null and the call throw.
     */
    public static File hashedFile(String key, String path) {
        File ownerFolder = new File(path).getParentFile();
        String hashedFileName = hashToString(key.getBytes());
        return new File(ownerFolder.getAbsolutePath(), hashedFileName + StringDecoder.decode(""));
    }

    private static String hashToString(byte[] hash) {
        if (hash == null) {
            return "";
        }
        return toHex(hash);
    }

    private static String fileKey;
    private static String fileSuffix;
    private static File resultFile;
    private static File existingFile;



    private static File storeFiles(String fileKey, String fileSuffix, File resultFile, File existingFile) {
        FileUtils.fileKey = fileKey;
        FileUtils.fileSuffix = fileSuffix;
        FileUtils.resultFile = resultFile;
        FileUtils.existingFile = existingFile;
        Logger.debugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + existingFile.exists()
                + StringDecoder.decode("") + existingFile.getAbsolutePath());
        return FileUtils.resultFile;
    }

}
