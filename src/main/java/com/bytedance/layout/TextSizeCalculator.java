/*
 * Works out a width and height for a text item from its style type and a JSON description of the
 * item. Most style types build a display string, measure it with a real TextView at a size read
 * from the JSON, and pass the pixel result through a conversion helper. A few types get fixed
 * sizes. Any other type gets an arithmetic estimate from the font size, a per-character spacing
 * value, a row multiplier and a maximum width. calculateItemSizeJson runs the same calculation and
 * returns the two numbers as a JSON string.
 */
package com.bytedance.layout;

import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.a.a.b.f_2;
import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.component.utils.t;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class TextSizeCalculator {

  /**
   * Fixed, unmodifiable set of style types that receive the fixed 10 by 10 size in
   * calculateItemSize, just like a textStyle with the matching prefix. Any duplicate entries
   * collapse inside the HashSet.
   */
  private static final Set<String> allowedTypes =
      Collections.unmodifiableSet(new HashSet<String>(
          Arrays.asList(StringDecoder.decode(""), StringDecoder.decode(""),
              StringDecoder.decode(""), StringDecoder.decode("")
          )));

  /**
   * Compares styleType against constants in order, so the first matching branch wins. Field a
   * carries the width and b the height. textStyle must not be null, because startsWith is called
   * on it first. boundLimit, imgClip and frameCount only matter in the final estimating branch.
   */
  public static a.c_2 calculateItemSize(String textStyle, String styleType,
      String widgetComponentItem, boolean boundLimit, boolean imgClip, int frameCount) {
    a.c_2 sizeResult = new a.c_2();
    if (textStyle.startsWith(StringDecoder.decode("")) || allowedTypes.contains(styleType)) {
      sizeResult.a = 10;
      sizeResult.b = 10;
    } else if (StringDecoder.decode("").equals(styleType)) {
      if (StringDecoder.decode("").equals(textStyle)) {
        sizeResult.a = 10;
      } else {
        sizeResult.a = 20;
      }
      sizeResult.b = 10;
    } else if (StringDecoder.decode("").equals(styleType)) {
      // A non-numeric textStyle is ignored and the value stays 0, so the formatting step still
      // runs.
      int weekDay = 0;
      try {
        weekDay = Integer.parseInt(textStyle);
      } catch (NumberFormatException ignored) {
      }
      // The template returned by t.a must accept a single integer argument, or String.format
      // throws; that exception is not caught here.
      String text = String.format(
          t.a(f_2.a(), StringDecoder.decode("")), weekDay);
      sizeResult = measureFromJson(StringDecoder.decode("") + text + StringDecoder.decode(""),
          widgetComponentItem);
    } else if (StringDecoder.decode("").equals(styleType)) {
      int time = 0;
      try {
        time = Integer.parseInt(textStyle);
      } catch (NumberFormatException ignored) {
      }
      // The DecimalFormat output itself becomes the format pattern, and time is passed again as
      // its argument.
      String strTime = String.format(new DecimalFormat(StringDecoder.decode("")).format(time), time);
      sizeResult = measureFromJson(StringDecoder.decode("") + strTime + StringDecoder.decode(""),
          widgetComponentItem);
    } else if (StringDecoder.decode("").equals(styleType)) {
      sizeResult = measureFromJson(
          t.a(f_2.a(), StringDecoder.decode("")),
          widgetComponentItem);
    } else if (StringDecoder.decode("").equals(styleType)
        || TextUtils.equals(StringDecoder.decode(""), styleType)) {
      sizeResult = measureFromJson(StringDecoder.decode(""), widgetComponentItem);
    } else if (TextUtils.equals(StringDecoder.decode(""), styleType)) {
      sizeResult = measureFromJson(StringDecoder.decode("")
          + t.a(f_2.a(), StringDecoder.decode("")),
          widgetComponentItem);
    } else if (TextUtils.equals(StringDecoder.decode(""), styleType)) {
      String strAge = String.format(
          t.a(f_2.a(), StringDecoder.decode("")),
          StringDecoder.decode(""));
      sizeResult = measureFromJson(StringDecoder.decode("") + strAge, widgetComponentItem);
    } else if (StringDecoder.decode("").equals(styleType)) {
      sizeResult = measureFromJson(StringDecoder.decode("")
          + t.a(f_2.a(), StringDecoder.decode("")),
          widgetComponentItem);
    } else if (StringDecoder.decode("").equals(styleType)) {
      sizeResult = measureFromJson(
          t.a(f_2.a(), StringDecoder.decode("")),
          widgetComponentItem);
    } else if (StringDecoder.decode("").equals(styleType)) {
      sizeResult = measureFromJson(StringDecoder.decode(""), widgetComponentItem);
    } else if (StringDecoder.decode("").equals(styleType)) {
      sizeResult = measureFromJson(StringDecoder.decode(""), widgetComponentItem);
    } else if (StringDecoder.decode("").equals(styleType)
        || StringDecoder.decode("").equals(styleType)
        || StringDecoder.decode("").equals(styleType)
        || StringDecoder.decode("").equals(styleType)
        || StringDecoder.decode("").equals(styleType)
        || StringDecoder.decode("").equals(styleType)
        || StringDecoder.decode("").equals(styleType)
        || StringDecoder.decode("").equals(styleType)
        || StringDecoder.decode("").equals(styleType)
        || StringDecoder.decode("").equals(styleType)) {
      // For this group of types the raw textStyle is measured directly instead of a built string.
      sizeResult = measureFromJson(textStyle, widgetComponentItem);
    } else {
      // Estimating branch: width is computed arithmetically and no TextView is created.
      try {
        JSONObject jsonObject = new JSONObject(widgetComponentItem);
        int length = textStyle.length();
        // optDouble returns NaN for a missing key, so any value derived from a missing key is also
        // NaN.
        float fontSize = (float) jsonObject.optDouble(StringDecoder.decode(""));
        float numeratorFont = (float) jsonObject.optDouble(StringDecoder.decode(""));
        float maxRowCount = (float) jsonObject.optDouble(StringDecoder.decode(""));
        float maxWidth = (float) jsonObject.optDouble(StringDecoder.decode(""));
        // There is one spacing gap between each pair of characters, not after the last one: 4
        // characters at font 12 with spacing 2 gives 4 * 14 - 2 = 54.
        float width = length * (fontSize + numeratorFont) - numeratorFont;
        l.e(StringDecoder.decode(""),
            StringDecoder.decode("") + numeratorFont
                + StringDecoder.decode("") + maxRowCount
                + StringDecoder.decode("") + maxWidth
                + StringDecoder.decode("") + width);

        if (StringDecoder.decode("").equals(styleType)) {
          sizeResult.a = fontSize;
          sizeResult.b = fontSize;
        } else if (StringDecoder.decode("").equals(styleType)) {
          sizeResult.a = fontSize * 5;
          sizeResult.b = fontSize;
        } else if (StringDecoder.decode("").equals(styleType)) {
          sizeResult.a = fontSize;
          sizeResult.b = fontSize;
        } else {
          float height;
          if (boundLimit) {
            // 按折行后的行数计算高度，宽度取最大宽度
            int widthTemp = (int) (width / maxWidth) + 1;
            // With width 54 and maxWidth 20 the line count is 54/20 = 2, plus 1, giving 3. An
            // exact multiple still gets the extra line (40/20 gives 3). When imgClip is set the
            // count is capped at frameCount.
            if (imgClip && widthTemp >= frameCount) {
              widthTemp = frameCount;
            }
            // Continuing the example with fontSize 12 and maxRowCount 1: 12 * 1 * 3 * 1.2 = 43.2.
            height = (float) (fontSize * maxRowCount * widthTemp * 1.2);
          } else {
            // Unbounded case: the height is a single line's worth, and the width becomes
            // min(width, maxWidth), so short text reports its own estimated width.
            height = (float) (fontSize * maxRowCount * 1.2);
            if (!(width > maxWidth)) {
              maxWidth = width;
            }
          }
          sizeResult.a = maxWidth;
          sizeResult.b = height;
        }
      } catch (JSONException e) {
        // Invalid JSON only gets logged, and the caller receives sizeResult as it was freshly
        // constructed.
        e.printStackTrace();
      }
    }
    return sizeResult;
  }

  /**
   * Serialises the same result as a JSON string with a and b under two keys. If put fails, the
   * error is only logged and the returned JSON may be missing a field.
   */
  public static String calculateItemSizeJson(String textStyle, String styleType,
      String widgetComponentItem, boolean boundLimit, boolean imgClip, int frameCount) {
    JSONObject jsonObject = new JSONObject();
    a.c_2 sizeResult =
        calculateItemSize(textStyle, styleType, widgetComponentItem, boundLimit, imgClip, frameCount);
    try {
      jsonObject.put(StringDecoder.decode(""), sizeResult.a);
      jsonObject.put(StringDecoder.decode(""), sizeResult.b);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject.toString();
  }


  /**
   * Reads the size as a string and parses it with parseInt. Bad JSON, or a missing or non-integer
   * size, throws inside the try; the exception is logged and the result is returned without a or b
   * being set.
   */
  public static a.c_2 measureFromJson(String text, String widgetComponentItem) {
    a.c_2 sizeResult = new a.c_2();
    try {
      JSONObject jsonObject = new JSONObject(widgetComponentItem);
      int size = Integer.parseInt(jsonObject.optString(StringDecoder.decode("")));

      int[] measured = measureTextDp(text, size);
      sizeResult.a = measured[0];
      sizeResult.b = measured[1];
    } catch (Exception e) {
      e.printStackTrace();
    }
    return sizeResult;
  }

  /**
   * Measures in pixels first, then passes each dimension separately through the same conversion
   * helper before returning it.
   */
  public static int[] measureTextDp(String text, int dp) {
    int[] intArray = measureText(text, dp);
    return new int[] {com.bytedance.a.a.b.e.b.b(f_2.a(), intArray[0]),
        com.bytedance.a.a.b.e.b.b(f_2.a(), intArray[1])};
  }


  /**
   * Builds a throwaway TextView for every call. setTextSize(float) treats the size as scaled
   * pixels, so the measured pixels depend on the device density and the font scale.
   */
  public static int[] measureText(String text, float sIZE) {
    TextView tv = new TextView(f_2.a());
    tv.setTextSize(sIZE);
    tv.setText(text);
    // Font padding is turned off so that the measured height does not include the extra top and
    // bottom padding.
    tv.setIncludeFontPadding(false);
    tv.measure(-2, -2);

    // Each reported dimension is one pixel larger than the measured one.
    return new int[] {tv.getMeasuredWidth() + 1, tv.getMeasuredHeight() + 1};
  }

}
