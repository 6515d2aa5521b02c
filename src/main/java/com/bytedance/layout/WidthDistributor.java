/*
 * Splits a total width among allocations. Flexible entries are scaled down when they exceed the
 * total, and fixed entries are scaled to fill what the flexible ones leave. The method works on
 * clones of the input entries and recurses after turning capped fixed entries into flexible ones.
 */
package com.bytedance.layout;

import java.util.ArrayList;
import java.util.List;

import com.bytedance.sdk.core.render.dynamic.layout.FlexSpec.Allocation2;

public class WidthDistributor {

    /**
     * Multiplying and dividing by 16 cancel out, so this returns ceil(f); for example 2.1 gives
     * 3.0.
     */
    public static float roundUp(float f) {
        return (float) Math.ceil(f * 16 / 16);
    }

    public static List<Allocation2> distributeWidths(float sum, List<Allocation2> list) {
        List<Allocation2> allocations = new ArrayList<>();
        for (Allocation2 a : list) {
            allocations.add((Allocation2) a.clone());
        }

        // The sums are ints, so fractional sizes are truncated as they are added.
        int fsum = 0;
        int nfsum = 0;
        boolean allf = true;
        for (Allocation2 a : allocations) {
            if (a.flexible) {
                fsum += a.size;
            } else {
                nfsum += a.size;
                allf = false;
            }
        }
        if (allf && sum > fsum)     return allocations;
        float fratio = sum < fsum ? sum / fsum : 1.f;
        float nfratio = 0.f;
        if (sum > fsum) {
            nfratio = (sum - fsum) / nfsum;
        }
        // Example: for total 300, flexible 100 and fixed 50 with minSize 80, the ratio is 4. Since
        // 200 exceeds 80, the fixed entry becomes flexible at 80, and the recursive call returns
        // the entries unchanged because 300 > 180.
        if (nfratio > 1) {
            List<Allocation2>tmp = new ArrayList<>();
            boolean changed = false;
            for (Allocation2 a : allocations) {
                if (!a.flexible && a.minSize != 0 && nfratio * a.size > a.minSize) {
                    a.size = a.minSize;
                    a.flexible = true;
                    changed = true;
                }
                tmp.add(a);
            }
            if (changed)
                return distributeWidths(sum, tmp);
        }

        int tmp = 0;
        for (Allocation2 a : allocations) {
            if (a.flexible) {
                a.size = roundUp(a.size * fratio);
            } else {
                a.size = roundUp(a.size * nfratio);
            }
            tmp += a.size;
        }
        if (tmp < sum) {
            float avail = sum - tmp;
            // hand out the remaining space round-robin in steps of 1/16
            for (int i = 0; i < allocations.size() && avail > 0; i++, i = i % allocations.size()) {
                Allocation2 a = allocations.get(i);
                if ((sum < fsum && a.flexible) ||
                        (sum > fsum && !a.flexible)) {
                    a.size += 0.0625f;
                    avail -= 0.0625f;
                }
            }
        }
        return allocations;
    }
}
