package com.torrera.home.workout.hiithomeworkout.app;

/** Small number and text helpers. */
public final class CommonUtils {
    public static final CommonUtils INSTANCE = new CommonUtils();

    private CommonUtils() {
    }

    /** The smallest int not below value. */
    public final int toIntRoundUp(float value) {
        return (int) Math.ceil(value);
    }

    /** Keeps at most maxCount characters of text: its head and tail with ellipsis between them. */
    public final String truncateMiddle(int maxCount, String text, String ellipsis) {
        if (text.length() <= maxCount) {
            return text;
        }
        int head = (maxCount + 1) / 2;
        int tail = maxCount - head;
        return text.substring(0, head) + ellipsis + text.substring(text.length() - tail);
    }
}
