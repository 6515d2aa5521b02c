/*
 * Bundles the display data for one workout plan: its PlanType level, a background value, a title,
 * and counts of days, minutes, kilocalories and actions. Because it is Serializable, every field,
 * including the level, must itself be serializable for Java serialization to succeed.
 */
package com.torrera.home.workout.hiithomeworkout.bean

import com.torrera.home.workout.hiithomeworkout.StringDecoder
import com.torrera.home.workout.hiithomeworkout.alarm.PlanType

import java.io.Serializable

data class WorkoutSummary(
        val level: PlanType,
        val bg: Int,
        val title: String,
        val days: Int,
        val mins: Int,
        val kcals: Int,
        val actionSize: Int
) : Serializable {
    /**
     * Lists the fields in declaration order, each after a decoded label piece, and ends with a
     * decoded closing piece.
     */
    override fun toString(): String =
            StringDecoder.decode("") + level +
                    StringDecoder.decode("") + bg +
                    StringDecoder.decode("") + title +
                    StringDecoder.decode("") + days +
                    StringDecoder.decode("") + mins +
                    StringDecoder.decode("") + kcals +
                    StringDecoder.decode("") + actionSize +
                    StringDecoder.decode("")
}
