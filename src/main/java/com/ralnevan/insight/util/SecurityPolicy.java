/*
 * Turns a Throwable into text, a flat frame array or raw writes to a native file descriptor,
 * captures all thread stacks as JSON, and reads a bounded head and tail of a text file.
 * printThrowable/printCause and collectStackTrace/collectCause walk the same shape: root header
 * and frames, then suppressed throwables one tab deeper, then the cause chain. Each walk shares an
 * identity set so a throwable is expanded only once, and it truncates long traces, with each
 * nested level getting a smaller frame budget. getStackTraceString and digestStackTrace drive the
 * printer, getStackTraceArray drives the collector, and writeStackToNative writes untruncated
 * output through NativeImpl.writeToFd. Labels and separators come from StringDecoder.
 */
package com.ralnevan.insight.util;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.nativecrash.NativeImpl;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every method here is static; StackRange is the only type that holds per-instance state.
 */
public final class SecurityPolicy {

    /**
     * Returns null for an empty path or a missing file; otherwise returns the text read so far,
     * even if reading fails partway.
     */
    public static String readFileHeadAndTail(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        LinkedList<String> headLines = new LinkedList<>();
        LinkedList<String> tailLines = new LinkedList<>();
        StringBuilder sb = new StringBuilder();
        // Counts lines dropped from the front of the tail window. For a 600-line file, 343 lines
        // reach the tail and 87 are dropped, so deleteCount is 87.
        int deleteCount = 0;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            int i = 0;
            while (true) {
                String lineData = reader.readLine();
                if (lineData == null) {
                    break;
                }
                if (i <= 256) {
                    headLines.add(lineData);
                    sb.append(lineData);
                    sb.append('\n');
                } else {
                    tailLines.add(lineData);
                    // Once the window passes 256 lines, the oldest line is evicted, so only the
                    // final 256 lines of the file survive.
                    if (tailLines.size() > 256) {
                        tailLines.poll();
                        deleteCount++;
                    }
                }
                i++;
            }
        } catch (Throwable ignore) {
        } finally {
            IoUtils.closeQuietly(reader);
        }

        if (!tailLines.isEmpty()) {
            // A marker with the dropped-line count is written only when lines were actually
            // skipped, so a short file's head and tail join with no gap.
            if (deleteCount != 0) {
                sb.append(StringDecoder.decode(""));
                sb.append(deleteCount);
                sb.append(StringDecoder.decode(""));
            }
            for (String line : tailLines) {
                sb.append(line);
                sb.append('\n');
            }
        }

