/*
 * Handles provider-style query, getType, insert, delete and update requests on the receiving side
 * by splitting the URI path into segments and forwarding them to the database helper reached
 * through e_2.a(c()).a(). Each operation logs the URI and then takes the static lock b, so calls
 * from every instance run one at a time. Under the lock it rejects a null URI or empty path and
 * checks the segment count before indexing. Only requests whose target segment equals one fixed
 * name are served; anything else ends in null or 0. getType reads the action segment and runs one
 * of several helper operations instead of reading data.
 */
package com.bytedance.sdk.openadsdk.multipro.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.core.e_2;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.multipro.a_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class b implements a_2 {

    /**
     * Private and not assigned in this class, so c() resolves to o.a().
     */
    private Context a = null;
    /**
     * Static, so it serialises operations across every instance, not just within one.
     */
    private static final Object b = new Object();

    /**
     * Returns true, after logging, when the URI cannot be routed; every caller then returns null
     * or 0 at once.
     */
    private boolean b(Uri uri) {
        boolean flag = (uri == null || TextUtils.isEmpty(uri.getPath()));
        if (flag) {
            l.b(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return flag;
    }

    private Context c() {
        return a != null ? a : o.a();
    }

    @Override
    public void b() {

    }

    @NonNull
    @Override
    public String a() {
        return StringDecoder.decode("");
    }

    @Nullable
    @Override
    public Cursor a(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String orderBy) {
        l.b(StringDecoder.decode(""), StringDecoder.decode("") + uri);
        synchronized (b) {
            if (b(uri)) {
                return null;
            }
            // Path segment 2 names the target, segment 3 the table
            String[] paths = uri.getPath().split(StringDecoder.decode(""));
            // At least four elements are needed so that indices 2 and 3 exist; a shorter path
            // returns null instead of throwing ArrayIndexOutOfBoundsException.
            if (paths == null || paths.length < 4) {
                return null;
            }
            String targetName = paths[2];
            String tableName = paths[3];
            if (StringDecoder.decode("").equals(targetName)) {
                // groupBy and having are passed as null, and the helper's Cursor is handed back as
                // is, so closing it is the caller's job.
                return e_2.a(c()).a().a(tableName, projection, selection, selectionArgs, null, null, orderBy);
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String a(@NonNull Uri uri) {
        l.b(StringDecoder.decode(""), StringDecoder.decode("") + uri);
        synchronized (b) {
            if (b(uri)) {
                return null;
            }
            // Path segment 4 names the action to run
            String[] paths = uri.getPath().split(StringDecoder.decode(""));
            // Five elements are needed here so that the action at index 4 exists.
            if (paths == null || paths.length < 5) {
                return null;
            }
            String targetName = paths[2];
            String moduleName = paths[3];
            String actionName = paths[4];
            if (StringDecoder.decode("").equals(targetName)) {
                if (StringDecoder.decode("").equals(actionName)) {
                    // A missing or empty parameter skips the helper call; otherwise the value is
                    // URI-decoded before use.
                    String uriString = uri.getQueryParameter(StringDecoder.decode(""));
                    if (!TextUtils.isEmpty(uriString)) {
                        uriString = Uri.decode(uriString);
                        e_2.a(c()).a().a(uriString);
                    }
                } else if (StringDecoder.decode("").equals(actionName)) {
                    e_2.a(c()).a().a();
                } else if (StringDecoder.decode("").equals(actionName)) {
                    e_2.a(c()).a().b();
                } else if (StringDecoder.decode("").equals(actionName)) {
                    e_2.a(c()).a().c();
                }
            }
        }
        // Always null, whichever action ran.
        return null;
    }

    @Nullable
    @Override
    public Uri a(@NonNull Uri uri, @Nullable ContentValues values) {
        l.b(StringDecoder.decode(""), StringDecoder.decode("") + uri);
        synchronized (b) {
            if (b(uri)) {
                return null;
            }
            String[] paths = uri.getPath().split(StringDecoder.decode(""));
            if (paths == null || paths.length < 4) {
                return null;
            }
            String targetName = paths[2];
            String tableName = paths[3];
            if (StringDecoder.decode("").equals(targetName)) {
                // The helper's insert result is not returned; this method answers null in every
                // case.
                e_2.a(c()).a().a(tableName, null, values);
            }
        }
        return null;
    }

    @Override
    public int a(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        l.b(StringDecoder.decode(""), StringDecoder.decode("") + uri);
        synchronized (b) {
            if (b(uri)) {
                return 0;
            }
            String[] paths = uri.getPath().split(StringDecoder.decode(""));
            if (paths == null || paths.length < 4) {
                return 0;
            }
            String targetName = paths[2];
            String tableName = paths[3];
            if (StringDecoder.decode("").equals(targetName)) {
                // Returns the helper's deleted-row count; a target other than the served one
                // yields 0.
                return e_2.a(c()).a().a(tableName, selection, selectionArgs);
            }
        }
        return 0;
    }

    @Override
    public int a(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        l.b(StringDecoder.decode(""), StringDecoder.decode("") + uri);
        synchronized (b) {
            if (b(uri)) {
                return 0;
            }
            String[] paths = uri.getPath().split(StringDecoder.decode(""));
            if (paths == null || paths.length < 4) {
                return 0;
            }
            String targetName = paths[2];
            String tableName = paths[3];
            if (StringDecoder.decode("").equals(targetName)) {
                // Returns the helper's updated-row count; a target other than the served one
                // yields 0.
                return e_2.a(c()).a().a(tableName, values, selection, selectionArgs);
            }
        }
        return 0;
    }

}
