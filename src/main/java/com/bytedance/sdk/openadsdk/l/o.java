/*
 * Builds a notification URL from an ad's info map and passes it to core.o.f().a. Both public
 * overloads go on only when the map's type entry parses to 2 and its URL entry is non-empty. They
 * replace placeholders with the price (the second overload also an ad id and a session id) and
 * re-encode the query values through the private a(String) before sending. Any failure, including
 * a non-numeric type or a non-String URL, is caught and only logged, so callers never see an
 * exception.
 */
package com.bytedance.sdk.openadsdk.l;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.openadsdk.core.config.j_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.net.URLEncoder;
import java.util.Map;

public class o {

    public static void a(j_2 adInfo, Double price) {
        if (adInfo != null && adInfo.ad() != null) {
            Map<String, Object> bidInfo = adInfo.ad();
            try {
                Object typeObj = adInfo.ad().get(StringDecoder.decode(""));
                // A null type or any value other than 2 ends the call with nothing sent, and a
                // non-integer value makes parseInt throw into the catch below.
                if (typeObj == null || Integer.parseInt(typeObj.toString()) != 2) {
                    return;
                }
                // The cast throws ClassCastException when the entry is not a String, and the catch
                // below logs it.
                String url = (String) bidInfo.get(StringDecoder.decode(""));
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                if (price != null) {
                    // String.valueOf on a Double yields Java's double text, e.g. 1.5 gives "1.5"
                    // and 2 gives "2.0", and replace swaps every occurrence; a null price leaves
                    // the placeholder in the URL.
                    url = url.replace(StringDecoder.decode(""), String.valueOf(price));
                }
                // Encoding runs after substitution so the inserted values are escaped along with
                // the rest.
                url = a(url);
                com.bytedance.sdk.openadsdk.core.o.f().a(url);
            } catch (Throwable ignored) {
                l.b(StringDecoder.decode(""));
            }
        }
    }

    public static void a(j_2 adInfo,
            Double price, String adId, String sessionId) {
        if (adInfo != null && adInfo.ad() != null) {
            Map<String, Object> bidInfo = adInfo.ad();
            try {
                Object typeObj = adInfo.ad().get(StringDecoder.decode(""));
                if (typeObj == null || Integer.parseInt(typeObj.toString()) != 2) {
                    return;
                }
                String url = (String) bidInfo.get(StringDecoder.decode(""));
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                if (price != null) {
                    url = url.replace(StringDecoder.decode(""), String.valueOf(price));
                }
                // adId and sessionId go in raw here and are escaped only by the later a(url) call,
                // and only where they fall inside a query value.
                if (adId != null) {
                    url = url.replace(StringDecoder.decode(""), adId);
                }
                if (sessionId != null) {
                    url = url.replace(StringDecoder.decode(""), sessionId);
                }
                url = a(url);
                com.bytedance.sdk.openadsdk.core.o.f().a(url);
            } catch (Throwable ignored) {
                l.b(StringDecoder.decode(""));
            }
        }
    }

    // Re-encodes every part after the first separator with URLEncoder, keeping the prefix as is.
    private static String a(String url) {
        try {
            // When the separator is missing, indexOf gives -1, so qIndex is 0, the prefix is empty
            // and the whole URL is treated as the query; when found, the separator stays at the
            // end of the prefix.
            int qIndex = url.indexOf(StringDecoder.decode("")) + 1;
            String prefix = url.substring(0, qIndex);
            String query = url.substring(qIndex);
            String[] params = query.split(StringDecoder.decode(""));
            StringBuilder encoded = new StringBuilder();
            for (String param : params) {
                // The same +1 step applies per parameter: without the key separator, eqIndex is 0
                // and the whole parameter is encoded as a value.
                int eqIndex = param.indexOf(StringDecoder.decode("")) + 1;
                encoded.append(param.substring(0, eqIndex));
                // URLEncoder uses form encoding, so a space becomes "+"; an unsupported charset
                // name throws, and since url is reassigned only below, the input comes back
                // unchanged.
                encoded.append(URLEncoder.encode(param.substring(eqIndex), StringDecoder.decode("")));
                encoded.append(StringDecoder.decode(""));
            }
            // Drops the separator appended after the last parameter; if the split yields no
            // elements, delete throws and the catch returns the URL unchanged.
            encoded.delete(encoded.length() - 1, encoded.length());
            url = prefix + encoded.toString();
        } catch (Throwable ignored) {
            l.b(StringDecoder.decode(""));
        }
        return url;
    }
}
