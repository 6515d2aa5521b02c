/*
 * A lazily created singleton that keeps one c_2 processor per CrashType. It builds each processor
 * on first request, caches it, and hands crash entities to it. Every processor gets the same
 * Context, b and d_2 created in the private constructor. A separate method merges a list of
 * entities into one new entity that carries two JSON arrays and a freshly filled Header.
 */
package com.ralnevan.insight.runtime.a;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.b_2;
import com.ralnevan.insight.entity.Header;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 崩溃处理器注册表。管理各崩溃类型处理器的创建和分发。
 */
public class f_2 {

    /**
     * These three values are passed to every processor. d and e stay null if their setup throws in
     * the constructor.
     */
    private Context b_3;
    private b d;
    private d_2 e;

    /**
     * The cache starts empty and gains one entry the first time a type with a case in the switch
     * is requested.
     */
    private Map<CrashType, c_2> c = new HashMap<>();
    @SuppressLint("StaticFieldLeak")
    private static volatile f_2 a;

    private f_2(@NonNull Context context) {
        this.b_3 = context;
        try {
            this.d = b.d();
            this.e = new d_2(this.b_3);
        } catch (Throwable t) {
            // A failure is only logged, so the singleton is still created, possibly with d or e
            // left null.
            b_2.a().a(StringDecoder.decode(""), t);
        }
    }

    @Nullable
    private c_2 a(CrashType crashType) {
        c_2 processor = c.get(crashType);
        if (processor != null) {
            return processor;
        }

        switch (crashType) {
            default:
                // The default branch returns the null processor, so a type with no case gets no
                // processor and nothing is cached for it. Callers then return the entity
                // unchanged.
                return processor;
            case JAVA:
                processor = new j_2(b_3, d, e);
                break;
            case LAUNCH:
                processor = new k_2(b_3, d, e);
                break;
            case NATIVE:
                processor = new l(b_3, d, e);
                break;
            case ANR:
                processor = new a(b_3, d, e);
                break;
            case DART:
                processor = new h_2(b_3, d, e);
                break;
            case CUSTOM_JAVA:
                processor = new g_2(b_3, d, e);
                break;
            case BLOCK:
                processor = new e_2(b_3, d, e);
                break;
            case ENSURE:
                processor = new i_2(b_3, d, e);
                break;
        }
        if (processor != null) {
            c.put(crashType, processor);
        }
        return processor;
    }

    public static f_2 a() {
        // The first call needs the Context from h_2.g(). If that is null, it throws
        // IllegalArgumentException and no instance is stored.
        if (a == null) {
            Context appContext = com.ralnevan.insight.h_2.g();
            if (appContext == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            a = new f_2(appContext);
        }
        return a;
    }

    public com.ralnevan.insight.entity.a a(CrashType crashType, com.ralnevan.insight.entity.a crashEntity) {
        if (crashType == null) {
            return crashEntity;
        }
        // The two-argument form passes a null callback and false as the flag to the processor.
        c_2 processor = a(crashType);
        if (processor != null) {
            return processor.a(crashEntity, null, false);
        }
        return crashEntity;
    }

    public com.ralnevan.insight.entity.a a(CrashType crashType, com.ralnevan.insight.entity.a crashEntity, @Nullable c_2.a reportCallback, boolean z) {
        if (crashType == null) {
            return crashEntity;
        }
        c_2 processor = a(crashType);
        if (processor != null) {
            return processor.a(crashEntity, reportCallback, z);
        }
        return crashEntity;
    }

    public com.ralnevan.insight.entity.a a(List<com.ralnevan.insight.entity.a> crashEntities, JSONArray jsonArray) {
        // A null or empty list gives null instead of an empty merged entity.
        if (crashEntities == null || crashEntities.isEmpty()) {
            return null;
        }
        com.ralnevan.insight.entity.a crashEntity = new com.ralnevan.insight.entity.a();
        JSONArray entityArray = new JSONArray();
        for (com.ralnevan.insight.entity.a entity : crashEntities) {
            // Collects each entity's h() output into the array, in list order.
            entityArray.put(entity.h());
        }
        crashEntity.a(StringDecoder.decode(""), (Object) entityArray);
        crashEntity.a(StringDecoder.decode(""), (Object) jsonArray);
        // Makes all the Header calls at once that j_2 and k_2 spread across their stages, so the
        // merged entity gets a fully filled header.
        Header header = Header.a(this.b_3);
        Header.a(header);
        header.c();
        header.d();
        header.e();
        Header.b(header);
        crashEntity.a(header);
        return crashEntity;
    }
}
