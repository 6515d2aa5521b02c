package com.bytedance.sdk.openadsdk.l;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.l;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * When l.c() is true and the input is not empty, appends a configured parameter string once for
 * each configured key the input contains. Otherwise the input comes back unchanged.
 */
public class b {
    public static String a(String input) {
        if (!l.c()) {
            return input;
        }

        if (TextUtils.isEmpty(input)) {
            return input;
        }
        // The configuration is rebuilt from h_2.d().m() on every call.
        com.bytedance.sdk.openadsdk.core.f.c_2 creativeUrlConfig = new com.bytedance.sdk.openadsdk.core.f.c_2(com.bytedance.sdk.openadsdk.core.h_2.d().m());

        StringBuilder result = new StringBuilder(input);
        // Every matching key appends again, so two matching keys add the parameter twice. The
        // contains check runs on the growing result, so text appended earlier can make a later key
        // match.
        for (String key : creativeUrlConfig.b()) {
            if (result.toString().contains(key)) {
                // 命中配置关键字时追加配置参数，分隔符视链接内容而定
                if (result.toString().contains(StringDecoder.decode(""))) {
                    result.append(StringDecoder.decode(""));
                    result.append(creativeUrlConfig.a());
                } else {
                    result.append(StringDecoder.decode(""));
                    result.append(creativeUrlConfig.a());
                }
            }
        }

        return result.toString();
    }
}
