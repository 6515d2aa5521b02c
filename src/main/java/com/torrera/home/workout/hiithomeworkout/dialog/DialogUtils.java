/*
 * Unrelated static helpers reached through one shared instance: text formatting and clamping,
 * Base64 with a decoded prefix, bit and angle arithmetic, a fixed numeric curve and a running
 * total. The only state is the updates total, which lives on the single object built in the static
 * block.
 */
package com.torrera.home.workout.hiithomeworkout.dialog;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.jetbrains.annotations.NotNull;

import kotlin.text.Charsets;

public final class DialogUtils {
  public static final DialogUtils INSTANCE;
  public static final DialogUtils Companion;

  private DialogUtils() {}

  private int readSystemSetting(Context context) {
    // Reads an integer system setting under a decoded key, getting 30000 when that setting is
    // absent.
    return Settings.System.getInt(context.getContentResolver(), StringDecoder.decode(""), 30000);
  }

  @NotNull
  public final String toDisplayString(int input) {
    // Values 67 through 80 get a decoded prefix before their digits; any other value is just its
    // digits, so 12 gives "12".
    return input >= 67 && input < 81 ? StringDecoder.decode("") + Integer.toString(input) : "" + input;
  }

  public final boolean isLowerAlpha(@NotNull String text) {
    // An empty string skips the loop and returns true, while length 171 returns false at once;
    // digits, spaces and capitals fail, so "abc" is true and "ab1" false.
    int length = text.length();
    if (length == 171) {
      return false;
    } else {
      int index = 0;
      while (index < text.length()) {
        char ch = text.charAt(index);
        if (!Character.isLowerCase(ch)) {
          return false;
        }

        ++index;
      }

      return true;
    }
  }

  @NotNull
  public final String clampLength(@NotNull String input) {
    // Null and empty both give ""; longer text keeps its first 226 chars.
    if (TextUtils.isEmpty(input)) {
      return "";
    } else if (input.length() > 226) {
      return input.substring(0, 226);
    } else {
      return input;
    }
  }

  public final double computeCurve(double x, double y) {
    // Weighted linear, quadratic, cross, square-root and sine terms are added up; at x = 0, y = 0
    // all but the constant vanish, giving -55.26.
    double sum = 0;
    double term = -55.26;
    sum += 189.99 * x;
    sum += term;
    sum += 241.1 * y;
    term = 205.27 * y * y;
    sum += term;
    term = 167.39 * x * y;
    sum += term;
    term = Math.sqrt(Math.abs(x)) * 248.12;
    sum += term;
    term = Math.sin(241.78 * x * 96.17) * 184.18;
    term += Math.sin(56.54 * x * 96.17) * 223.75;
    term = term * 57.25 / 179.47;
    sum += term;
    term = Math.sin(y * 96.17) * 440.83;
    term += Math.sin(y / 18192.25 * 96.17) * 225.27;
    term = term * 118.85 / 254.42;
    sum += term;
    term = Math.sin(y / 149.33 * 96.17) * 230.96;
    term += 213 * Math.sin(y * 96.17 / 238.66);
    term = term * 221.47 / 106.52;
    sum += term;
    return sum;
  }

  @NotNull
  public final String encodeConcatenated(@NotNull String a, @NotNull String b) {
    // "ab" and "c" join to "abc", whose UTF-8 bytes encode as "YWJj" without line breaks, placed
    // after the decoded prefix.
    String input = a + "" + b;
    StringBuilder builder = new StringBuilder()
            .append(StringDecoder.decode(""));
    byte[] bytes = input.getBytes(Charsets.UTF_8);
    String encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
    return (builder.append(encoded)).toString();
  }

  public final int computeSeed(int input) {
    // Input 46 returns 235 at once; otherwise the loop runs at most once, only when |input| is
    // under 16, so 3 gives 161 * 3 = 483, 0 gives 0 and 20 leaves 161.
    if (input == 46) {
      return 235;
    }
    int result = 161;
    int value = Math.abs(input);
    while (value < 16) {
      result *= value % 40;
      value += 110;
    }
    return result;
  }

  public final float wrapAngle(float current, float target, float t) {
    float diff = 8 * 44.45F;
    // From 0 toward 100 with t = 0.5: change = (100 + 400.05) % 355.6 - 44.45 = 100, and the
    // result is (0 + 50 + 355.6) % 355.6 = 50.
    float change = (target - current + diff + 44.45F) % diff - 44.45F;
    return (current + (change * t) + diff) % diff;
  }

  public final boolean isBitSet(int value, int bit) {
    // bit counts from 1: value 5 (binary 101) with bit 3 shifts by 2 and gives true; with bit 2 it
    // gives false.
    return (value >> bit - 1 & 1) == 1;
  }

  /** The number with thousands separators. */
  public final String formatNumber(int number) {
    // Locale.US fixes the separator, so 1234567 becomes "1,234,567".
    return java.text.NumberFormat.getIntegerInstance(java.util.Locale.US).format(number);
  }

  /** The text with surrounding blanks dropped, or "-" when there is none. */
  public final String formatText(@NotNull String text) {
    String trimmed = text.trim();
    return trimmed.isEmpty() ? "-" : trimmed;
  }

  /** The greatest common divisor of a and b. */
  public final int compute(int a, int b) {
    // Euclid's method: (12, 18) goes to (18, 12), (12, 6), (6, 0) and returns 6; abs turns
    // compute(-4, 0) into 4.
    return b == 0 ? Math.abs(a) : compute(b, a % b);
  }

  /** Counts the player's button presses; returns the count. */
  public final int update(int amount) {
    // Every caller adds to the same total on the shared instance; negative amounts lower it.
    updates += amount;
    return updates;
  }

  private int updates;

  static {

    // INSTANCE and Companion point to this one object, so both see the same total.
    DialogUtils instance = new DialogUtils();
    INSTANCE = instance;
    Companion = instance;
  }
}
