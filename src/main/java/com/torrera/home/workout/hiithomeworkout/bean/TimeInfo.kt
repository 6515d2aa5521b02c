/*
 * Holds an hour and minute pair, builds two text forms of it, and parses four-character text back
 * into a pair. A negative field marks the value as invalid. invalidInfo builds such a value with
 * both fields set to -1, and fromString returns it for empty or wrong-length input. curTimeinfo
 * reads the current wall-clock time through Calendar.
 */
package com.torrera.home.workout.hiithomeworkout.bean

import android.text.TextUtils

import java.util.Calendar

data class TimeInfo(val hour: Int, val minute: Int) {
    /**
     * The hour text is followed directly by the minute text, so 12:45 gives "1245", which
     * fromString parses back to 12 and 45.
     */
    val fomatString: String
        get() {
            var ret = if (hour < 10) "" + hour else hour.toString()
            ret += if (minute < 10) "" + minute else minute.toString().toString()
            return ret
        }

    /**
     * Same digits as fomatString, with a decoded separator between hour and minute.
     */
    val showString: String
        get() {
            var ret = if (hour < 10) "" + hour else hour.toString()
            ret += com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("")
            ret += if (minute < 10) "" + minute else minute.toString()
            return ret
        }

    /**
     * True when either field is negative, which is how values from invalidInfo are recognised.
     */
    val isInvalid: Boolean
        get() = hour < 0 || minute < 0

    override fun toString(): String =
            com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + hour +
                    com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("") + minute +
                    com.torrera.home.workout.hiithomeworkout.StringDecoder.decode("")

    companion object {
        // Reads a fresh Calendar on each access and uses HOUR_OF_DAY, so the hour is in the range
        // 0 to 23.
        val curTimeinfo: TimeInfo
            get() {
                val instance = java.util.Calendar.getInstance()
                return TimeInfo(instance.get(Calendar.HOUR_OF_DAY),
                        instance.get(Calendar.MINUTE))
            }

        fun invalidInfo(): TimeInfo {
            return TimeInfo(-1, -1)
        }

        // The first two characters become the hour and the last two the minute, so "0915" gives 9
        // and 15; non-digit text makes toInt throw NumberFormatException.
        fun fromString(info: String): TimeInfo {
            if (TextUtils.isEmpty(info) || info.length != 4) {
                return invalidInfo()
            }
            val hour = info.substring(0, 2).toInt()
            val minute = info.substring(2, 4).toInt()
            return TimeInfo(hour, minute)
        }
    }
}