        return sb.toString();
    }

    /**
     * A half-open index range over a frame or line array: start is the first matching index, and
     * end is the index just past the run. Both fields use -1 for "not started".
     */
    public static class StackRange {

        public int start = -1;
        public int end = -1;

        public StackRange(int start, int end) {
            this.start = start;
            this.end = end;
        }


        /**
         * Writes start and end under two keys from StringDecoder. A put failure is swallowed and
         * yields a partly filled object.
         */
        public JSONObject toJson() {
            JSONObject object = new JSONObject();
            try {
                object.put(StringDecoder.decode(""), start);
                object.put(StringDecoder.decode(""), end);
            } catch (Throwable ignore) {
            }
            return object;
        }

    }


    /**
     * Prints the full chain through printThrowable into a string. The result stays "" if printing
     * throws, because ret is only assigned after printThrowable returns.
     */
    @NonNull
    public static String getStackTraceString(@NonNull Throwable tr) {
        String ret = "";
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        try {
            printThrowable(tr, pw);
            ret = sw.toString();
        } catch (Throwable ignore) {
        }
        pw.close();
        return ret;
    }

    /**
     * Prints the trace through an Event writer built from originOut, the digest and eventBuilder,
     * then returns the hex of the digest's final state. It returns null when
     * MessageDigest.getInstance failed, because messageDigest is then left null.
     */
    @NonNull
    public static String digestStackTrace(@NonNull Throwable tr, Thread thread, PrintStream originOut, Event.EventBuilder eventBuilder) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance(StringDecoder.decode(""));
        } catch (Throwable ignore) {
        }
        // The same printThrowable walk used for getStackTraceString feeds this writer, so the two
        // outputs share identical formatting and truncation.
        PrintWriter pw = new Event(originOut, messageDigest, eventBuilder);
        try {
            printThrowable(tr, pw);
        } catch (Throwable ignore) {
        }
        pw.close();
        return messageDigest != null ? toHex(messageDigest.digest()) : null;
    }

    /**
     * Null or empty input gives "". Otherwise each byte becomes two lowercase hex digits, high
     * nibble first.
     */
    private static String toHex(byte[] digest) {
        if (digest == null || digest.length <= 0) {
            return "";
        }
        char[] DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] data = new char[digest.length * 2];
        int k = 0;
        for (byte byteDigest : digest) {
            // The byte is widened to int with sign extension, and the mask keeps just the nibble.
            // For byte 0xA5 (-91), >>> 4 then & 0xF gives 10 ('a') and & 0xF gives 5, producing
            // "a5".
            data[k++] = DIGITS[byteDigest >>> 4 & 0xF];
            data[k++] = DIGITS[byteDigest & 0xF];
        }
        return new String(data);
    }

    /**
     * Concatenates every frame through appendElement, with no truncation. An empty array gives "".
     */
    public static String formatStackTrace(StackTraceElement[] elements) {
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement element : elements) {
            appendElement(element, builder);
        }
        return builder.toString();
    }

    /**
     * Appends class, method, file name and line number, each preceded by a StringDecoder
     * separator, and closes with one more. It returns the same builder so calls can be chained.
     */
    public static StringBuilder appendElement(StackTraceElement element, StringBuilder builder) {
        final String internedClassName = element.getClassName();
        builder.append(StringDecoder.decode(""));
        builder.append(internedClassName);
        builder.append(StringDecoder.decode(""));
        builder.append(element.getMethodName());
        builder.append(StringDecoder.decode(""));
        builder.append(element.getFileName());
        builder.append(StringDecoder.decode(""));
        builder.append(element.getLineNumber());
        builder.append(StringDecoder.decode(""));
        return builder;
    }

    /**
     * Finds each maximal run of consecutive frames whose class name contains any filter, and emits
     * each run as a StackRange JSON object. For six frames where only indices 2 and 3 match, the
     * result is one range {start 2, end 4}.
     */
    public static JSONArray getMatchingStackRanges(StackTraceElement[] stack, String[] filters) {
        StackRange range = new StackRange(-1, -1);
        JSONArray array = new JSONArray();
        for (int i = 0; i < stack.length; i++) {
            // With no open range, a match opens one at i. With an open range, the first non-match
            // closes it, with end set to that non-matching index, so end is exclusive.
            if (range.start == -1) {
                if (containsAny(stack[i].getClassName(), filters)) {
                    range.start = i;
                    range.end = i;
                }
            } else {
                if (!containsAny(stack[i].getClassName(), filters)) {
                    range.end = i;
                    array.put(range.toJson());
                    range = new StackRange(-1, -1);
                }
            }
        }
        // A run still open at the end of the loop is closed at stack.length. A match only at the
        // last of six frames gives {start 5, end 6}.
        if (range.start != -1) {
            range.end = stack.length;
            array.put(range.toJson());
        }
        return array;
    }

    /**
     * Same run detection as getMatchingStackRanges, but it tests each string directly instead of a
     * frame's class name.
     */
    public static JSONArray getMatchingLineRanges(String[] stack, String[] filters) {
        StackRange range = new StackRange(-1, -1);
        JSONArray array = new JSONArray();
        for (int i = 0; i < stack.length; i++) {
            if (range.start == -1) {
                if (containsAny(stack[i], filters)) {
                    range.start = i;
                    range.end = i;
                }
            } else {
                if (!containsAny(stack[i], filters)) {
                    range.end = i;
                    array.put(range.toJson());
                    range = new StackRange(-1, -1);
                }
            }
        }
        if (range.start != -1) {
            range.end = stack.length;
            array.put(range.toJson());
        }
        return array;
    }

    /**
     * Placeholder frame that collectStackTrace and collectCause insert to mark a header, a
     * truncation gap or an already-seen throwable in the flat frame list.
     */
    private static final StackTraceElement emptyFrame = new StackTraceElement("", "", "", 0);

    /**
     * Writes one frame in one of four layouts: native method; file with a line number of 0 or
     * more; file without a usable line; no file but a line number. With no file and no line, only
     * the suffix is written. Each layout ends with its suffix and a newline.
     */
    private static void writeElementToNative(StackTraceElement element, int fd) {
        // A failure drops only the rest of this frame. The caller's loop then goes on to the next
        // frame.
        try {
            writeToNative(StringDecoder.decode(""), fd);
            writeToNative(element.getClassName(), fd);
            writeToNative(StringDecoder.decode(""), fd);
            writeToNative(element.getMethodName(), fd);
            String suffix;
            if (!element.isNativeMethod()) {
                if (element.getFileName() != null) {
                    if (element.getLineNumber() >= 0) {
                        writeToNative(StringDecoder.decode(""), fd);
                        writeToNative(element.getFileName(), fd);
                        writeToNative(StringDecoder.decode(""), fd);
                        writeToNative(String.valueOf(element.getLineNumber()), fd);
                    } else {
                        writeToNative(StringDecoder.decode(""), fd);
                        writeToNative(element.getFileName(), fd);
                    }
                    suffix = StringDecoder.decode("");
                } else if (element.getLineNumber() < 0) {
                    suffix = StringDecoder.decode("");
                } else {
                    writeToNative(StringDecoder.decode(""), fd);
                    writeToNative(String.valueOf(element.getLineNumber()), fd);
                    suffix = StringDecoder.decode("");
                }
            } else {
                suffix = StringDecoder.decode("");
            }
            writeToNative(suffix, fd);
            writeToNative("\n", fd);
        } catch (Throwable ignore) {
        }
    }

    private static void writeToNative(String msg, int fd) {
        NativeImpl.writeToFd(fd, msg);
    }

    /**
     * Entry point for native output. Any throwable raised while writing is swallowed, so a failing
     * descriptor or native call cannot escape to the caller.
     */
    public static void writeStackToNative(@NonNull Throwable tr, int fd) {
        try {
            writeThrowableToNative(tr, fd);
        } catch (Throwable throwable) {
        }
    }

    /**
     * Writes indent and prefix, then the header and every frame, then suppressed throwables one
     * tab deeper and the cause at the same indent. Unlike printCause, it does not truncate frames.
     */
    private static void writeCausesToNative(Throwable throwable, int fd, String prefix, String indent) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        try {
            NativeImpl.writeToFd(fd, indent);
            NativeImpl.writeToFd(fd, prefix);
        } catch (Throwable throwable2) {
        }
        writeHeaderToNative(throwable, fd);
        for (StackTraceElement e : stackTrace) {
            writeElementToNative(e, fd);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            for (Throwable t : throwable.getSuppressed()) {
                writeCausesToNative(t, fd, StringDecoder.decode(""), indent + "\t");
            }
        }
        Throwable cause = throwable.getCause();
        if (cause != null) {
            writeCausesToNative(cause, fd, StringDecoder.decode(""), indent);
        }
    }


    /**
     * Returns silently when either argument is null. The header comes from the throwable's
     * toString through println.
     */
    private static void printThrowable(Throwable throwable, PrintWriter writer) {
        if (throwable == null || writer == null) {
            return;
        }

        // The identity-based set treats distinct but equal throwables as different. It is shared
        // with every printCause call so a throwable reached twice is printed in full only once.
        Set<Throwable> dejaVuCauses = Collections.newSetFromMap(new IdentityHashMap<Throwable, Boolean>());
        dejaVuCauses.add(throwable);

        writer.println(throwable);
        final StackTraceElement[] parentStack = throwable.getStackTrace();
        boolean over = false;
        // Traces of more than 384 frames are cut. The first 257 frames are printed, then a count
        // marker, then the last 128, so head and tail never overlap.
        if (parentStack.length > 384) {
            over = true;
        }
        int line = 0;
        for (StackTraceElement stackline : parentStack) {
            if (over) {
                // The break fires when line reaches 257. For 1000 frames, it prints frames 0
                // through 256, a marker with 1000 - 257 - 128 = 615, and then frames 872 through
                // 999.
                if (line > 256) {
                    writer.println(StringDecoder.decode("") +
                            (parentStack.length - line - 128) +
                            StringDecoder.decode(""));
                    break;
                }
            }
            writer.println(StringDecoder.decode("") + stackline);
            line++;
        }
        if (over) {
            for (int i = parentStack.length - 128; i < parentStack.length; i++) {
                writer.println(StringDecoder.decode("") + parentStack[i]);
            }
        }

        // Suppressed throwables are printed one tab deeper with a budget of 128 frames. The cause
        // follows with no extra indent.
        if (Build.VERSION.SDK_INT >= 19) {
            final Throwable[] suppressed = throwable.getSuppressed();
            for (Throwable t : suppressed) {
                printCause(t, writer, parentStack, StringDecoder.decode(""), "\t", dejaVuCauses, 128);
            }
        }

        final Throwable ourCause = throwable.getCause();
        if (ourCause != null) {
            printCause(ourCause, writer, parentStack, StringDecoder.decode(""), "", dejaVuCauses, 128);
        }
    }

    /**
     * Prints a nested throwable. If it was already seen, it prints a single marker line instead of
     * expanding it again, which stops cyclic cause or suppression graphs from recursing forever.
     */
    private static void printCause(final Throwable throwable, final PrintWriter s, StackTraceElement[] causedTrace, final String caption,
                                   final String prefix, Set<Throwable> dejaVuCauses, int max) {
        if (dejaVuCauses.contains(throwable)) {
            s.println(StringDecoder.decode("") + throwable + StringDecoder.decode(""));
        } else {
            dejaVuCauses.add(throwable);
            final StackTraceElement[] causedTrace2 = throwable.getStackTrace();
            boolean over = false;
            // Past max frames, it prints the first max + 1 frames, then a marker, then the last
            // max / 2. For max 128 and 300 frames, that is 129 frames, a marker with 300 - 129 -
            // 64 = 107, and frames 236 through 299.
            if (causedTrace2.length > max) {
                over = true;
            }
            s.println(prefix + caption + throwable);
            int m = 0;
            for (StackTraceElement stackTraceElement : causedTrace2) {
                if (!over) {
                    s.println(StringDecoder.decode("") + stackTraceElement);
                    m++;
                } else {
                    if (m > max) {
                        s.println(StringDecoder.decode("") +
                                (causedTrace2.length - m - max / 2) +
                                StringDecoder.decode(""));
                        break;
                    } else {
                        s.println(StringDecoder.decode("") + stackTraceElement);
                        m++;
                    }
                }
            }
            if (over) {
                for (int i = causedTrace2.length - max / 2; i < causedTrace2.length; i++) {
                    s.println(StringDecoder.decode("") + causedTrace2[i]);
                }
            }

            if (Build.VERSION.SDK_INT >= 19) {
                final Throwable[] suppressed2 = throwable.getSuppressed();
                for (Throwable c2 : suppressed2) {
                    // Each deeper level halves the budget, with a floor of 10: 128, 64, 32, 16,
                    // 10, 10.
                    printCause(c2, s, causedTrace2, StringDecoder.decode(""), prefix + "\t", dejaVuCauses, max / 2 > 10 ? max / 2 : 10);
                }
            }

            final Throwable cause2 = throwable.getCause();
            if (cause2 != null) {
                printCause(cause2, s, causedTrace2, StringDecoder.decode(""), prefix, dejaVuCauses, max / 2 > 10 ? max / 2 : 10);
            }
        }
    }

    /**
     * Builds the same selection of frames as printThrowable, but as a flat list. emptyFrame stands
     * in for the header and the truncation marker. For a 1000-frame root with no causes, the list
     * is emptyFrame, 257 frames, emptyFrame and the last 128 frames.
     */
    private static void collectStackTrace(Throwable throwable, List<StackTraceElement> stackTraceElements) {
        if (throwable == null || stackTraceElements == null) {
            return;
        }

        Set<Throwable> dejaVuCauses = Collections.newSetFromMap(new IdentityHashMap<Throwable, Boolean>());
        dejaVuCauses.add(throwable);

        final StackTraceElement[] parentStack = throwable.getStackTrace();
        stackTraceElements.add(emptyFrame);
        boolean over = false;
        if (parentStack.length > 384) {
            over = true;
        }
        int line = 0;
        for (StackTraceElement stackline : parentStack) {
            if (over) {
                if (line > 256) {
                    stackTraceElements.add(emptyFrame);
                    break;
                }
            }
            stackTraceElements.add(stackline);
            line++;
        }
        if (over) {
            for (int i = parentStack.length - 128; i < parentStack.length; i++) {
                stackTraceElements.add(parentStack[i]);
            }
        }
        if (Build.VERSION.SDK_INT >= 19) {
            final Throwable[] suppressed = throwable.getSuppressed();
            for (Throwable t : suppressed) {
                collectCause(t, stackTraceElements, parentStack, StringDecoder.decode(""), "\t", dejaVuCauses, 128);
            }
        }

        final Throwable ourCause = throwable.getCause();
        if (ourCause != null) {
            collectCause(ourCause, stackTraceElements, parentStack, StringDecoder.decode(""), "", dejaVuCauses, 128);
        }
    }

    /**
     * Mirrors printCause with the same budgets and halving. An already-seen throwable adds just
     * one emptyFrame, and a new one starts with an emptyFrame in place of its header line.
     */
    private static void collectCause(final Throwable throwable, List<StackTraceElement> s, StackTraceElement[] causedTrace,
                                     final String caption, final String prefix, Set<Throwable> dejaVuCauses, int max) {
        if (dejaVuCauses.contains(throwable)) {
            s.add(emptyFrame);
        } else {
            dejaVuCauses.add(throwable);
            final StackTraceElement[] causedTrace2 = throwable.getStackTrace();
            boolean over = false;
            if (causedTrace2.length > max) {
                over = true;
            }
            s.add(emptyFrame);
            int m = 0;
            for (StackTraceElement stackTraceElement : causedTrace2) {
                if (!over) {
                    s.add(stackTraceElement);
                    m++;
                } else {
                    if (m > max) {
                        s.add(emptyFrame);
                        break;
                    } else {
                        s.add(stackTraceElement);
                        m++;
                    }
                }
            }
            if (over) {
                for (int i = causedTrace2.length - max / 2; i < causedTrace2.length; i++) {
                    s.add(causedTrace2[i]);
                }
            }

            if (Build.VERSION.SDK_INT >= 19) {
                final Throwable[] suppressed2 = throwable.getSuppressed();
                for (Throwable c2 : suppressed2) {
                    collectCause(c2, s, causedTrace2, StringDecoder.decode(""), prefix + "\t", dejaVuCauses, max / 2 > 10 ? max / 2 : 10);
                }
            }

            final Throwable cause2 = throwable.getCause();
            if (cause2 != null) {
                collectCause(cause2, s, causedTrace2, StringDecoder.decode(""), prefix, dejaVuCauses, max / 2 > 10 ? max / 2 : 10);
            }
        }
    }

    /**
     * Writes the exception class name and, when the localized message is non-null, a separator
     * plus the message, then a newline. Write failures are swallowed.
     */
    private static void writeHeaderToNative(Throwable throwable, int fd) {

        String eClz = throwable.getClass().getName();

        final String message = throwable.getLocalizedMessage();

        try {
            writeToNative(eClz, fd);
            if (message != null) {
                writeToNative(StringDecoder.decode(""), fd);
                writeToNative(message, fd);
            }
            writeToNative("\n", fd);
        } catch (Throwable ignore) {
        }
    }

    /**
     * Never returns null. If collection throws, the frames gathered so far are returned, which may
     * be an empty array.
     */
    public static StackTraceElement[] getStackTraceArray(@NonNull Throwable tr) {
        List<StackTraceElement> frames = new ArrayList<>();
        try {
            collectStackTrace(tr, frames);
        } catch (Throwable ignore) {
        }
        return frames.toArray(new StackTraceElement[frames.size()]);
    }

    /**
     * A null throwable or an fd of zero or below writes nothing. Otherwise it writes the header,
     * all root frames, suppressed throwables indented by one tab and then the cause chain.
     */
    private static void writeThrowableToNative(Throwable throwable, int fd) {
        if (throwable == null || fd <= 0) {
            return;
        }

        writeHeaderToNative(throwable, fd);

        final StackTraceElement[] parentStack = throwable.getStackTrace();
        for (StackTraceElement stackline : parentStack) {
            writeElementToNative(stackline, fd);
        }

        if (Build.VERSION.SDK_INT >= 19) {
            final Throwable[] suppressed = throwable.getSuppressed();
            for (Throwable t : suppressed) {
                writeCausesToNative(t, fd, StringDecoder.decode(""), "\t");
            }
        }

        final Throwable ourCause = throwable.getCause();
        if (ourCause != null) {
            writeCausesToNative(ourCause, fd, StringDecoder.decode(""), "");
        }
    }

    /**
     * Plain substring test. It returns false for null filters or a null or empty line, and true at
     * the first filter found inside the line.
     */
    public static boolean containsAny(String line, String[] filters) {
        if (filters == null || TextUtils.isEmpty(line)) {
            return false;
        }
        for (String filter : filters) {
            if (line.contains(filter)) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public static JSONObject getAllThreadStacks(String excludeCurrentName) {

        try {
            Map< Thread, StackTraceElement[] > map = Thread.getAllStackTraces();
            JSONObject result = new JSONObject();
            if (map == null) {
                return null;
            }

            result.put(StringDecoder.decode(""), map.size());

            JSONArray lst = new JSONArray();

            for (Map.Entry< Thread, StackTraceElement[] > entry : map.entrySet()) {

                JSONObject obj = new JSONObject();

                Thread threadKey = entry.getKey();
                String thrName = threadKey.getName();
                // Skips threads that isIgnoredThread rejects, and threads whose name equals,
                // starts with or ends with excludeCurrentName. This lets a caller leave out its
                // own thread and similarly named ones.
                if (isIgnoredThread(thrName)
                        || excludeCurrentName != null && (excludeCurrentName.equals(thrName) || thrName.startsWith(excludeCurrentName) || thrName.endsWith(excludeCurrentName))) {
                    continue;
                }

                // The label joins the thread name and numeric id with StringDecoder separators,
                // since names alone need not be unique.
                obj.put(StringDecoder.decode(""),
                        threadKey.getName() + StringDecoder.decode("") + threadKey.getId() + StringDecoder.decode(""));
                // A thread with an empty stack array is left out, while one whose stack is null is
                // still listed, but without a frame array.
                boolean hasValidStack = true;
                StackTraceElement[] stack = entry.getValue();
                if (stack != null) {
                    JSONArray stArray = new JSONArray();
                    for (StackTraceElement stackTraceElement : stack) {
                        // Each frame is reduced to class, method and line number. The file name is
                        // not included.
                        String ste = stackTraceElement.getClassName() + StringDecoder.decode("") + stackTraceElement.getMethodName() + StringDecoder.decode("") + stackTraceElement.getLineNumber() + StringDecoder.decode("");
                        stArray.put(ste);
                    }
                    obj.put(StringDecoder.decode(""), stArray);
                    hasValidStack = stArray.length() > 0;
                }

                if (hasValidStack) {
                    lst.put(obj);
                }
            }
            result.put(StringDecoder.decode(""), lst);
            return result;
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * Whether the thread name is one of the ignored names or starts with one of them.
     */
    private static boolean isIgnoredThread(String thrName) {

        // The key set is fetched again on every call. The exact lookup runs before the prefix
        // scan, so a null or empty name can match only an exact key.
        Set< String > ignoredThreads = NetworkErrorFilter.getNetworkErrorKeys();

        if (ignoredThreads.contains(thrName)) {
            return true;
        }

        for (String keyWord : ignoredThreads) {
            if (!TextUtils.isEmpty(thrName) &&  thrName.startsWith(keyWord)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Walks the cause chain looking for an OutOfMemoryError. It inspects at most 22 throwables
     * (levels 0 through 21), so a cyclic chain still ends, and any exception during the walk gives
     * false.
     */
    public static boolean isOutOfMemory(Throwable t) {
        if (t == null) {
            return false;
        }
        try {
            int level = 0;
            while (t != null) {
                if (t instanceof OutOfMemoryError) {
                    return true;
                }
                if (level > 20) {
                    break;
                }
                t = t.getCause();
                level++;
            }
        } catch (Throwable e) {
            return false;
        }
        return false;
    }

    /**
     * Same bounded walk, but the error's message must also contain one of two StringDecoder
     * substrings. An OutOfMemoryError with a null message throws inside the check, and the catch
     * then returns true.
     */
    public static boolean isOomByMessage(Throwable t) {
        if (t == null) {
            return false;
        }
        try {
            int level = 0;
            while (t != null) {
                if (t instanceof OutOfMemoryError && (t.getMessage().contains(StringDecoder.decode("")) || t.getMessage().contains(StringDecoder.decode("")))) {
                    return true;
                }
                if (level > 20) {
                    break;
                }
                t = t.getCause();
                level++;
            }
        } catch (Throwable e) {
            return true;
        }
        return false;
    }

}
