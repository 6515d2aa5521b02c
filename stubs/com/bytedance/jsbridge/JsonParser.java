/* Stand-in: the JSON (de)serializer interface that JsonConverter hands non-JSONObject values to (not in the tree). */
package com.bytedance.jsbridge;

import java.lang.reflect.Type;

public interface JsonParser {
    <T> T fromJson(String json, Type type);

    <T> String toJson(T object);
}
