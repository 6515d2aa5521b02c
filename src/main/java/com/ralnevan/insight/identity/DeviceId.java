/*
 * Produces a per-device identifier string and keeps it for the life of the process. getDeviceId
 * creates a short-lived DeviceId whose constructor fills the shared static uuid once, under
 * double-checked locking. An id already saved in IdStore wins. Otherwise a name-based UUID is
 * derived from a Settings.Secure value, or a random UUID is used when that value is missing, and
 * the result is saved back to IdStore. The string form is then cached in cachedDeviceId, so later
 * calls skip the constructor.
 */
package com.ralnevan.insight.identity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.ralnevan.insight.runtime.IdStore;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.UUID;

public class DeviceId {
    private static String cachedDeviceId = "";
    /**
     * Volatile so that the unlocked null check in the constructor sees a uuid published by another
     * thread.
     */
    private static volatile UUID uuid;

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private DeviceId(Context context) {
        if (uuid == null) {
            synchronized (DeviceId.class) {
                if (uuid == null) {
                    // 本地缓存优先
                    String idFromStore = IdStore.getInstance().getStoredId(null);
                    if (idFromStore != null) {
                        uuid = UUID.fromString(idFromStore);
                    } else {
                        String secureValue = null;
                        try {
                            secureValue = Settings.Secure.getString(
                                    context.getContentResolver(),
                                    StringDecoder.decode("")
                            );
                        } catch (Throwable ignore) {
                        }

                        try {
                            if (secureValue != null) {
                                // nameUUIDFromBytes returns the same UUID for the same bytes, so
                                // the same secure setting gives the same id even when nothing is
                                // stored.
                                uuid = UUID.nameUUIDFromBytes(
                                        secureValue.getBytes(StringDecoder.decode(""))
                                );
                            } else {
                                uuid = UUID.randomUUID();
                            }
                        } catch (Throwable ignore) {
                        }

                        try {
                            IdStore.getInstance().saveId(uuid.toString());
                        } catch (Throwable ignore) {
                        }
                    }
                }
            }
        }
    }

    public static synchronized String getDeviceId(Context context) {
        // An empty cache means no id has been produced yet; if the constructor leaves uuid null,
        // the cache stays empty and the next call tries again.
        if (TextUtils.isEmpty(cachedDeviceId)) {
            UUID generatedId = new DeviceId(context).getUuid();
            if (generatedId != null) {
                cachedDeviceId = generatedId.toString();
            }
        }
        return cachedDeviceId;
    }

    public UUID getUuid() {
        return uuid;
    }
}
