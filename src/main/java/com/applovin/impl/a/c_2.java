package com.applovin.impl.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.impl.sdk.utils.p;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class c_2
{
    private final List<b> a;

    /**
     * Keeps the given list itself rather than a copy, so later changes to that list show through
     * a().
     */
    private c_2(List<b> groups) {
        this.a = groups;
    }

    /**
     * Parses each matching child of an XML element into a b and gathers them into one list. If an
     * earlier c_2 is passed in, the new entries are appended to that object's own list, so entries
     * from several elements can be merged. Any failure is logged and the factory returns null.
     */
    @Nullable
    public static c_2 a(p xmlObject, @Nullable c_2 eventList,
                                        e_2 context, com.applovin.impl.sdk.m sdkCore) {
        List<b> groups;
        try {
            if (eventList != null) {
                // This reuses the backing list of the earlier object, so that object changes in
                // place and the returned c_2 shares the same list with it.
                groups = eventList.a();
            } else {
                groups = new ArrayList<>();
            }

            Iterator<p> iterator = xmlObject.a(StringDecoder.decode("")).iterator();
            while (iterator.hasNext()) {
                b event = b.a(iterator.next(), context, sdkCore);
                // A child that b.a rejects is skipped rather than ending the loop, so one bad
                // entry does not discard the others.
                if (event != null) {
                    groups.add(event);
                }
            }
            return new c_2(groups);
        } catch (Throwable th){
            sdkCore.B().b(StringDecoder.decode(""), StringDecoder.decode(""), th);
            return null;
        }
    }

    public List<b> a() {
        return this.a;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so subclasses can compare equal. Equality depends only on the list
        // contents and their order.
        if (!(o instanceof c_2)) return false;
        c_2 trackingEventList = (c_2) o;
        return this.a.equals(trackingEventList.a);
    }

    @Override
    public int hashCode() {
        return this.a.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder sbuilder = new StringBuilder();
        sbuilder.append(StringDecoder.decode(""));
        sbuilder.append(this.a);
        sbuilder.append("");
        return sbuilder.toString();
    }
}
