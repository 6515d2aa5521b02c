/*
 * Debug logging helper that adds the calling method and location to Android Log messages, gated by
 * the public debugEnabled switch. Each logging call asks fetchCallerInfo for a three-part array
 * that extractCaller fills from the current thread's stack. It then joins the message, method and
 * location into the log text. log(int, String) maps levels 1 to 5 onto verbose, debug, info, warn
 * and error. All working values are kept in static fields, so concurrent callers share and
 * overwrite them.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer;

public class TraceLog {
    private boolean enabledFlag = true;
    private double ratio = 153.0;
    private int count = 218;
    private long timeout = 131L;
    private Intent intent = new Intent();
    private Bundle extras = new Bundle();
    private Intent launchIntent = new Intent();
    private boolean ready = false;
    private String label = StringHelper.decodeString("");
    private int size = 179;
    private boolean visible = false;
    private Context appContext = AppInitializer.getApplication();
    private long duration = 82L;
    private Intent resultIntent = new Intent();
    private Intent nextIntent = new Intent();
    private boolean done = false;


    private static final String TAG = StringHelper.decodeString("");

    /**
     * Off by default. While false, the tag setters and log calls store their inputs but write
     * nothing to the log.
     */
    public static boolean debugEnabled = false;
    private static String tagA;
    private static String tagB;
    private static String tagC;
    private static String tagD;
    private static String tagE;
    private static String[] partsA;
    private static String[] partsB;
    private static String[] partsC;
    private static String[] partsD;
    private static String[] partsE;
    private static String callerInfo[];
    private static Throwable thrown;
    private static StackTraceElement[] lastStack;
    private static StackTraceElement[] currentStack;
    private static String firstArg;
    private static String secondArg;
    private static String thirdArg;
    private static String fourthArg;
    private static String currentMessage;
    private static String[] lastParts;
    private static int currentLevel;
    /**
     * Stores the tag, and when debugging is on logs it at verbose level followed by the caller's
     * method and location. setTagB to setTagE do the same with their own fields.
     */
    public static void setTagA(String inputTag) {
        tagA = inputTag;
        if (debugEnabled) {
            partsA = fetchCallerInfo();
            Log.v(TAG, tagA + StringHelper.decodeString("") + partsA[1] + partsA[2]);
        }

    }

    public static void setTagB(String inputTag) {
        tagB = inputTag;
        if (debugEnabled) {
            partsB = fetchCallerInfo();
            Log.v(TAG, tagB + StringHelper.decodeString("") + partsB[1] + partsB[2]);
        }

    }

    public static void setTagC(String inputTag) {
        tagC = inputTag;
        if (debugEnabled) {
            partsC = fetchCallerInfo();
            Log.v(TAG, tagC + StringHelper.decodeString("") +
                    partsC[1] + partsC[2]);
        }

    }

    public static void setTagD(String inputTag) {
        tagD = inputTag;
        if (debugEnabled) {
            partsD = fetchCallerInfo();
            Log.v(TAG, tagD + StringHelper.decodeString("") + partsD[1] + partsD[2]);
        }

    }

    public static void setTagE(String inputTag) {
        tagE = inputTag;
        if (debugEnabled) {
            partsE = fetchCallerInfo();
            Log.v(TAG, tagE + StringHelper.decodeString("") + partsE[1] + partsE[2]);
        }

    }


    /**
     * Shorthand for level 2, so the message goes to Log.d.
     */
    public static void log(String message) {
        if (debugEnabled) {
            log(2, message);
        }
    }

    /**
     * Caller info is gathered before the switch on every call, even with debugging off or with a
     * level outside 1 to 5, which logs nothing. The log tag is the first part of that info, the
     * class name after the last separator.
     */
    public static void log(int logLevel, String message) {

        currentLevel = logLevel;
        currentMessage = message;
        lastParts = fetchCallerInfo();
        switch (currentLevel) {

            case 1: {
                if (debugEnabled) {
                    Log.v(lastParts[0], currentMessage + StringHelper.decodeString("") + lastParts[1] + lastParts[2]);
                }
                break;
            }
            case 2: {

                if (debugEnabled) {
                    Log.d(lastParts[0], currentMessage + StringHelper.decodeString("") + lastParts[1] + lastParts[2]);
                }
                break;
            }
            case 3: {
                if (debugEnabled) {
                    Log.i(lastParts[0], currentMessage + StringHelper.decodeString("") + lastParts[1] + lastParts[2]);
                }
                break;
            }
            case 4: {
                if (debugEnabled) {
                    Log.w(lastParts[0], currentMessage + StringHelper.decodeString("") + lastParts[1] + lastParts[2]);
                }
                break;
            }
            case 5: {
                if (debugEnabled) {
                    Log.e(lastParts[0], currentMessage + StringHelper.decodeString("") + lastParts[1] + lastParts[2]);
                }
                break;
            }
        }
    }

    /**
     * Captures the current thread's stack and hands it to printStack, which logs at debug level
     * whether or not debugEnabled is set.
     */
    public static void logStack() {
        currentStack = Thread.currentThread().getStackTrace();
        printStack(currentStack);
    }

    /**
     * A fresh array is stored in callerInfo before extractCaller runs, because extractCaller fills
     * callerInfo and ignores its parameter.
     */
    private static String[] fetchCallerInfo() {
        // Holds the caller's simple class name, method and location.
        callerInfo = new String[3];
        callerInfo = extractCaller(callerInfo);
        return callerInfo;

    }


    /**
     * Frame 4 is taken as the caller. With fewer than five frames an error is logged and the array
     * comes back with its three entries null, which later string joining prints as null.
     */
    public static String[] extractCaller(String[] parts) {
        lastStack = Thread.currentThread().getStackTrace();
        if (lastStack.length < 5) {
            Log.e(StringHelper.decodeString(""), StringHelper.decodeString(""));
            return callerInfo;
        } else {
            // lastIndexOf returns -1 when the separator is absent, and adding 1 makes it 0, so the
            // whole class name is kept.
            callerInfo[0] = lastStack[4].getClassName().substring(lastStack[4].getClassName().lastIndexOf(StringHelper.decodeString("")) + 1);
            callerInfo[1] = lastStack[4].getMethodName() + StringHelper.decodeString("");
            callerInfo[2] = StringHelper.decodeString("") + lastStack[4].getClassName() + StringHelper.decodeString("") + lastStack[4].getLineNumber() + StringHelper.decodeString("");
            return callerInfo;
        }
    }

    /**
     * Logs currentStack set by logStack, not its parameter, under an empty tag.
     */
    private static void printStack(StackTraceElement[] stack) {

        Log.d("", currentStack.toString());
    }

    /**
     * Only stores the values, with no logging.
     */
    public static void setArgs(String tag, String message) {
        firstArg = tag;
        secondArg = message;

    }

    public static void setArgs(String tag, String message, Throwable thr) {
        thirdArg = tag;
        fourthArg = message;
        thrown = thr;

    }

}
