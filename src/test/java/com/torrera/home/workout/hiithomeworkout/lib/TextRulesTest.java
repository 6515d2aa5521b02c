package com.torrera.home.workout.hiithomeworkout.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrera.home.workout.hiithomeworkout.bean.CommonUtils;
import com.torrera.home.workout.hiithomeworkout.bean.TimeInfo;
import com.torrera.home.workout.hiithomeworkout.helpers.media.MiscHelper;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AppUtils;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.IntentUtils;

import org.junit.Test;

/** The app's text and number rules, on plain input. */
public class TextRulesTest {

    @Test
    public void thousandsAndTenThousandsAreDividedByTheirOwnUnit() {
        assertEquals("999", new CommonUtils().appreciationThousandFormat(999, ""));
        assertEquals("5", new CommonUtils().appreciationThousandFormat(5_000, ""));
        assertEquals("2", new CommonUtils().appreciationThousandFormat(20_000, ""));
    }

    @Test
    public void onlyThePlaceholderTimeIsInvalid() {
        assertTrue(TimeInfo.Companion.invalidInfo().isInvalid());
        assertFalse(new TimeInfo(7, 30).isInvalid());
    }

    @Test
    public void trimTailReturnsEmptyForAStringShorterThanItsCut() {
        assertEquals("", new MiscHelper().trimTail(new String(new char[100]).replace('\0', 'a')));
    }

    @Test
    public void fullWidthTextBecomesHalfWidthAndOnlyWhitespaceIsBlank() {
        assertEquals("AB 1", new AppUtils().toHalfWidth("ＡＢ\u3000１"));
        assertFalse(IntentUtils.INSTANCE.isBlank("walk"));
    }
}
