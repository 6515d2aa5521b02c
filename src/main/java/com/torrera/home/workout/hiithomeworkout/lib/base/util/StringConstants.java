/*
 * Holds 108 public string constants, each produced by StringHelper.decodeString when the class is
 * first initialized. The initializers are method calls, so these fields are not compile-time
 * constants. Callers read them at run time instead of inlining them. The first access to any one
 * of them decodes all 108 in declaration order.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;

/**
 * The JVM initializes the class once and does so thread-safely, so concurrent first readers wait
 * for decoding to finish and then share the same values. If decodeString throws, initialization
 * fails with ExceptionInInitializerError, and later accesses get NoClassDefFoundError. With no
 * explicit constructor, Java supplies a public no-argument one, though every member is static.
 */
public class StringConstants {

    /**
     * Decoded first, with each later field following in source order. An initializer added here
     * must not read a field declared below it, or it would see null.
     */
    public static final String stringConstant01 =
        StringHelper.decodeString("");

    public static final String stringConstant02 =
        StringHelper.decodeString("");

    public static final String stringConstant03 =
        StringHelper.decodeString("");

    public static final String stringConstant04 =
        StringHelper.decodeString("");

    public static final String stringConstant05 =
        StringHelper.decodeString("");

    public static final String stringConstant06 =
        StringHelper.decodeString("");

    public static final String stringConstant07 =
        StringHelper.decodeString("");

    public static final String stringConstant08 =
        StringHelper.decodeString("");

    public static final String stringConstant09 =
        StringHelper.decodeString("");

    public static final String stringConstant10 =
        StringHelper.decodeString("");

    public static final String stringConstant11 =
        StringHelper.decodeString("");

    public static final String stringConstant12 =
        StringHelper.decodeString("");

    public static final String stringConstant13 =
        StringHelper.decodeString("");

    public static final String stringConstant14 =
        StringHelper.decodeString("");

    public static final String stringConstant15 =
        StringHelper.decodeString("");

    public static final String stringConstant16 =
        StringHelper.decodeString("");

    public static final String stringConstant17 =
        StringHelper.decodeString("");

    public static final String stringConstant18 =
        StringHelper.decodeString("");

    public static final String stringConstant19 =
        StringHelper.decodeString("");

    /**
     * Being static final, this field and its neighbours are assigned exactly once, during class
     * initialization, and cannot be reassigned afterwards.
     */
    public static final String stringConstant20 =
        StringHelper.decodeString("");

    public static final String stringConstant21 =
        StringHelper.decodeString("");

    public static final String stringConstant22 =
        StringHelper.decodeString("");

    public static final String stringConstant23 =
        StringHelper.decodeString("");

    public static final String stringConstant24 =
        StringHelper.decodeString("");

    public static final String stringConstant25 =
        StringHelper.decodeString("");

    public static final String stringConstant26 =
        StringHelper.decodeString("");

    public static final String stringConstant27 =
        StringHelper.decodeString("");

    public static final String stringConstant28 =
        StringHelper.decodeString("");

    public static final String stringConstant29 =
        StringHelper.decodeString("");

    public static final String stringConstant30 =
        StringHelper.decodeString("");

    public static final String stringConstant31 =
        StringHelper.decodeString("");

    public static final String stringConstant32 =
        StringHelper.decodeString("");

    public static final String stringConstant33 =
        StringHelper.decodeString("");

    public static final String stringConstant34 =
        StringHelper.decodeString("");

    public static final String stringConstant35 =
        StringHelper.decodeString("");

    public static final String stringConstant36 =
        StringHelper.decodeString("");

    public static final String stringConstant37 =
        StringHelper.decodeString("");

    public static final String stringConstant38 =
        StringHelper.decodeString("");

    public static final String stringConstant39 =
        StringHelper.decodeString("");

    public static final String stringConstant40 =
        StringHelper.decodeString("");

    public static final String stringConstant41 =
        StringHelper.decodeString("");

    public static final String stringConstant42 =
        StringHelper.decodeString("");

    public static final String stringConstant43 =
        StringHelper.decodeString("");

    public static final String stringConstant44 =
        StringHelper.decodeString("");

    public static final String stringConstant45 =
        StringHelper.decodeString("");

    public static final String stringConstant46 =
        StringHelper.decodeString("");

    public static final String stringConstant47 =
        StringHelper.decodeString("");

    public static final String stringConstant48 =
        StringHelper.decodeString("");

    public static final String stringConstant49 =
        StringHelper.decodeString("");

