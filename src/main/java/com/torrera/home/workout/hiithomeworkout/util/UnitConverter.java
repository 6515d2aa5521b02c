/*
 * Converts between weight and length units, computes a weight-to-squared-height ratio, and rounds
 * floats to fixed decimal places. Divisions go through BigDecimal built from each float's decimal
 * string and then through roundTo, so those results are rounded twice. Each private step copies
 * its inputs into static fields that keep only the latest values.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import java.math.BigDecimal;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class UnitConverter {
    private static final double METERS_TO_FEET_FACTOR = 0.0328084;
    private static final double FEET_TO_CM_FACTOR = 30.48;
    private static final float KG_TO_POUNDS_FACTOR = 2.2046225f;
    private static final float POUNDS_TO_KG_FACTOR = 0.4535924f;

    private static int timeSeconds;
    private static int timeMinutes;
    private static int timeRemainder;
    private static float weight;
    private static float height;
    private static int digits;
    private static float dividend;
    private static float divisor;
    private static int decimalDigits;
    private static BigDecimal bigDividend;
    private static BigDecimal bigDivisor;
    private static BigDecimal quotient;
    private static float inputValue;
    private static int decimalPlaces;
    private static BigDecimal weightValue;
    private static float scaledValue;
    private static float feetValue;
    private static float resultValue;
    private static float metersValue;
    private static float kilogramsValue;

    public static String formatSeconds(int seconds) {
        // For 125 seconds: minutes 2, and formatTime adds remainder 5.
        int minutes = seconds / 60;
        return formatTime(seconds, minutes);
    }

    public static float divideRounded(float dividend, float divisor, int decimalDigits) {
        // Float.toString keeps the short decimal form, for example 1.75 instead of the float's
        // full binary expansion.
        BigDecimal bigDividend = new BigDecimal(Float.toString(dividend));
        BigDecimal bigDivisor = new BigDecimal(Float.toString(divisor));
        return divideWithScale(dividend, divisor, decimalDigits, bigDividend, bigDivisor);
    }

    private static float computeBmi(float weight, float height, int digits) {
        UnitConverter.weight = weight;
        UnitConverter.height = height;
        UnitConverter.digits = digits;
        // Rounds to one decimal place; a zero height makes the division throw ArithmeticException.
        return divideRounded(weight, height * height, 1);
    }

    public static int kilogramsToPounds(float kilograms) {
        return toPoundsRounded(kilograms);
    }

    public static int poundsToKilograms(float pounds) {
        // 154 lb gives 69.85, rounded to 70.
        return Math.round(pounds * POUNDS_TO_KG_FACTOR);
    }

    private static float metersToFeetRounded(float meters) {
        metersValue = meters;
        // 180 gives 5.905512, rounded to 5.91.
        return roundTo((float) (meters * METERS_TO_FEET_FACTOR), 2);
    }

    public static float feetToCentimeters(float feet) {
        feetValue = feet;
        // 6 gives 182.88, rounded to 182.9.
        return roundTo((float) (feet * FEET_TO_CM_FACTOR), 1);
    }

    private static String formatTime(int seconds, int minutes) {
        timeSeconds = seconds;
        timeMinutes = minutes;
        timeRemainder = seconds % 60;
        return String.format(StringDecoder.decode(""), timeMinutes, timeRemainder);
    }

    public static float convertFeetToCm(float feet) {
        return feetToCentimeters(feet);
    }

    private static int toPoundsRounded(float kilograms) {
        kilogramsValue = kilograms;
        // 70 kg gives 154.32, rounded to 154.
        return Math.round(kilograms * KG_TO_POUNDS_FACTOR);
    }

    public static float computeRatio(float weight, float height, int digits) {
        float denominator = height;
        // Heights above 3 are taken as centimeters: 175 becomes 1.75, and weight 70 then gives 70
        // / 3.0625 = 22.857, rounded to 22.86 and then to 22.9.
        if (height > 3.00f) {
            denominator = divideRounded(height, 100.00f, 3);
        }
        return computeBmi(weight, denominator, digits);
    }

    private static float divideWithScale(float dividend, float divisor, int decimalDigits,
                                          BigDecimal bigDividend, BigDecimal bigDivisor) {
        UnitConverter.dividend = dividend;
        UnitConverter.divisor = divisor;
        UnitConverter.decimalDigits = decimalDigits;
        UnitConverter.bigDividend = bigDividend;
        UnitConverter.bigDivisor = bigDivisor;
        // Divides with one extra digit using half-down rounding, then roundTo applies half-up at
        // the requested scale.
        quotient = bigDividend.divide(bigDivisor, decimalDigits + 1, BigDecimal.ROUND_HALF_DOWN);
        return roundTo(quotient.floatValue(), UnitConverter.decimalDigits);
    }

    public static float roundTo(float value, int decimalPlaces) {
        // new BigDecimal(float) takes the float's exact binary value, so a value that prints as a
        // tie may round either way.
        return new BigDecimal(value).setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static float metersToFeet(float meters) {
        return metersToFeetRounded(meters);
    }
}
