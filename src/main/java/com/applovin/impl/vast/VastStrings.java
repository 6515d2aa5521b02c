/*
 * Holds a public array of six strings, each produced by StringDecoder.decode when the class is
 * initialized.
 */
package com.applovin.impl.vast;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class VastStrings {

    public static final String[] values = new String[]{
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };
}
