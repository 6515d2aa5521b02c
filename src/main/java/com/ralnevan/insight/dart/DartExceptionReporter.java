/*
 * Turns a Dart stack string into a CrashEntity and writes it through CrashFileWriter on
 * TaskExecutor. The crash time is read on the calling thread before posting, so it marks when the
 * report was made. After processors run under CrashType.DART, the custom data, filters and tags
 * maps are merged into JSON objects on the entity before the write. The optional EventMessage then
 * receives the write result, which is false if any step threw.
 */
package com.ralnevan.insight.dart;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.EventMessage;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.runtime.TaskExecutor;
import com.ralnevan.insight.runtime.processor.CrashProcessorRegistry;
import com.ralnevan.insight.upload.CrashFileWriter;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public class DartExceptionReporter {

    /**
     * Reports with no extras and no callback.
     */
    public static void reportDart(String stack) {
        reportDart(stack, null, null, null);
    }

    /**
     * Same as the full form with no tags.
     */
    public static void reportDart(String stack, @Nullable Map<? extends String, ? extends String> customData, @Nullable Map<String, String> filters, @Nullable EventMessage eventMessage) {
        reportDart(stack, customData, filters, null, eventMessage);
    }

    public static void reportDart(final String stack, @Nullable final Map<? extends String, ? extends String> customData, @Nullable final Map<String, String> filters, @Nullable final Map<String, String> tags, @Nullable final EventMessage eventMessage) {
        final long crashTime = System.currentTimeMillis();
        try {
            TaskExecutor.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // Stays false unless writeNativeCrash returns, so any earlier exception
                    // reports failure to the callback.
                    boolean b = false;
                    try {
                        Context context = ApmInsight.getContext();
                        CrashEntity crashEntity = CrashEntity.create(crashTime, context, stack);
                        // The caller's maps are merged after the processors run, into whatever
                        // object the processed entity already holds under each key.
                        crashEntity = CrashProcessorRegistry.getInstance().process(CrashType.DART, crashEntity);

                        if (customData != null) {
                            // An existing object is reused so its earlier keys stay alongside
                            // customData. The object is put back afterwards so that a newly
                            // created one gets attached.
                            JSONObject customJO = crashEntity.getJson().optJSONObject(StringDecoder.decode(""));
                            if (customJO == null) {
                                customJO = new JSONObject();
                            }
                            CrashEntity.putAll(customJO, customData);
                            crashEntity.put(StringDecoder.decode(""), customJO);
                        }

                        if (filters != null) {
                            JSONObject filterJO = crashEntity.getJson().optJSONObject(StringDecoder.decode(""));
                            if (filterJO == null) {
                                filterJO = new JSONObject();
                            }
                            CrashEntity.putAll(filterJO, filters);
                            crashEntity.put(StringDecoder.decode(""), filterJO);
                        }

                        if (tags != null) {
                            // optJSONObject returns the stored instance, so an existing tags
                            // object is filled in place without being put back.
                            JSONObject tagsJO = crashEntity.getJson().optJSONObject(StringDecoder.decode(""));
                            if (tagsJO == null) {
                                tagsJO = new JSONObject();
                                crashEntity.put(StringDecoder.decode(""), tagsJO);
                            }
                            CrashEntity.putAll(tagsJO, tags);
                        }

                        b = CrashFileWriter.getInstance().writeNativeCrash(crashTime, crashEntity.getJson());
                    } catch (Throwable ignored) {

                    }

                    // The callback runs even after a failed write, receiving false. Anything it
                    // throws is swallowed.
                    if (eventMessage != null) {
                        try {
                            eventMessage.onResult(b);
                        } catch (Throwable ignored) {}
                    }
                }
            });
        } catch (Throwable ignored) {

        }
    }
}
