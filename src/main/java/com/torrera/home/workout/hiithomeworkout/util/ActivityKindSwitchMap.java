/*
 * Declares an empty final class with no fields or methods.
 */
package com.torrera.home.workout.hiithomeworkout.util;

public final class ActivityKindSwitchMap {
}
