/*
 * Checks text, number and date helpers from across the app by calling each one with fixed plain
 * input and comparing the exact result, so every test stands alone with no shared state. Most
 * helpers are made fresh with new, and the rest are reached through their INSTANCE or instance
 * singletons. The last test checks a month grid against java.util.Calendar for the month after the
 * current one, so its expected counts move with the run date.
 */
package com.torrera.home.workout.hiithomeworkout.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrera.home.workout.hiithomeworkout.AppStringUtils;
import com.torrera.home.workout.hiithomeworkout.bean.CommonUtils;
import com.torrera.home.workout.hiithomeworkout.bean.TimeInfo;
import com.torrera.home.workout.hiithomeworkout.helpers.media.MiscHelper;
import com.torrera.home.workout.hiithomeworkout.lib.action.go.TextUtils2;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AppUtils;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.IntentUtils;
import com.torrera.home.workout.hiithomeworkout.lib.base.StringUtils2;
import com.torrera.home.workout.hiithomeworkout.lib.base.status.TextHelper;
import com.torrera.home.workout.hiithomeworkout.lib.base.util.BridgeClient;
import com.torrera.home.workout.hiithomeworkout.lib.fitness.over.DeviceUtils;
import com.torrera.home.workout.hiithomeworkout.lib.fitness.over.FitnessTextHelper;
import com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextFormatter;
import com.torrera.home.workout.hiithomeworkout.lib.fitness.over.UrlHelper;
import com.torrera.home.workout.hiithomeworkout.lib.tools.LinkHelper;
import com.torrera.home.workout.hiithomeworkout.util.CalendarUtils;
import com.torrera.home.workout.hiithomeworkout.util.FileUtils2;
import com.torrera.home.workout.hiithomeworkout.util.SecurityPolicy;
import com.torrera.home.workout.hiithomeworkout.bean.DateInfo;

import java.util.Calendar;

import org.junit.Test;

/** The app's text and number rules, on plain input. */
public class TextRulesTest {

    @Test
    public void thousandsAndTenThousandsAreDividedByTheirOwnUnit() {
        // Below 1000 the number comes back unchanged. 5_000 gives "5" and 20_000 gives "2", so the
        // divisor is 1000 for the first and 10000 for the second.
        assertEquals("999", new CommonUtils().appreciationThousandFormat(999, ""));
        assertEquals("5", new CommonUtils().appreciationThousandFormat(5_000, ""));
        assertEquals("2", new CommonUtils().appreciationThousandFormat(20_000, ""));
        // 5L makes the product a long: 5 × 1024 × 1024 = 5,242,880. Only the "5 " prefix is
        // checked, so the unit text after the space may be anything.
        assertTrue(new TextFormatter().formatBytes(5L * 1024 * 1024).startsWith("5 "));
    }

    @Test
    public void onlyThePlaceholderTimeIsInvalid() {
        assertTrue(TimeInfo.Companion.invalidInfo().isInvalid());
        assertFalse(new TimeInfo(7, 30).isInvalid());
    }

    @Test
    public void trimTailReturnsEmptyForAStringShorterThanItsCut() {
        // new char[100] is 100 NUL characters, and replace turns them into 100 'a's; trimTail
        // still turns that string into "".
        assertEquals("", new MiscHelper().trimTail(new String(new char[100]).replace('\0', 'a')));
    }

    @Test
    public void fullWidthTextBecomesHalfWidthAndOnlyWhitespaceIsBlank() {
        assertEquals("AB 1", new AppUtils().toHalfWidth("ＡＢ\u3000１"));
        assertEquals("AB 1", TextHelper.instance.toHalfWidth("ＡＢ\u3000１"));
        assertEquals("ＡＢ\u3000１", UrlHelper.INSTANCE.toFullWidth("AB 1"));
        assertFalse(IntentUtils.INSTANCE.isBlank("walk"));
    }

    @Test
    public void cutsAndJoinsKeepTheText() {
        assertEquals("stepGoal", BridgeClient.INSTANCE.getCamelString("step_goal"));
        assertEquals("hello", DeviceUtils.instance.substringSafe("hello world", 0, 5));
        assertEquals("world", DeviceUtils.instance.substringSafe("hello world", 6, 10));
        // Input shorter than the limit of 32 is returned unchanged, with no "..." added.
        assertEquals("walk", new LinkHelper().truncateWithSuffix("walk", 32, "..."));
        // The text is cut where "_goal" begins, which leaves "step".
        assertEquals("step", SecurityPolicy.INSTANCE.truncateBeforeMatch("step_goal", "_goal"));
        assertEquals("plan", new MiscHelper().removeSuffix("plan.json", ".json"));
        assertEquals("007", new AppStringUtils().padLeft("7", 3, "0"));
        assertEquals("007", new TextUtils2().padLeft("7", 3, "0"));
        // The package is written out because the bean CommonUtils is already imported under that
        // simple name.
        assertEquals("a,b,c", new com.torrera.home.workout.hiithomeworkout.lib.base.common.CommonUtils().join(",", "a", "b", "c"));
    }

    /**
     * The timeout fails the test after 10 seconds, so a scan that never finishes shows as a
     * failure instead of hanging the run.
     */
    @Test(timeout = 10_000)
    public void scansStartAtTheFirstCharacter() {
        assertFalse(FileUtils2.INSTANCE.isBlank("walk"));
        assertTrue(SecurityPolicy.INSTANCE.hasNonWhitespace("walk"));
        assertEquals("abab", SecurityPolicy.INSTANCE.repeat("ab", 2));
        assertEquals("ababab", new StringUtils2().repeatString("ab", 3));
        // In "walk" the indexes are w 0, a 1, l 2, k 3, so the first of 'l' or 'k' found from
        // index 0 is at 2.
        assertEquals(2, new TextUtils2().indexOfAnyChar("walk", "lk", 0));
        assertEquals(2, new FitnessTextHelper().countOccurrences("abab", "ab"));
        // "ab" occurs twice in "abab" without overlap. An empty pattern counts as 0, not as a
        // match at every position.
        assertEquals(0, new FitnessTextHelper().countOccurrences("abab", ""));
        // 2 is the index of '1', the first character of "ab1" that is not found in "ab".
        assertEquals(2, new com.torrera.home.workout.hiithomeworkout.widget.CommonUtils().findFirstMissingChar("ab1", "ab"));
    }

    @Test
    public void mixedHashesTellValuesApart() {
        com.torrera.home.workout.hiithomeworkout.widget.CommonUtils utils =
                new com.torrera.home.workout.hiithomeworkout.widget.CommonUtils();
        assertTrue(utils.mixHash(1L) != utils.mixHash(2L));
    }

    @Test
    public void nextMonthsGridMarksThatMonthsDays() {
        Calendar next = Calendar.getInstance();
        // This is day 1 of next month; only its month and its length are read below.
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        int inMonth = 0;
        // Offset 1 asks for the month after the current one, and cells whose isCurMonth is false
        // are skipped.
        for (DateInfo day : CalendarUtils.INSTANCE.getMonthGridWithOffset(1)) {
            if (day.isCurMonth()) {
                // Calendar.MONTH counts from 0 while DateInfo's month counts from 1, hence the +1.
                assertEquals(next.get(Calendar.MONTH) + 1, day.getMonth());
                inMonth++;
            }
        }
        // Each day must appear exactly once, so a 30-day month needs exactly 30 in-month cells.
        assertEquals(next.getActualMaximum(Calendar.DAY_OF_MONTH), inMonth);
    }
}