    /**
     * Not a constant expression, so it cannot serve as a switch case label or an annotation value.
     * The same holds for every field in this class.
     */
    public static final String stringConstant50 =
        StringHelper.decodeString("");

    public static final String stringConstant51 =
        StringHelper.decodeString("");

    public static final String stringConstant52 =
        StringHelper.decodeString("");

    public static final String stringConstant53 =
        StringHelper.decodeString("");

    public static final String stringConstant54 =
        StringHelper.decodeString("");

    public static final String stringConstant55 =
        StringHelper.decodeString("");

    public static final String stringConstant56 =
        StringHelper.decodeString("");

    public static final String stringConstant57 =
        StringHelper.decodeString("");

    public static final String stringConstant58 =
        StringHelper.decodeString("");

    public static final String stringConstant59 =
        StringHelper.decodeString("");

    public static final String stringConstant60 =
        StringHelper.decodeString("");

    public static final String stringConstant61 =
        StringHelper.decodeString("");

    public static final String stringConstant62 =
        StringHelper.decodeString("");

    public static final String stringConstant63 =
        StringHelper.decodeString("");

    public static final String stringConstant64 =
        StringHelper.decodeString("");

    public static final String stringConstant65 =
        StringHelper.decodeString("");

    public static final String stringConstant66 =
        StringHelper.decodeString("");

    public static final String stringConstant67 =
        StringHelper.decodeString("");

    public static final String stringConstant68 =
        StringHelper.decodeString("");

    public static final String stringConstant69 =
        StringHelper.decodeString("");

    public static final String stringConstant70 =
        StringHelper.decodeString("");

    public static final String stringConstant71 =
        StringHelper.decodeString("");

    public static final String stringConstant72 =
        StringHelper.decodeString("");

    public static final String stringConstant73 =
        StringHelper.decodeString("");

    public static final String stringConstant74 =
        StringHelper.decodeString("");

    public static final String stringConstant75 =
        StringHelper.decodeString("");

    public static final String stringConstant76 =
        StringHelper.decodeString("");

    public static final String stringConstant77 =
        StringHelper.decodeString("");

    public static final String stringConstant78 =
        StringHelper.decodeString("");

    public static final String stringConstant79 =
        StringHelper.decodeString("");

    /**
     * A change to any decoded value here takes effect without recompiling the classes that read
     * it, since they look the field up at run time.
     */
    public static final String stringConstant80 =
        StringHelper.decodeString("");

    public static final String stringConstant81 =
        StringHelper.decodeString("");

    public static final String stringConstant82 =
        StringHelper.decodeString("");

    public static final String stringConstant83 =
        StringHelper.decodeString("");

    public static final String stringConstant84 =
        StringHelper.decodeString("");

    public static final String stringConstant85 =
        StringHelper.decodeString("");

    public static final String stringConstant86 =
        StringHelper.decodeString("");

    public static final String stringConstant87 =
        StringHelper.decodeString("");

    public static final String stringConstant88 =
        StringHelper.decodeString("");

    public static final String stringConstant89 =
        StringHelper.decodeString("");

    public static final String stringConstant90 =
        StringHelper.decodeString("");

    public static final String stringConstant91 =
        StringHelper.decodeString("");

    public static final String stringConstant92 =
        StringHelper.decodeString("");

    public static final String stringConstant93 =
        StringHelper.decodeString("");

    public static final String stringConstant94 =
        StringHelper.decodeString("");

    public static final String stringConstant95 =
        StringHelper.decodeString("");

    public static final String stringConstant96 =
        StringHelper.decodeString("");

    public static final String stringConstant97 =
        StringHelper.decodeString("");

    public static final String stringConstant98 =
        StringHelper.decodeString("");

    public static final String stringConstant99 =
        StringHelper.decodeString("");

    public static final String stringConstant100 =
        StringHelper.decodeString("");

    public static final String stringConstant101 =
        StringHelper.decodeString("");

    public static final String stringConstant102 =
        StringHelper.decodeString("");

    public static final String stringConstant103 =
        StringHelper.decodeString("");

    public static final String stringConstant104 =
        StringHelper.decodeString("");

    public static final String stringConstant105 =
        StringHelper.decodeString("");

    public static final String stringConstant106 =
        StringHelper.decodeString("");

    public static final String stringConstant107 =
        StringHelper.decodeString("");

    /**
     * Last in the series. A constant appended after it is decoded last, within the same one-time
     * initialization.
     */
    public static final String stringConstant108 =
        StringHelper.decodeString("");

}
