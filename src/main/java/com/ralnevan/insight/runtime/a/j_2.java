/*
 * The processor for CrashType.JAVA. For each stage number it first lets c_2 do its base work, then
 * adds its own step. Stage 0 sets two fields, calls g, creates a Header and attaches it, then
 * passes everything to s.a. Stages 1, 2 and 5 call methods on that header, which they read back
 * through i(), so they rely on stage 0 having attached it. Other stage numbers return the base
 * result unchanged.
 */
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.util.s;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * 处理 Java 崩溃，补充崩溃上下文信息。
 */
class j_2 extends c_2 {

    j_2(Context context, b runtimeConfig, d_2 eventBus) {
        super(CrashType.JAVA, context, runtimeConfig, eventBus);
    }

    @Override
    public com.ralnevan.insight.entity.a a(int i, com.ralnevan.insight.entity.a crashEntity) {
        // The base stage runs first, so the steps below apply to the entity it returns.
        com.ralnevan.insight.entity.a stageResult = super.a(i, crashEntity);
        switch (i) {
            case 0:
                stageResult.a(StringDecoder.decode(""), Integer.valueOf(1));
                stageResult.a(StringDecoder.decode(""), (Object) StringDecoder.decode(""));
                g(stageResult);
                // Builds the header from the inherited field b and attaches it, so later stages
                // can reach it through stageResult.i().
                Header header = Header.a(b);
                header.c();
                stageResult.a(header);
                s.a(stageResult, header, a_4);
                break;
            case 1:
                // This stage assumes stage 0 has already attached a header to the entity.
                Header stageHeader = stageResult.i();
                stageHeader.d();
                stageHeader.e();
                break;
            case 2:
                Header.a(stageResult.i());
                break;
            case 5:
                Header.b(stageResult.i());
                break;
        }
        return stageResult;
    }
}
