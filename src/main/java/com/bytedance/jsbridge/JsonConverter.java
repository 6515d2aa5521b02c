/*
 * Converts between JSON text and Java values, handling org.json types itself and passing all other
 * types to the configured JsonParser. In both directions checkFormat compares the start and end of
 * the text with fixed markers. It throws only when bridge logging is enabled.
 */
package com.bytedance.jsbridge;

import androidx.annotation.NonNull;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JsonConverter {

    private JsonParser jsonParser;

    private JsonConverter(JsonParser jsonParser) {
        this.jsonParser = jsonParser;
    }

    static JsonConverter create(JsonParser jsonParser) {
        return new JsonConverter(jsonParser);
    }

    @NonNull
    <T> T fromJson(@NonNull String json, @NonNull Type object) throws JSONException {
        checkFormat(json);

        // JSONObject and any of its subclasses are built straight from the text, so the parser is
        // never consulted for them.
        if (object.equals(JSONObject.class) || ((object instanceof Class) && JSONObject.class.isAssignableFrom((Class<?>) object))) {
            return (T) new JSONObject(json);
        }

        return jsonParser.fromJson(json, object);
    }

    @NonNull
    <T> String toJson(T object) {
        // A null value yields a fixed string without reaching the parser or checkFormat.
        if (object == null) {
            return StringDecoder.decode("");
        }
        String json;
        if (object instanceof JSONObject || object instanceof JSONArray) {
            json = object.toString();
        } else {
            json = jsonParser.toJson(object);
        }
        checkFormat(json);
        return json;
    }

    private static void checkFormat(String json) {
        if (!json.startsWith(StringDecoder.decode("")) || !json.endsWith(StringDecoder.decode(""))) {
            BridgeLog.throwIfEnabled(new IllegalArgumentException(StringDecoder.decode("") + json));
        }
    }

}
