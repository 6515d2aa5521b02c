/*
 * Hex-encodes the message digest of a string. digestHex turns the text into bytes with a named
 * charset and hashes them with one shared MessageDigest, and toHex writes each byte as two
 * characters looked up in the hexDigits table.
 */
package com.bykv.vk.openvk.component.video.api.util;

import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    /**
     * Created once when the class loads. It is null if the algorithm is unavailable, and digestHex
     * then always returns "".
     */
    private final static MessageDigest digester = createDigester();
    private final static char[] hexDigits = {};

    private HashUtils() {
    }

    private static MessageDigest createDigester() {
        try {
            return MessageDigest.getInstance(StringDecoder.decode(""));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String digestHex(String text) {
        if (digester == null || TextUtils.isEmpty(text)) {
            return "";
        }
        byte[] data = text.getBytes(Charset.forName(StringDecoder.decode("")));
        byte[] digestData;
        // MessageDigest keeps internal state and is not thread-safe, so the shared instance is
        // only used under the class lock. digest also resets it for the next call.
        synchronized (HashUtils.class) {
            digestData = digester.digest(data);
        }
        return toHex(digestData);
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            // Null and empty arrays both give null, unlike digestHex, which returns "" for empty
            // input.
            return null;
        }
        if (bytes.length == 0) {
            return null;
        } else {
            char[] chars = new char[(bytes.length << 1)];
            int index = 0;
            for (byte b : bytes) {
                int next = index + 1;
                // The high nibble is written first, then the low one; a byte 0xAB reads table
                // indexes 10 and then 11.
                chars[index] = hexDigits[(b & 240) >> 4];
                index = next + 1;
                chars[next] = hexDigits[b & 15];
            }
            return new String(chars);
        }
    }
}
