/*
 * Answers yes-or-no and status questions across processes through the same URI-and-getType
 * channel. On the asking side, the static methods build a URI from getBaseUri plus decrypted
 * pieces and call getType on the IListenerManager. They then either compare the reply with a
 * decrypted constant or return it unchanged. On the answering side, a(Uri) chooses a query by the
 * third element of the split path, gets the answer from core.d.a.a(), and turns boolean answers
 * into one of two decrypted strings. Each asking method returns false or null when o.a() is null,
 * when no listener manager is found, or when anything throws.
 */
package com.bytedance.sdk.openadsdk.multipro.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.multipro.a_2;
import com.bytedance.sdk.openadsdk.multipro.e_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class ProcessInfoProvider implements  a_2{

   /**
    * event is put into the URI with no c_2.a step, and the answering side reads it back with
    * getQueryParameter.
    */
   public static boolean checkEvent(String event) {
        if (o.a() == null){
           return false;
       }
        try {
            IListenerManager iListenerManager = getListenerManager();
            if (iListenerManager != null){
                Uri uri = Uri.parse(getBaseUri() + StringDecoder.decrypt("") + StringDecoder.decrypt("") + event);
                String type = iListenerManager.getType(uri);
                // Calling equals on the constant rather than on type makes a null reply give false
                // instead of throwing.
                return StringDecoder.decrypt("").equals(type);
            }
        } catch (Throwable ignored){}

       return false;
   }

   public static boolean isActive() {
        if (o.a() == null){
           return false;
       }
        try {
            IListenerManager iListenerManager = getListenerManager();
            if (iListenerManager != null){
                Uri uri = Uri.parse(getBaseUri() + StringDecoder.decrypt(""));
                String type = iListenerManager.getType(uri);
                // As in checkEvent, a null or unexpected reply gives false.
                return StringDecoder.decrypt("").equals(type);
            }
        } catch (Throwable ignored){}
       return false;
   }

   public static String getStatusType() {
        if (o.a() == null){
           return null;
       }
        try {
            IListenerManager iListenerManager = getListenerManager();
            if (iListenerManager != null){
                Uri uri = Uri.parse(getBaseUri() + StringDecoder.decrypt(""));
                // The reply is returned unchanged, null included.
                return iListenerManager.getType(uri);
            }
        } catch (Throwable ignored){}
       return null;
   }

   /**
    * Returns null when o.a() is null or the lookup throws; every caller checks for this.
    */
   private static IListenerManager getListenerManager() {
        try {
            if (o.a() != null){
               return com.bytedance.sdk.openadsdk.multipro.a.a.a(o.a());
           }
        } catch (Throwable ignored){}

       return null;
   }

   /**
    * Built the same way as ProcessEventProvider's prefix, from e_2.b and three decrypted pieces.
    */
   private static String getBaseUri() {
       return e_2.b + StringDecoder.decrypt("") + StringDecoder.decrypt("") + StringDecoder.decrypt("");
   }

    @NonNull
    @Override
    public String a() {
        // Returns a fixed decrypted string for the a_2 contract.
        return StringDecoder.decrypt("");
    }

    @Override
    public int a(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                                   @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int a(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public String a(@NonNull Uri path) {
        l.b(StringDecoder.decrypt(""), StringDecoder.decrypt("") + path);
        // The third path segment selects the query to answer.
        String[] split = path.getPath().split(StringDecoder.decrypt(""));
        // Needs at least three elements after splitting; a shorter path makes this index throw.
        String s = split[2];

        if (StringDecoder.decrypt("").equals(s)) {
            String event = path.getQueryParameter(StringDecoder.decrypt(""));
            // The boolean result of a(event) on core.d.a.a() is turned into one of two decrypted
            // strings; checkEvent compares the reply with a decrypted constant.
            return com.bytedance.sdk.openadsdk.core.d.a.a().a(event)? StringDecoder.decrypt(""): StringDecoder.decrypt("");
        } else if (StringDecoder.decrypt("").equals(s)) {
            // Same two-string encoding for the b() answer, which isActive compares.
            return com.bytedance.sdk.openadsdk.core.d.a.a().b()? StringDecoder.decrypt(""): StringDecoder.decrypt("");
        } else if (StringDecoder.decrypt("").equals(s)) {
            // The c() string is returned as is, matching getStatusType, which passes the reply
            // through.
            return com.bytedance.sdk.openadsdk.core.d.a.a().c();
        }


        // An unknown query returns null, which the boolean askers read as false.
        return null;
    }

    @Override
    public Cursor a(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                          @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // Returns null for every request.
        return null;
    }

    @Override
    public void b() {

    }

    @Override
    public Uri a(@NonNull Uri uri, @Nullable ContentValues values) {
        // Returns null and stores nothing.
        return null;
    }
}
