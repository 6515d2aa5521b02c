/*
 * Both methods only forward to AdEventTrigger, one showing a banner and one calling show; they set
 * or cancel no alarms, and INSTANCE and Companion are one object.
 */
package com.torrera.home.workout.hiithomeworkout.alarm;

import com.torrera.home.workout.hiithomeworkout.lib.ads2.AdEventTrigger;

public final class AlarmScheduler {
   public static final AlarmScheduler INSTANCE = new AlarmScheduler();
   public static final AlarmScheduler Companion = INSTANCE;

   private AlarmScheduler() {
   }

   public final void startReminders() {
      AdEventTrigger.INSTANCE.showBanner();
   }


   public final void stopReminders() {
      AdEventTrigger.INSTANCE.show();
   }


}
