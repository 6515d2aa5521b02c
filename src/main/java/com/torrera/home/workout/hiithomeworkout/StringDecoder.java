package com.torrera.home.workout.hiithomeworkout;

/**
 * The decoder that the code calls for its hidden strings. The strings stay hidden: every name the
 * callers use hands back its argument as it is. The other decoder classes of the app inherit these.
 */
public class StringDecoder {

    public static String decode(String value) {
        return value;
    }

    public static String a(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String get(String value) {
        return value;
    }
}
