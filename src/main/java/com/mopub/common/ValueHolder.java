/*
 * Decodes one string when each instance is built and returns that same value on every getValue
 * call.
 */
package com.mopub.common;

import androidx.annotation.NonNull;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

class ValueHolder {
    private final String value = StringDecoder.decode("");


    @NonNull
    String getValue() {
        return value;
    }
}
