/*
 * Parses an immutable name and value pair from an XML element: the name comes from an attribute
 * under a decoded key and the value from the element's text. A null argument makes the factory
 * throw IllegalArgumentException, while any other failure is logged and returns null, which b.a
 * then drops. equals and hashCode use both fields null-safely.
 */
package com.applovin.impl.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.impl.sdk.utils.p;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class g_2
{
    /**
     * The constructor stores the name in a and the value in b, so a() returns the name and b()
     * returns the value.
     */
    private final String b;
    private final String a;

    private g_2(String name, String value){
        this.a = name;
        this.b = value;
    }

    @Nullable
    public static g_2 a(p xmlObject, com.applovin.impl.sdk.m sdkCore) {
        // These checks sit outside the try, so a null argument reaches the caller as an exception
        // rather than a logged null.
        if (xmlObject == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else if (sdkCore == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else {
            try {
                return new g_2((String) xmlObject.b().get(StringDecoder.decode("")), xmlObject.c());
            } catch (Throwable th) {
                sdkCore.B().b(StringDecoder.decode(""), StringDecoder.decode(""), th);
                return null;
            }
        }
    }

    public String a() {
        return this.a;
    }

    public String b() {
        return this.b;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        // An exact class match is required, so a subclass instance is never equal to a g_2.
        if(o == null || g_2.class != o.getClass()) return false;
        g_2 data = (g_2) o;
        String name = this.a;
        if(name != null ? !name.equals(data.a) : data.a != null) return false;
        String value = this.b;
        if(value != null) {
            return value.equals(data.b);
        }
        return data.b == null;
    }

    @Override
    public int hashCode(){
        String name = this.a;
        // With name hash h and a null value the result is 31·h. With both fields null it is 0.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String value = this.b;
        int i = hashCode + (value != null ? value.hashCode() : 0);
        return i;
    }

    @Override
    @NonNull
    public String toString(){
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""));
        builder.append(this.a);
        builder.append("");
        builder.append(StringDecoder.decode(""));
        builder.append(this.b);
        builder.append("");
        return builder.toString();
    }
}
