/*
 * Attaches a tag string to crash JSON. addCrashInfo unwraps a CrashEntity's JSON and hands it to
 * putCrashInfo. putCrashInfo joins the identity id, a long read from that JSON and the crash type
 * into one string, then writes it into the header's JSON when a header is given, otherwise into
 * the crash JSON itself.
 */
package com.ralnevan.insight.util;

import android.text.TextUtils;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.InsightCore;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorResponse
{
    public static void addCrashInfo(final CrashEntity crashEntity, final Header header, final CrashType crashType) {
        if (crashEntity != null) {
            putCrashInfo(crashEntity.getJson(), header, crashType);
        }
    }

    public static void putCrashInfo(final JSONObject jsonObject, final Header header, final CrashType crashType) {
        if (jsonObject == null || crashType == null) {
            return;
        }
        // optLong yields 0 when the key is missing or not numeric, so the positive check below
        // skips such crashes.
        final long optLong = jsonObject.optLong(StringDecoder.decode(""));
        final String id = InsightCore.getIdentity().getId();
        if (optLong > 0L && !TextUtils.isEmpty(crashType.getName())) {
            try {
                final String s = StringDecoder.decode("") + id + StringDecoder.decode("") + optLong + StringDecoder.decode("") + crashType.toString();
                if (header != null) {
                    final JSONObject headerJson = header.getJson();
                    if (headerJson == null) {
                        // A header without JSON drops the tag rather than falling back to the
                        // crash JSON.
                        return;
                    }
                    headerJson.put(StringDecoder.decode(""), s);
                }
                else {
                    jsonObject.put(StringDecoder.decode(""), s);
                }
            }
            catch (JSONException ex) {
                // A failed put is only printed; the caller is not told.
                ex.printStackTrace();
            }
        }
    }
}
