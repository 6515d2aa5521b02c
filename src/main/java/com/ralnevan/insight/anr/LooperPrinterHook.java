/*
 * Swaps the main looper's message-logging printer for a dispatcher that passes each logged line to
 * a list of printers. Any printer already set, found by reflection, is placed at the front of that
 * list. Additions and removals are staged and applied only at message boundaries: adds just before
 * a line starting with '>', removals just after one starting with '<'. install must run before
 * addPrinter, which dereferences logger.
 */
package com.ralnevan.insight.anr;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Printer;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class LooperPrinterHook {

    static class PrinterDispatcher implements Printer {
        List<Printer> printers = new ArrayList<>();
        List<Printer> toRemove = new ArrayList<>();
        List<Printer> pending = new ArrayList<>();
        boolean removePending = false;
        boolean addPending = false;

        @Override
        public void println(String s) {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            long startTime = 0;
            if (dispatchListener != null) {
                startTime = System.currentTimeMillis();
            }
            // The looper logs a '>' line when a message starts and a '<' line when it finishes, so
            // new printers first see a complete message.
            if (s.charAt(0) == '>' && addPending) {
                for (Printer printer : pending) {
                    if (!printers.contains(printer)) {
                        printers.add(printer);
                    }
                }
                pending.clear();
                addPending = false;
            }
            // This only logs a warning; every printer is still called.
            if (printers.size() > maxQueueSize) {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            for (Printer printer : printers) {
                if (printer != null) {
                    printer.println(s);
                }
            }
            if (s.charAt(0) == '<' && removePending) {
                for (Printer printer : toRemove) {
                    printers.remove(printer);
                    pending.remove(printer);
                }
                toRemove.clear();
                removePending = false;
            }
            // The callback gets the time taken to pass the line to all printers.
            if (dispatchListener != null && startTime > 0) {
                dispatchListener.onMessageDispatched(System.currentTimeMillis() - startTime);
            }
        }
    }

    private static boolean installed = false;
    private static PrinterDispatcher logger;
    private static Printer originalPrinter;
    private static int maxQueueSize = 5;
    private static DispatchListener dispatchListener;

    public interface DispatchListener {

        void onMessageDispatched(long costMillis);
    }

    public static void install() {
        if (installed) return;
        installed = true;
        logger = new PrinterDispatcher();
        Printer original = (originalPrinter = findOriginalPrinter());
        if (original != null) {
            logger.printers.add(original);
        }
        Looper.getMainLooper().setMessageLogging(logger);
    }

    public static void addPrinter(Printer printer) {
        // Duplicates are checked only against pending; println skips printers that are already
        // active.
        if (printer == null || logger.pending.contains(printer)) {
            return;
        }
        logger.pending.add(printer);
        logger.addPending = true;
    }

    /**
     * Reads a private field, on a class loaded by name, from the main looper. Any failure gives
     * null, and the dispatcher then starts with no printers.
     */
    private static Printer findOriginalPrinter() {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(""));
            Field field = cls.getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            return (Printer) field.get(Looper.getMainLooper());
        } catch (Exception e) {
            return null;
        }
    }
}
