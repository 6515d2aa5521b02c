/*
 * Counts the entries of a directory whose path contains this process's PID. Returns -1 when
 * listFiles returns null or anything else fails.
 */
package com.ralnevan.insight.util;

import java.io.File;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public final class ProcessFileCounter
{
    public static int countPidFiles() {
        final int myPid = android.os.Process.myPid();
        int length = -1;
        try {
            final File file = new File(StringDecoder.decode("") + myPid + StringDecoder.decode(""));
            //noinspection ConstantConditions
            length = file.listFiles().length;
        }
        catch (Throwable t) {}
        return length;
    }
}
