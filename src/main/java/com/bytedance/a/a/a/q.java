/*
 * Immutable message record with seven string fields and an integer type. It is built either
 * through the nested builder b, which always sets type 1, or through the static factory a(String,
 * int), which stores only a payload string in f along with a caller-chosen type. The static check
 * a(q) is the gate callers use to reject unusable messages, and toString joins d, e, f, c and b_3
 * with decoded separators.
 */
package com.bytedance.a.a.a;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class q {

    public final String b_3;

    public final String c;

    public final String d;

    public final String e;

    public final String f;

    @SuppressWarnings({"unused"})
    public final String g;

    public final int a;

    public final String h;

    /**
     * Builder fields map one letter down: builder a goes to b_3, b to c, c to d, d to e, e to f, f
     * to g and g to h.
     */
    private q(b builder) {
        this.b_3 = builder.a;
        this.c = builder.b;
        this.d = builder.c;
        this.e = builder.d;
        this.f = builder.e;
        this.g = builder.f;
        // Messages built through the builder are always of type 1
        this.a = 1;
        this.h = builder.g;
    }

    /**
     * Only f and a are set and every other field is null. Because d is null, a(q) returns true for
     * every message made this way.
     */
    private q(String msg, int type) {
        this.b_3 = null;
        this.c = null;
        this.d = null;
        this.e = null;
        this.f = msg;
        this.g = null;
        this.a = type;
        this.h = null;
    }

    public static q a(String data, int type) {
        return new q(data, type);
    }

    /**
     * Returns true for null, for any type other than 1, and when d or e is null or empty. For
     * example, a builder message whose c(...) was never called returns true.
     */
    public static boolean a(q message){
        return message == null || message.a != 1 || TextUtils.isEmpty(message.d) || TextUtils.isEmpty(message.e);
    }

    public static b a() {
        return new b();
    }

    @NonNull
    @Override
    public String toString() {
        // StringBuilder.append writes null fields as the text "null", so missing values still show
        // up in the output.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        builder.append(d)
            .append(StringDecoder.decode(""))
            .append(e)
            .append(StringDecoder.decode(""))
            .append(f)
            .append(StringDecoder.decode(""))
            .append(c)
            .append(StringDecoder.decode(""))
            .append(b_3)
            .append(StringDecoder.decode(""));
        return builder.toString();
    }

    public static final class b {

        private String a;

        private String b;

        private String c;

        private String d;

        private String e;

        private String f;

        private String g;

        /**
         * The private constructor means builders are only obtained through q.a().
         */
        private b() {
        }

        public b a(String bridgeName) {
            this.a = bridgeName;
            return this;
        }

        public b b(String callbackId) {
            this.b = callbackId;
            return this;
        }

        public b c(String moduleName) {
            this.c = moduleName;
            return this;
        }

        public b d(String methodName) {
            this.d = methodName;
            return this;
        }

        public b e(String data) {
            this.e = data;
            return this;
        }

        public b f(String extra) {
            this.f = extra;
            return this;
        }

        public b g(String script) {
            this.g = script;
            return this;
        }

        /**
         * Each call creates a new q from the builder's current values, so one builder can produce
         * several messages.
         */
        public q a() {
            return new q(this);
        }
    }

}
