/*
 * Serves named key-value preference stores to other processes through content-provider style
 * calls, taking each request's target from the URI. The third piece of the split path picks the
 * operation or value type, the fourth names the key, and the store name comes from a query
 * parameter. query lists a whole store, getType returns one value or an existence flag as text,
 * insert and update write one value, and delete removes a key or clears a store. All storage goes
 * through SharedPrefsCache.
 */
package com.bytedance.sdk.openadsdk.multipro.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.multipro.ContentProviderHandler;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Map;

public class CacheProvider implements ContentProviderHandler {
    private Context context;

    @Override // com.bytedance.sdk.openadsdk.multipro.ContentProviderHandler
    public void onCreate() {
    }

    /**
     * Uses the held context when set and otherwise the application-wide one from AppContextHolder,
     * so calls still work when no context has been assigned.
     */
    private Context getContext() {
        Context context = this.context;
        return context == null ? AppContextHolder.getContext() : context;
    }

    @Override // com.bytedance.sdk.openadsdk.multipro.ContentProviderHandler
    @NonNull
    public String getAuthority() {
        return StringDecoder.decode("");
    }

    @Override // com.bytedance.sdk.openadsdk.multipro.ContentProviderHandler
    public Cursor query(@NonNull Uri uri, @Nullable String[] strArr, @Nullable String str, @Nullable String[] strArr2, @Nullable String str2) {
        if (!uri.getPath().split(StringDecoder.decode(""))[2].equals(StringDecoder.decode(""))) {
            return null;
        }
        Map<String, ?> allPrefs = SharedPrefsCache.getAllPrefs(getContext(), uri.getQueryParameter(StringDecoder.decode("")));
        if (allPrefs == null) {
            return null;
        }
        // Each row holds the key, a type tag and the raw value, in that column order.
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")});
        for (String str3 : allPrefs.keySet()) {
            Object[] objArr = new Object[3];
            objArr[0] = str3;
            objArr[2] = allPrefs.get(str3);
            // The type tag is picked from the value's runtime class; a value of any class other
            // than these five leaves the tag column null.
            if (objArr[2] instanceof Boolean) {
                objArr[1] = StringDecoder.decode("");
            }
            if (objArr[2] instanceof String) {
                objArr[1] = StringDecoder.decode("");
            }
            if (objArr[2] instanceof Integer) {
                objArr[1] = StringDecoder.decode("");
            }
            if (objArr[2] instanceof Long) {
                objArr[1] = StringDecoder.decode("");
            }
            if (objArr[2] instanceof Float) {
                objArr[1] = StringDecoder.decode("");
            }
            matrixCursor.addRow(objArr);
        }
        return matrixCursor;
    }

    @Override // com.bytedance.sdk.openadsdk.multipro.ContentProviderHandler
    public String getType(@NonNull Uri uri) {
        // Indices 2 and 3 are read, so the split path needs at least four pieces; a shorter path
        // throws ArrayIndexOutOfBoundsException.
        String[] split = uri.getPath().split(StringDecoder.decode(""));
        String str = split[2];
        String str2 = split[3];
        // When the third piece equals a decoded constant, the reply is the text of hasKey, "true"
        // or "false". Otherwise that piece is passed on as the type tag, and the reply is the
        // stored value as text, which is "null" when the key is absent.
        return str.equals(StringDecoder.decode("")) ? "" + SharedPrefsCache.hasKey(AppContextHolder.getContext(), uri.getQueryParameter(StringDecoder.decode("")), str2) : "" + SharedPrefsCache.getStringValue(getContext(), uri.getQueryParameter(StringDecoder.decode("")), str2, str);
    }

    @Override // com.bytedance.sdk.openadsdk.multipro.ContentProviderHandler
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        if (contentValues == null) {
            return null;
        }
        String[] split = uri.getPath().split(StringDecoder.decode(""));
        String str = split[2];
        String str2 = split[3];
        Object obj = contentValues.get(StringDecoder.decode(""));
        // A missing value ends the call without writing; every path returns null, so callers never
        // get an inserted URI back.
        if (obj == null) {
            return null;
        }
        SharedPrefsCache.putPref(getContext(), uri.getQueryParameter(StringDecoder.decode("")), str2, obj);
        return null;
    }

    @Override // com.bytedance.sdk.openadsdk.multipro.ContentProviderHandler
    public int delete(@NonNull Uri uri, @Nullable String str, @Nullable String[] strArr) {
        String[] split = uri.getPath().split(StringDecoder.decode(""));
        // A matching third piece clears the whole named store; otherwise the fourth piece names
        // the single key to remove, and every branch returns 0.
        if (split[2].equals(StringDecoder.decode(""))) {
            SharedPrefsCache.clearAll(getContext(), uri.getQueryParameter(StringDecoder.decode("")));
            return 0;
        }
        String str2 = split[3];
        if (!SharedPrefsCache.hasKey(getContext(), uri.getQueryParameter(StringDecoder.decode("")), str2)) {
            return 0;
        }
        SharedPrefsCache.removePref(getContext(), uri.getQueryParameter(StringDecoder.decode("")), str2);
        return 0;
    }

    @Override // com.bytedance.sdk.openadsdk.multipro.ContentProviderHandler
    public int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String str, @Nullable String[] strArr) {
        if (contentValues == null) {
            return 0;
        }
        // Updates are plain writes with the same path and value handling as insert, and they
        // always report 0 rows.
        insert(uri, contentValues);
        return 0;
    }
}
