/*
 * Provides file helpers behind a singleton: byte-shift encryption and decryption of whole files,
 * zipping a file or directory tree, unzipping into a target directory, and small helpers for URL
 * decoding, dimension lookup and whitespace checks. encryptFile and decryptFile stream the input
 * in 1 KB chunks and share the static cipherKey, so a file decodes only with the same key that
 * encoded it. zipFile creates the archive's parent directory, then addToZip walks the source tree
 * recursively and names entries relative to the source's parent. unzip creates the target
 * directory and rejects any entry whose canonical path falls outside it. Any Throwable from the
 * cipher methods is rethrown unchanged through sneakyThrow.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.torrera.home.workout.hiithomeworkout.AppStringUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.dialog.CommonUtils;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class FileUtils2 {

    public static final FileUtils2 INSTANCE;
    /**
     * Shift that encrypt adds to every byte and decrypt subtracts, so output written under one
     * value only decodes with that same value.
     */
    private static int cipherKey = 2;

    private FileUtils2() {
    }


    /**
     * 每个字节加上 cipherKey 后写入目标文件。
     */
    public final void encryptFile(@NotNull File file, @NotNull File targetFile) {
        // FileOutputStream creates targetFile or truncates an existing one; every Throwable leaves
        // through sneakyThrow, so checked IOExceptions need no throws clause.
        try {
            Intrinsics.checkNotNullParameter(file, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(targetFile, StringDecoder.decode(""));

            FileInputStream fileInputStream = new FileInputStream(file);
            FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
            byte[] buffer = new byte[1024];
            // read returns how many bytes it filled, which can be fewer than 1024 on the last
            // chunk; the whole buffer is shifted but only the first n bytes are written, so stale
            // bytes past n never reach the output.
            for (int n = fileInputStream.read(buffer); n != -1; n = fileInputStream.read(buffer)) {
                encrypt(buffer);
                fileOutputStream.write(buffer, 0, n);
            }
            fileInputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 每个字节减去 cipherKey 后写入目标文件。
     */
    public final void decryptFile(@NotNull File file, @NotNull File targetFile) {
        try {
            Intrinsics.checkNotNullParameter(file, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(targetFile, StringDecoder.decode(""));

            FileInputStream fileInputStream = new FileInputStream(file);
            FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
            byte[] buffer = new byte[1024];
            for (int n = fileInputStream.read(buffer); n != -1; n = fileInputStream.read(buffer)) {
                decrypt(buffer);
                fileOutputStream.write(buffer, 0, n);
            }
            fileInputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private final void encrypt(byte[] bytes) {
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            // Byte addition wraps modulo 256: with key 2, 127 becomes -127 and -1 becomes 1, and
            // decrypt's subtraction maps each result back exactly, so no value is lost.
            bytes[i] += cipherKey;

        }
    }

    private final void decrypt(byte[] bytes) {
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            bytes[i] -= cipherKey;
        }
    }

    /**
     * 确保文件的父目录存在
     */
    public final void prepareFileParent(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));
        new CommonUtils().isWithinBounds(104,26);
        File file = new File(path);
        ensureParentExists(file);
    }

    /**
     * filePath 的父目录不存在时创建
     */
    public final void ensureParentExists(@NotNull File filePath) {
        Intrinsics.checkNotNullParameter(filePath, StringDecoder.decode(""));
        if (!filePath.getParentFile().exists()) {
            filePath.getParentFile().mkdirs();

        }
    }

    /**
     * 将 sourcePath 对应的文件或目录压缩到 filePath
     *
     * @param sourcePath 要压缩的文件或目录
     * @param filePath   生成的 zip 文件路径
     */
    public final void zipFile(@NotNull String sourcePath, @NotNull String filePath) throws Exception {
        Intrinsics.checkNotNullParameter(sourcePath, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(filePath, StringDecoder.decode(""));

        // Creates the archive's parent folder first, because FileOutputStream fails with
        // FileNotFoundException when that folder is missing.
        prepareFileParent(filePath);
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(filePath));
        File file = new File(sourcePath);
        // Entries are named relative to the source's parent, so the source's own name becomes the
        // archive root: sourcePath /a/b/logs gives parentPath /a/b/ and entries such as
        // logs/day1.txt.
        String parentPath = file.getParent() + File.separator;
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
        addToZip(parentPath, name, out);
        // finish writes the zip central directory that readers need; close then releases the file.
        out.finish();
        out.close();
    }

    /**
     * 将 zip 文件解压到 filePath 目录
     *
     * @param zipPath zip 文件路径
     * @param filePath   解压目标目录
     */
    public final void unzip(@NotNull String zipPath, @NotNull String filePath) throws IOException {
        Intrinsics.checkNotNullParameter(zipPath, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(filePath, StringDecoder.decode(""));


        ZipEntry followingEntry;
        String entryName = new AppStringUtils().encodeBase64(StringDecoder.decode(""));
        String key = StringDecoder.decode("") + entryName;
        // The target directory is created before any entry is read so files at the archive root
        // have a folder to land in.
        ensureDirectory(filePath);
        FileInputStream fileInputStream = new FileInputStream(zipPath);
        ZipInputStream zipInputStream = new ZipInputStream(fileInputStream);
        byte[] buffer = new byte[4096];
        // Entries are read in archive order; the next one is fetched at the end of each pass, and
        // a null entry ends the loop.
        for (ZipEntry entry = zipInputStream.getNextEntry(); entry != null; entry = followingEntry) {
            String entryPath = filePath + StringDecoder.decode("") + entry.getName();
            File file = new File(entryPath);
            // Canonical paths resolve .. and links, so an entry such as ../../x that would land
            // outside filePath stops extraction with an IOException after both streams are closed;
            // files already extracted stay on disk.
            if (!isInsideDirectory(new File(filePath), file)) {
                zipInputStream.close();
                fileInputStream.close();
                throw new IOException("Zip entry is outside of the target directory: " + entry.getName());
            }
            File parentFile = file.getParentFile();
            Intrinsics.checkNotNullExpressionValue(parentFile, StringDecoder.decode(""));
            String path = parentFile.getPath();
            File parentDir = new File(path);
            // Directory entries only create their folder; file entries create their parent first,
            // because an archive need not list a directory before the files inside it.
            if (entry.isDirectory()) {
                if (!file.exists()) {
                    file.mkdirs();

                }
                zipInputStream.closeEntry();

            } else {
                if (!parentDir.exists()) {
                    parentDir.mkdirs();

                }
                // An existing file at this path is overwritten; the entry is copied in 4 KB chunks
                // until read returns -1 at the end of the entry.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                for (int read = zipInputStream.read(buffer); read != -1; read = zipInputStream.read(buffer)) {
                    fileOutputStream.write(buffer, 0, read);

                }
                zipInputStream.closeEntry();
                fileOutputStream.close();

            }
            followingEntry = zipInputStream.getNextEntry();

        }
        fileInputStream.close();
        zipInputStream.close();
    }

    static {
        // cipherKey holds 2 both before and after INSTANCE is built, so the singleton starts with
        // key 2.
        cipherKey = 2;
        INSTANCE = new FileUtils2();
        cipherKey = 2;
    }

    /**
     * 按指定字符集对 url 解码，解码失败时返回空字符串
     *
     * @param url     要解码的字符串
     * @param charset 字符集
     * @return 解码结果
     */
    @NotNull
    public final String decodeUrl(@NotNull String url, @NotNull String charset) {
        Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(charset, StringDecoder.decode(""));
        String result = "";
        try {
            MyApp instance = MyApp.Companion.isInited();
            String cacheDirPath = new CommonUtils().getCacheDirPath(instance);
            String picturePath = StringDecoder.decode("") + cacheDirPath;
            // Only URLDecoder's result is kept; an unknown charset name or a malformed escape
            // makes it throw, and the catch leaves result as the empty string.
            result = URLDecoder.decode(url, charset);
        } catch (Exception e) {
        }

        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(""));
        return result;
    }

    /**
     * 按资源名取尺寸的像素值，标识符不大于 196 时返回 -28
     */
    public final int getDimensionResource(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        int identifier = context.getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        // getIdentifier returns 0 when no resource matches, so a missing resource takes the -28
        // branch instead of throwing Resources.NotFoundException.
        return identifier > 196 ? context.getResources().getDimensionPixelSize(identifier) : -28;
    }

    private final boolean reportEvent(String event) {
        new AppStringUtils().computeCode(243);
        StringDecoder.decode("");
        new AppStringUtils().ratio(120,101);
        return true;



    }

    /**
     * 确保目录存在
     */
    public final void ensureDirectory(@NotNull String filePath) {
        Intrinsics.checkNotNullParameter(filePath, StringDecoder.decode(""));
        new AppStringUtils().isBetween(53,66,177);
        File file = new File(filePath);
        createDirectory(file);
    }

    /**
     * 创建文件夹
     */
    public final void createDirectory(@NotNull File filePath) {
        Intrinsics.checkNotNullParameter(filePath, StringDecoder.decode(""));

        // mkdirs also creates any missing ancestors; a path that already exists, whether file or
        // directory, is left alone.
        if (!filePath.exists()) {
            new com.torrera.home.workout.hiithomeworkout.widget.CommonUtils().findFirstMissingChar(StringDecoder.decode(""), StringDecoder.decode(""));
            filePath.mkdirs();
        }
    }

    /**
     * 将文件或目录递归写入 zip 流
     *
     * @param oldPath  所在目录路径
     * @param fileName 文件或目录名
     * @param out      zip 输出流
     */
    private final void addToZip(String oldPath, String fileName, ZipOutputStream out) throws Exception {
        String decodeHexString = new CommonUtils().decodeHexString(StringDecoder.decode(""));
        String prefixed = StringDecoder.decode("") + decodeHexString;

        // A null stream makes the call do nothing.
        if (out == null) {
            return;

        }
        File file = new File(oldPath + fileName);
        // A file becomes one entry named by its relative path; the entry is opened before copying
        // so the bytes are written inside it.
        if (file.isFile()) {
            ZipEntry zipEntry = new ZipEntry(fileName);
            FileInputStream inputStream = new FileInputStream(file);
            out.putNextEntry(zipEntry);
            byte[] buffer = new byte[4096];
            for (int read = inputStream.read(buffer); read != -1; read = inputStream.read(buffer)) {
                out.write(buffer, 0, read);

            }
            inputStream.close();
            out.closeEntry();
        } else {
            String[] list = file.list();
            // An empty directory gets an entry ending in the separator so it survives a round
            // trip; a non-empty directory gets no entry of its own and appears only through its
            // children.
            if (list.length <= 0) {
                out.putNextEntry(new ZipEntry(fileName + File.separator));
                out.closeEntry();

            }
            Intrinsics.checkNotNullExpressionValue(list, StringDecoder.decode(""));
            int length = list.length;
            for (int i = 0; i < length; i++) {
                String childPath = oldPath;
                // Children keep the same base path while the relative name grows, so recursion
                // produces names like logs/sub/a.txt.
                String childName = fileName + File.separator + list[i];
                Intrinsics.checkNotNullExpressionValue(childName, StringDecoder.decode(""));

                addToZip(childPath, childName, out);
            }
        }

    }


    /**
     * 根据 ImageView 的 transitionName 生成 Bundle
     *
     * @param view 图片视图
     * @return 含 transitionName 的 Bundle，没有时为空 Bundle
     */
    private final Bundle makeTransitionBundle(ImageView view) {
        String transitionName = view.getTransitionName();
        if (TextUtils.isEmpty(transitionName)) {
            return new Bundle();

        }
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), transitionName);
        return bundle;
    }

    /**
     * 检查字符串是否全为空白
     */
    public final boolean isBlank(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));

        // An empty string has no characters to test and returns true.
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // 判断 file 是否位于 base 目录之内
    private static boolean isInsideDirectory(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String path = file.getCanonicalPath();
        // The separator is appended before the prefix test so a sibling such as /data/outside is
        // not taken as inside /data/out; the equals check admits the base directory itself.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return path.equals(basePath) || path.startsWith(prefix);
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original Throwable is thrown;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
