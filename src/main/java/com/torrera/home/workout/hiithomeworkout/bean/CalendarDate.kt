/*
 * Holds a year, month and day as an immutable value and builds a compact text key from them, with
 * year text first, then month, then day. It also carries two helpers that are not tied to the date
 * fields. One turns a long into four byte-sized number fields. The other reads the status bar
 * height from platform resources.
 */
package com.torrera.home.workout.hiithomeworkout.bean

import android.content.Context
import com.torrera.home.workout.hiithomeworkout.StringDecoder
import com.torrera.home.workout.hiithomeworkout.app.MyApp
import com.torrera.home.workout.hiithomeworkout.util.FitnessMath

data class CalendarDate(val year: Int, val month: Int, val day: Int) {

    /**
     * This is recomputed on every read and joins the parts with no separator, so year 2024, month
     * 12, day 25 gives "20241225".
     */
    val formatString: String
        get() = formatYear() + formatMonth() + formatDay()

    /**
     * Shifts and masks to take four 8-bit fields, highest first, and joins them with decoded
     * separators; for example, 0x0A000001 yields 10, 0, 0 and 1.
     */
    private fun ipToString(ipAddress: Long): String {
        val buf = StringBuffer("")
        buf.append((ipAddress ushr 24).toString()).append(StringDecoder.decode(""))
        buf.append((ipAddress and 0x00FFFFFF ushr 16).toString()).append(StringDecoder.decode(""))
        buf.append((ipAddress and 0x0000FFFF ushr 8).toString()).append(StringDecoder.decode(""))
        buf.append((ipAddress and 0x000000FF).toString())

        return buf.toString()
    }

    /**
     * 返回状态条的高度
     */
    fun getStatusBarHeight(context: Context): Int {
        FitnessMath.INSTANCE.scaleToPixels(207, MyApp.instance)

        val resources = context.resources
        // getIdentifier returns 0 when no resource matches the name, type and package, so the
        // check below falls back to 44 in that case.
        val resourceId = resources.getIdentifier(StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""))
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 44
    }

    private fun formatDay(): String {
        return if (day < 10) "" + day else day.toString()
    }

    private fun formatMonth(): String {
        return if (month < 10) "" + month else month.toString()
    }

    /**
     * Picks a decoded prefix by digit count, with one prefix for years below 10 and another for
     * years below 100; years with three or more digits are used as they are.
     */
    private fun formatYear(): String {
        return when {
            year < 10 -> StringDecoder.decode("") + year
            year < 100 -> StringDecoder.decode("") + year
            year < 1000 -> "" + year
            else -> year.toString()
        }
    }

    /**
     * Each field is preceded by a decoded label piece, and a decoded closing piece ends the text.
     */
    override fun toString(): String =
            StringDecoder.decode("") + year +
                    StringDecoder.decode("") + month +
                    StringDecoder.decode("") + day +
                    StringDecoder.decode("")
}
