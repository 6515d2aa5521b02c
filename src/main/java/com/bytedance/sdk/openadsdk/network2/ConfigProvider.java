/*
 * Supplies app identity, device id, server hosts and a key-value store to the location config
 * component through RefreshListener. Most values are constants produced by StringDecoder. getHosts
 * picks one of three host lists, first by the settings channel and otherwise by the device region
 * type. getString and saveValues both work on the CrossProcessCache store named by prefsName.
 */
package com.bytedance.sdk.openadsdk.network2;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;

import com.bytedance.location.config.RefreshListener;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.DeviceIdUtil;
import com.bytedance.sdk.openadsdk.device2.DeviceUtils;
import com.bytedance.sdk.openadsdk.multipro.cache.CrossProcessCache;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Map;

public class ConfigProvider implements RefreshListener {

    private Context context;

    String prefsName = StringDecoder.decode("");

    public ConfigProvider(Context context) {
        this.context = context;
    }

    @Override
    public int getAppId() {
        // Integer.parseInt throws NumberFormatException if the decoded text is not a decimal
        // integer, and nothing here catches it.
        return Integer.parseInt(StringDecoder.decode(""));
    }

    @Override
    public String getAppName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getAppVersion() {
        return StringDecoder.decode("");
    }

    @Override
    public String getDeviceId() {
        return DeviceIdUtil.getDeviceId(context);
    }

    @Override
    public String[] getHosts() {
        // The default list is kept in two cases. One is when the channel matches neither decoded
        // value. The other is when the channel is empty and the region type is neither 1 nor 2.
        String[] urls = {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        };
        String channel = AppContextHolder.getSettings().getChannel();
        // A non-empty channel alone decides the list. The region type is consulted only when the
        // channel is empty, so an unmatched channel keeps the defaults even in region 1 or 2.
        if (!TextUtils.isEmpty(channel)) {
            if (StringDecoder.decode("").equals(channel) ||
                    StringDecoder.decode("").equals(channel)) {
                urls = new String[]{
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                };
            }
        } else {
            // Region types 1 and 2 select the same alternate list. Any other type, for example 0,
            // keeps the defaults.
            int type = DeviceUtils.getRegionType();
            if (type == 2 || type == 1) {
                urls = new String[]{
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                };
            }
        }
        return urls;
    }


    @Override
    public Address getLocation(Context context) {
        return null;
    }

    @Override
    public int getPlatformCode() {
        return 0x1010;
    }

    @Override
    public String getString(Context context, String key, String def) {
        return CrossProcessCache.getString(prefsName, key, def);
    }

    @Override
    public void saveValues(Context context, Map<String, ?> values) {
        try {
            // A null map is a no-op. Values of any other type, such as Double or a Set, are
            // skipped without error. An exception ends the loop and leaves earlier entries
            // written.
            if (values == null) return;
            for (Map.Entry<String, ?> entry : values.entrySet()) {
                Object value = entry.getValue();
                // Each boxed type maps to its own put method, so an Integer is stored as an int
                // and never widened to a long.
                if (value instanceof Integer) {
                    CrossProcessCache.putInt(prefsName, entry.getKey(), (Integer) value);
                } else if (value instanceof Long) {
                    CrossProcessCache.putLong(prefsName, entry.getKey(), (Long) value);
                } else if (value instanceof Float) {
                    CrossProcessCache.putFloat(prefsName, entry.getKey(), (Float) value);
                } else if (value instanceof Boolean) {
                    CrossProcessCache.putBoolean(prefsName, entry.getKey(), (Boolean) value);
                } else if (value instanceof String) {
                    CrossProcessCache.putString(prefsName, entry.getKey(), (String) value);
                }
            }
        } catch (Throwable ignore) {}
    }
}
