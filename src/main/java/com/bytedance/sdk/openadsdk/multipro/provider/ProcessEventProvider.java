/*
 * Carries commands from one process to another as URIs and runs them on the receiving side. The
 * static send methods build a URI from getBaseUri plus decrypted path pieces and pass it to
 * getType on the IListenerManager from getListenerManager. They ignore what getType returns, so
 * the call works only as a one-way channel. On the receiving side, a(Uri) compares the third
 * element of the split path with decrypted command names and runs the matching handler. Each
 * handler passes query values through c_2.b and hands the results to lazily created caches and
 * stores in the nested holder classes. The other overrides return 0 or null, or do nothing.
 */
package com.bytedance.sdk.openadsdk.multipro.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.batch.g_2;
import com.bytedance.sdk.openadsdk.batch.q;
import com.bytedance.sdk.openadsdk.batch.r;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.report.h_2;
import com.bytedance.sdk.openadsdk.multipro.a_2;
import com.bytedance.sdk.openadsdk.multipro.e_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProcessEventProvider implements a_2 {

    /**
     * Does nothing when o.a() is null. Otherwise it appends the boolean's string form, "true" or
     * "false", to a decrypted prefix and sends that as the end of the path.
     */
    public static void notifyStatus(boolean inMainProcess) {
        if (o.a() == null) return;

        // Every failure, including one inside getType, is swallowed, so the caller cannot tell
        // whether the status arrived.
        try {
            IListenerManager listenerManager = getListenerManager();
            if (listenerManager != null) {
                String path = StringDecoder.decrypt("") + String.valueOf(inMainProcess);
                listenerManager.getType(
                        Uri.parse(getBaseUri() + StringDecoder.decrypt("") + path)
                );
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Null or empty events are dropped before any lookup. The event text goes through c_2.a before
     * it is put into the URI, and the receiving handlers read such query values back through
     * c_2.b.
     */
    public static void sendEvent(String event) {
        if (TextUtils.isEmpty(event)) return;

        try {
            IListenerManager listenerManager = getListenerManager();
            if (listenerManager != null) {
                String encoded = com.bytedance.sdk.openadsdk.multipro.c_2.a(event);
                listenerManager.getType(
                        Uri.parse(getBaseUri() + StringDecoder.decrypt("")
                                + StringDecoder.decrypt("") + encoded)
                );
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Only this method and notifyStatus check o.a() first. sendPing and sendInit get the same
     * result indirectly, because getListenerManager returns null when o.a() is null.
     */
    public static void sendClear() {
        if (o.a() == null) return;

        try {
            IListenerManager listenerManager = getListenerManager();
            if (listenerManager != null) {
                listenerManager.getType(
                        Uri.parse(getBaseUri() + StringDecoder.decrypt("")));
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Sends a fixed URI with no payload and discards the reply.
     */
    public static void sendPing() {
        try {
            IListenerManager listenerManager = getListenerManager();
            if (listenerManager != null) {
                listenerManager.getType(
                        Uri.parse(getBaseUri() + StringDecoder.decrypt("")));
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Same shape as sendPing; only the decrypted path piece differs.
     */
    public static void sendInit() {
        try {
            IListenerManager listenerManager = getListenerManager();
            if (listenerManager != null) {
                listenerManager.getType(
                        Uri.parse(getBaseUri() + StringDecoder.decrypt("")));
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Returns null when o.a() is null or when the lookup throws, so every caller checks for null
     * before sending and none of them retries.
     */
    private static IListenerManager getListenerManager() {
        try {
            if (o.a() != null) {
                return com.bytedance.sdk.openadsdk.multipro.a.a.a(o.a());
            }
        } catch (Throwable ignored) {}
        return null;
    }

    /**
     * Builds the same URI shape as sendEvent. Unlike the other senders, it logs before sending and
     * logs the exception text on failure instead of ignoring it.
     */
    public static void sendMessage(String message) {
        if (TextUtils.isEmpty(message))
            return;
        l.b(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("")
        );
        try {
            IListenerManager listenerManager = getListenerManager();
            if (listenerManager != null) {
                String encoded = com.bytedance.sdk.openadsdk.multipro.c_2.a(message);
                listenerManager.getType(
                        Uri.parse(getBaseUri() + StringDecoder.decrypt("")
                                + StringDecoder.decrypt("") + encoded)
                );
            }
        } catch (Throwable e) {
            l.e(
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt("")
                            + e.toString()
            );
        }
    }

    /**
     * Each message goes through c_2.a and is followed by a decrypted separator, and then the
     * joined string goes through c_2.a again. updateEvents applies the inverse steps: decode the
     * outer value, split it, then decode each piece. With messages a and b, the joined text is
     * c_2.a(a)+sep+c_2.a(b)+sep. When it is split on the same separator, String.split drops the
     * trailing empty element, leaving two pieces.
     */
    public static void sendMessages(List<String> messages) {
        if (messages == null || messages.isEmpty()) return;

        try {
            StringBuilder sb = new StringBuilder();
            for (String msg : messages) {
                sb.append(com.bytedance.sdk.openadsdk.multipro.c_2.a(msg)).append(StringDecoder.decrypt(""));
            }
            String encoded = com.bytedance.sdk.openadsdk.multipro.c_2.a(sb.toString());
            String path = StringDecoder.decrypt("") + encoded;

            IListenerManager listenerManager = getListenerManager();
            if (listenerManager != null) {
                listenerManager.getType(
                        Uri.parse(getBaseUri() + StringDecoder.decrypt("") + path)
                );
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Sends the c_2.a result for the message together with the flag as "true" or "false", each
     * after its own decrypted prefix. handlePersistentEvents reads one boolean parameter and one
     * c_2.b-decoded content parameter of this kind.
     */
    public static void sendMessageFlag(String message, boolean enabled) {
        if (TextUtils.isEmpty(message))
            return;

        try {
            IListenerManager listenerManager = getListenerManager();
            if (listenerManager != null) {
                String encoded = com.bytedance.sdk.openadsdk.multipro.c_2.a(message);
                String options = StringDecoder.decrypt("") + encoded +
                        StringDecoder.decrypt("") + String.valueOf(enabled);
                listenerManager.getType(
                        Uri.parse(getBaseUri() + StringDecoder.decrypt("")
                                + options)
                );
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Joins e_2.b with three decrypted pieces. Every send method appends its command-specific
     * pieces after this prefix.
     */
    private static String getBaseUri() {
        return e_2.b + StringDecoder.decrypt("") +
                StringDecoder.decrypt("") +
                StringDecoder.decrypt("");
    }

    /**
     * Returns a fixed decrypted string for the a_2 contract.
     */
    @NonNull
    @Override
    public String a() {
        return StringDecoder.decrypt("");
    }

    /**
     * Ignores its arguments and reports 0.
     */
    @Override
    public int a(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                                   @Nullable String[] selectionArgs) {
        return 0;
    }

    /**
     * Ignores its arguments and reports 0.
     */
    @Override
    public int a(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public String a(@NonNull Uri uri) {
        // The third path segment selects the command to run.
        String[] split = uri.getPath().split(StringDecoder.decrypt(""));
        // Needs at least three elements after splitting; a shorter path makes this index throw out
        // of the method.
        String commandId = split[2];

        // Only the first matching branch runs, and an unknown command runs nothing. Every path
        // returns null, so a sender gets no acknowledgement either way.
        if (StringDecoder.decrypt("").equals(commandId)) {
            notifyEventSent();
            // Runs after the log line in notifyEventSent and calls a() on the event cache, which
            // is built on first use.
            updateEventCacheStatus();
        } else if (StringDecoder.decrypt("").equals(commandId)) {
            updateUiStatus(uri);
        } else if (StringDecoder.decrypt("").equals(commandId)) {
            handleEvents(uri);
        } else if (StringDecoder.decrypt("").equals(commandId)) {
            handlePersistentEvents(uri);
        } else if (StringDecoder.decrypt("").equals(commandId)) {
            updateEvents(uri);
        } else if (StringDecoder.decrypt("").equals(commandId)) {
            loadSettings(uri);
        } else if (StringDecoder.decrypt("").equals(commandId)) {
            clearSettings();
        } else if (StringDecoder.decrypt("").equals(commandId)) {
            refreshSettings(uri);
        }
        return null;
    }

    /**
     * Only writes a log line.
     */
    private void notifyEventSent() {
        l.b(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("")
        );
    }

    /**
     * Creating the event cache on first use happens here if no earlier handler needed it.
     */
    private void updateEventCacheStatus() {
        CacheHolder.getEventCache().a();
    }

    private void updateUiStatus(Uri uri) {
        l.b(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("")
        );
        // Boolean.valueOf returns true only for a case-insensitive "true", so a missing parameter
        // (null) selects the disabled cache.
        Boolean isEnabled = Boolean.valueOf(uri.getQueryParameter(StringDecoder.decrypt("")));
        if (isEnabled) {
            CacheHolder.getEnabledCache().a();
        } else {
            CacheHolder.getDisabledCache().a();
        }
    }
    private void handleEvents(Uri uri) {
        l.b(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("")
        );
        // The query value goes through c_2.b before c.a.a parses it.
        String cacheContent = com.bytedance.sdk.openadsdk.multipro.c_2.b(
                uri.getQueryParameter(StringDecoder.decrypt("")));
        com.bytedance.sdk.openadsdk.c.a entry = com.bytedance.sdk.openadsdk.c.a.a(cacheContent);
        // An entry that fails to parse (null) never reaches the event cache.
        if (entry != null){
            CacheHolder.getEventCache().a(entry);
        }
    }
    private String handlePersistentEvents(Uri uri) {
        // As in updateUiStatus, any value other than "true", including a missing one, sends the
        // parsed entry to the disabled cache.
        boolean data = Boolean.valueOf(uri.getQueryParameter(StringDecoder.decrypt("")));
        String content = com.bytedance.sdk.openadsdk.multipro.c_2.b(
                uri.getQueryParameter(StringDecoder.decrypt("")));
        com.bytedance.sdk.openadsdk.h.b.c_2.a parse = com.bytedance.sdk.openadsdk.h.b.c_2.a.a(content);
        // Entries that fail to parse are dropped before either cache is touched or created. The
        // String return is always null.
        if (parse == null) return null;
        if (data) {
            CacheHolder.getEnabledCache().a(parse);
        } else {
            CacheHolder.getDisabledCache().a(parse);
        }
        return null;
    }

    private void updateEvents(Uri uri) {
        try {
            // A null decoded source makes the split below throw, and the outer catch then abandons
            // the update without storing anything.
            String source = com.bytedance.sdk.openadsdk.multipro.c_2.b(
                    uri.getQueryParameter(StringDecoder.decrypt("")));
            String[] splitContents = source.split(StringDecoder.decrypt(""));
            // String.split returns an empty array only when the source holds nothing but
            // separators, for example ",," split on ",". In that case the store is not called.
            if (splitContents.length <= 0) return;
            List<String> jsons = new ArrayList<>();
            for (String encode : splitContents) {
                String json = com.bytedance.sdk.openadsdk.multipro.c_2.b(encode);
                // Pieces that decode to null or empty are skipped. The store can still receive an
                // empty list when every piece is skipped.
                if (!TextUtils.isEmpty(json)) {
                    jsons.add(json);
                }
            }
            // Creates the shared data store on first use, the same instance that loadSettings
            // uses.
            AdDataStoreHolder.getInstance().a(jsons);
        } catch (Throwable ignored) {}
    }

    private void loadSettings(Uri uri) {
        // Calls a() on the shared data store before logging, creating the store if needed.
        AdDataStoreHolder.getInstance().a();
        l.b(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("")
        );
    }

    private void clearSettings() {
        // Calls a() on the shared settings instance that refreshSettings also feeds.
        SettingsCacheHolder.getInstance().a();
    }

    private void refreshSettings(Uri uri) {
        String decode = com.bytedance.sdk.openadsdk.multipro.c_2.b(
                uri.getQueryParameter(StringDecoder.decrypt("")));
        // A null or empty decoded value stops here, so the settings instance is never given an
        // empty source.
        if (TextUtils.isEmpty(decode)) return;
        // The string is wrapped in JsonStringSource, which parses it once, at construction.
        SettingsCacheHolder.getInstance().a(
                JsonStringSource.fromString(decode));
    }

    /**
     * Returns null for every request; no rows are served.
     */
    @Override
    public Cursor a(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                          @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    /**
     * Returns null and stores nothing.
     */
    @Override
    public Uri a(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    /**
     * Does nothing.
     */
    @Override
    public void b() {
    }
    /**
     * Adapts a JSON string to h.a.a. Parsing happens in the constructor; on malformed input json
     * stays null and a() returns null, so consumers must accept a null object.
     */
    private static class JsonStringSource implements com.bytedance.sdk.openadsdk.h.a.a {
        JSONObject json;

        private static JsonStringSource fromString(String source) {
            return new JsonStringSource(source);
        }

        private JsonStringSource(String source) {
            try {
                json = new JSONObject(source);
            } catch (Throwable ignored) {}
        }

        @Override
        public JSONObject a() {
            return json;
        }
    }

    /**
     * Holds three caches that are built lazily. Each getter uses double-checked locking with a
     * volatile field, so a cache is built at most once and other threads see it fully constructed.
     * All three getters lock on o.class and so contend with each other.
     */
    private static class CacheHolder {
        private static volatile com.bytedance.sdk.openadsdk.c.c_2<com.bytedance.sdk.openadsdk.h.b.c_2.a> enabledCache;
        private static volatile com.bytedance.sdk.openadsdk.c.c_2<com.bytedance.sdk.openadsdk.h.b.c_2.a> disabledCache;
        private static volatile com.bytedance.sdk.openadsdk.c.c_2<com.bytedance.sdk.openadsdk.c.a> eventCache;

        static com.bytedance.sdk.openadsdk.c.c_2<com.bytedance.sdk.openadsdk.c.a> getEventCache() {
            if (eventCache == null) {
                synchronized (o.class) {
                    if (eventCache == null) {
                        // The event cache is built directly with g_2 and o.f(), rather than
                        // through createCache like the other two.
                        eventCache = new com.bytedance.sdk.openadsdk.c.c_2<>(
                                new g_2(o.a()),
                                o.f(),
                                ((com.bytedance.sdk.openadsdk.c.h_2.b) null).a(),
                                createNetworkChecker()
                        );
                    }
                }
            }
            return eventCache;
        }

        public static com.bytedance.sdk.openadsdk.c.c_2<com.bytedance.sdk.openadsdk.h.b.c_2.a> getDisabledCache() {
            if (disabledCache == null) {
                synchronized (o.class) {
                    if (disabledCache == null) {
                        disabledCache = createCache(
                                StringDecoder.decrypt(""),
                                StringDecoder.decrypt(""), false
                        );
                    }
                }
            }
            return disabledCache;
        }

        public static com.bytedance.sdk.openadsdk.c.c_2<com.bytedance.sdk.openadsdk.h.b.c_2.a> getEnabledCache() {
            if (enabledCache == null) {
                synchronized (o.class) {
                    if (enabledCache == null) {
                        enabledCache = createCache(
                                StringDecoder.decrypt(""),
                                StringDecoder.decrypt(""), true
                        );
                    }
                }
            }
            return enabledCache;
        }

        /**
         * Each call returns a new checker. Its a() calls utils.o.a with o.a() every time it is
         * asked, rather than caching one answer.
         */
        private static com.bytedance.sdk.openadsdk.c.h_2.a createNetworkChecker() {
            return new com.bytedance.sdk.openadsdk.c.h_2.a() {
                @Override
                public boolean a() {
                    return com.bytedance.sdk.component.utils.o.a(o.a());
                }
            };
        }

        /**
         * The flag picks the store and flush settings: true pairs q with the b.a() settings, and
         * false pairs c.o with the b.b() settings. The same store, settings and checker are passed
         * both to c_2 and to r, so they share one store object. tag and folderName reach only r.
         */
        public static com.bytedance.sdk.openadsdk.c.c_2<com.bytedance.sdk.openadsdk.h.b.c_2.a> createCache(String tag, String folderName, boolean isSimpleCache) {
            q store;
            com.bytedance.sdk.openadsdk.c.h_2.b flushConfig;

            if (isSimpleCache) {
                store = new q(o.a());
                flushConfig = ((com.bytedance.sdk.openadsdk.c.h_2.b) null).a();
            } else {
                flushConfig = ((com.bytedance.sdk.openadsdk.c.h_2.b) null).b();
                store = new com.bytedance.sdk.openadsdk.c.o(o.a());
            }

            com.bytedance.sdk.openadsdk.c.h_2.a networkChecker = createNetworkChecker();
            return new com.bytedance.sdk.openadsdk.c.c_2<>(
                    store,
                    null,
                    flushConfig,
                    networkChecker,
                    new r(tag, folderName, store, null, flushConfig, networkChecker)
            );
        }
    }

    /**
     * Lazily creates one h.b.c_2 with double-checked locking on that class and a volatile field;
     * clearSettings and refreshSettings share it.
     */
    private static class SettingsCacheHolder {
        private static volatile com.bytedance.sdk.openadsdk.h.b.c_2 instance;

        public static com.bytedance.sdk.openadsdk.h.b.c_2 getInstance() {
            if (instance == null) {
                synchronized (com.bytedance.sdk.openadsdk.h.b.c_2.class) {
                    if (instance == null) {
                        instance = new com.bytedance.sdk.openadsdk.h.b.c_2();
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Lazily creates a k.b, typed as k.a, with double-checked locking on k.a.class; updateEvents
     * and loadSettings share this instance.
     */
    private static class AdDataStoreHolder {
        private static volatile com.bytedance.sdk.openadsdk.k.a instance;
        public static com.bytedance.sdk.openadsdk.k.a getInstance() {
            if (instance == null) {
                synchronized (com.bytedance.sdk.openadsdk.k.a.class) {
                    if (instance == null) {
                        instance = new com.bytedance.sdk.openadsdk.k.b(
                                o.a(),
                                new h_2(o.a())
                        );
                    }
                }
            }
            return instance;
        }
    }
}
