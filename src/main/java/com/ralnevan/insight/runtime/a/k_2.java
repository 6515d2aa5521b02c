/*
 * The processor for CrashType.LAUNCH, staged like j_2 but with two differences. Stage 0 only
 * creates, attaches and passes on the Header, without setting extra fields or calling g. Stage 2
 * also stores a value from com.ralnevan.insight.i.a.a under a decoded key in the header's f()
 * object. Stages 1 and 5 call the same Header methods as j_2, and other stage numbers return the
 * base result.
 */
package com.ralnevan.insight.runtime.a;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.util.s;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * 处理启动时崩溃。
 */
class k_2 extends c_2 {

    k_2(Context context, b runtimeConfig, d_2 eventBus) {
        super(CrashType.LAUNCH, context, runtimeConfig, eventBus);
    }

    @Override
    public com.ralnevan.insight.entity.a a(int i, com.ralnevan.insight.entity.a crashEntity) {
        // The base stage runs first, so the steps below apply to the entity it returns.
        com.ralnevan.insight.entity.a stageResult = super.a(i, crashEntity);
        switch (i) {
            case 0:
                // Attaches the header that later stages read back through stageResult.i().
                Header header = Header.a(b);
                header.c();
                stageResult.a(header);
                s.a(stageResult, header, a_4);
                break;
            case 1:
                Header stageHeader = stageResult.i();
                stageHeader.d();
                stageHeader.e();
                break;
            case 2:
                Header.a(stageResult.i());
                // A failure while fetching or storing the extra value is swallowed, so stage 2
                // still returns the entity. The break in both the try and the catch leaves the
                // switch.
                try {
                    stageResult.i().f().put(StringDecoder.decode(""), com.ralnevan.insight.i.a.a(b));
                    break;
                } catch (Throwable th) {
                    break;
                }
            case 5:
                Header.b(stageResult.i());
                break;
        }
        return stageResult;
    }
}
