/*
 * Gathers device, display, audio, power, network and identifier readings into a JSONObject, and
 * keeps some of them in static fields and in SettingsStore. Two broadcast receivers, once
 * registered, update the static screen flag and the BatteryState values that buildDeviceInfo reads
 * later. Until a broadcast arrives, those values stay at their defaults: screen on, battery level
 * 0 and charge state -1. refreshDeviceCache runs AdIdFetcher on the calling thread, then writes
 * CPU, GPU, memory, storage, root and source-tag readings into SettingsStore. Several fields,
 * including the advertising ID, are added only when AdSettings2.isAllowed returns true for their
 * key.
 */
package com.bytedance.sdk.openadsdk.device2;

import adid.AdvertisingIdHolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.Keep;

import com.bytedance.JProtect;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.MemoryUtils;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.core.AdListItem;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.SettingsStore;
import com.bytedance.sdk.openadsdk.core.report2.AdSettings2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
   /**
    * Makes the screen receiver register once per process. It is set only after registerReceiver
    * returns, so a failed attempt is tried again on the next call.
    */
   private static volatile boolean receiverRegistered;
   /**
    * Starts as true, so isScreenOn reports on until the PowerManager or ScreenStateReceiver gives
    * another value.
    */
   private static volatile boolean screenOn = true;
   /**
    * Cache for getSourceTag. It stays empty until it is loaded from SettingsStore or chosen in
    * refreshDeviceCache.
    */
   public static String sourceTag = "";
   /**
    * Same once-only guard as receiverRegistered, used for BatteryReceiver.
    */
   private static volatile boolean intentReceiverRegistered;

   @JProtect
   @Keep
   public static void registerScreenStateReceiver(Context context) {
      // Reads the current screen state before registering, so screenOn is right even before the
      // first screen broadcast arrives. A failure here is only printed, and registration still
      // goes ahead in the second try block.
      if (!receiverRegistered) {
         try {
            PowerManager powerManager = (PowerManager)context.getSystemService(StringDecoder.decode(""));
            if (powerManager != null) {
               screenOn = powerManager.isScreenOn();
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }

         try {
            DeviceInfo.ScreenStateReceiver receiver = new DeviceInfo.ScreenStateReceiver();
            IntentFilter filter = new IntentFilter();
            StringDecoder.decode("");
            filter.addAction(StringDecoder.decode(""));
            StringDecoder.decode("");
            filter.addAction(StringDecoder.decode(""));
            context.registerReceiver(receiver, filter);
            receiverRegistered = true;
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Called by buildDeviceInfo after the first field is put. It only delegates to fillDeviceModel.
    */
   private static void fillDeviceFields(JSONObject deviceJson) throws JSONException {
      fillDeviceModel(deviceJson);
   }

   /**
    * Both branches return the shared field. On the refreshing path, the fresh PowerManager value
    * is written back into screenOn, so later calls on any path see it. If the PowerManager lookup
    * throws, the last cached value is returned.
    */
   @JProtect
   @Keep
   public static boolean isScreenOn() {
      // On API 29 with a matching ROM the cached state is refreshed from the power manager
      if (Build.VERSION.SDK_INT == 29 && RomInfo.isManufacturerMatch()) {
         try {
            PowerManager powerManager = (PowerManager)AppContextHolder.getContext().getSystemService(StringDecoder.decode(""));
            if (powerManager != null) {
               screenOn = powerManager.isScreenOn();
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }

         return screenOn;
      } else {
         return screenOn;
      }
   }

   /**
    * Returns -1 when SettingsStore holds no value under the key.
    */
   public static int getStoredInt() {
      return SettingsStore.getInstance(AppContextHolder.getContext()).getInt(StringDecoder.decode(""), -1);
   }

   /**
    * Always adds Build.MODEL. The advertising ID is added only when its setting is allowed, and it
    * is whatever value AdvertisingIdHolder holds at that moment; AdIdFetcher sets that value when
    * it runs.
    */
   private static void fillDeviceModel(JSONObject result) throws JSONException {
      result.put(StringDecoder.decode(""), Build.MODEL);
      AdSettings2 adSettings = AppContextHolder.getSettings();

      if (adSettings.isAllowed(StringDecoder.decode(""))) {
         StringDecoder.decode("");
         result.put(StringDecoder.decode(""), AdvertisingIdHolder.getInstance().getId());
      }
   }

   public static boolean isLargeScreen(Context context) {
      boolean largeScreen = false;

      try {
         // Masking with 15 keeps only the Configuration screen-size bits. Sizes 3 (large) and 4
         // (xlarge) count as large screens. Any exception leaves the result false.
         int screenSize = context.getResources().getConfiguration().screenLayout & 15;
         if (screenSize >= 3) {
            largeScreen = true;
         }
      } catch (Throwable ignore) {

      }

      return largeScreen;
   }

   /**
    * On API 21 and above this returns a BCP 47 tag such as "en-US", and an empty tag becomes "".
    * Older versions return only the language code, such as "en".
    */
   public static String getLanguage2() {
      if (Build.VERSION.SDK_INT >= 21) {
         String tag = Locale.getDefault().toLanguageTag();
         return TextUtils.isEmpty(tag) ? "" : tag;
      }

      return Locale.getDefault().getLanguage();
   }

   public static boolean isTelevision(Context context) {
      boolean televisionScreen = false;

      try {
         // Masking with 15 keeps the Configuration UI mode type bits. The value 4 is
         // UI_MODE_TYPE_TELEVISION.
         int uiMode = context.getResources().getConfiguration().uiMode & 15;
         if (uiMode == 4) {
            televisionScreen = true;
         }
      } catch (Throwable ignore) {

      }

      return televisionScreen;
   }

   /**
    * Converts the 0–255 system setting to a fraction with one decimal place. For example, 128 /
    * 255 = 0.502, times 10 is 5.02, which rounds to 5, giving 0.5. A missing value, a null context
    * or any error leaves brightness negative, and the method returns -1.
    */
   public static float getScreenBrightness() {
      int brightness = -1;

      try {
         Context context = AppContextHolder.getContext();

         if (context != null) {
            brightness = Settings.System.getInt(context.getContentResolver(), StringDecoder.decode(""), -1);
         }
      } catch (Throwable tr) {
         StringDecoder.decode("");
         String message = tr.getMessage();
         LogUtils.e(StringDecoder.decode(""), message);
      }

      if (brightness < 0) {
         return -1;
      }

      return Math.round(brightness / 255f * 10) / 10f;
   }

   /**
    * Television is checked first, so a television with a large screen layout reports 3, not 2.
    * Everything else falls back to 1.
    */
   public static int getDeviceType(Context context) {
      if (isTelevision(context)) {
         return 3;
      }

      if (isLargeScreen(context)) {
         return 2;
      }

      return 1;
   }

   /**
    * Returns -1 when no AccessibilityManager is available, otherwise 1 for enabled and 0 for
    * disabled.
    */
   public static int isAccessibilityEnabled() {
      AccessibilityManager accessibilityManager = (AccessibilityManager) AppContextHolder.getContext()
              .getSystemService(StringDecoder.decode(""));
      if (accessibilityManager == null) {
         return -1;
      }

      return accessibilityManager.isEnabled() ? 1 : 0;
   }

   @JProtect
   @Keep
   public static JSONObject buildDeviceInfo(Context context) {
      // Everything below runs in one try block. Any Exception stops the filling and returns the
      // fields put so far, so an early failure drops every later field. For example, if
      // Long.parseLong further down meets a non-numeric string, all fields after it are lost.
      JSONObject deviceJson = new JSONObject();
      try {
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), getSecureSettingInt(context));
         fillDeviceFields(deviceJson);
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), getDeviceType(context));
         deviceJson.put(StringDecoder.decode(""), 1);
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), "" + Build.VERSION.RELEASE);
         deviceJson.put(StringDecoder.decode(""), Build.MANUFACTURER);
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), HashUtils.getHash(context));
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), ScreenUtils.getScreenWidth(context));
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), ScreenUtils.getScreenHeight(context));

         AdSettings2 adSettings = AppContextHolder.getSettings();
         if (adSettings.isAllowed(StringDecoder.decode(""))) {
            StringDecoder.decode("");
            // Wall-clock time minus uptime gives an estimate of the boot moment in milliseconds.
            // For example, 1,000,000 − 400,000 = 600,000. Both values are stored as strings, and
            // the clocks are read separately for each field.
            deviceJson.put(StringDecoder.decode(""), "" + (System.currentTimeMillis() - SystemClock.elapsedRealtime()));
            StringDecoder.decode("");
            deviceJson.put(StringDecoder.decode(""), "" + SystemClock.elapsedRealtime());
         }

         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), AdListItem.getDeviceId(context));
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), RomInfo.getRomVersion());
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), AdListItem.getInstallId(context));
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), BridgeClient.getCpuAbi());
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), AdListItem.getAppVersion());
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), OperatorInfo.getOperatorName());
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), getLanguage2());
         StringDecoder.decode("");
         // getScreenBrightness already rounds to one decimal. This step rounds up to tenths again
         // and stores a double, so 0.5 stays 0.5 and -1 stays -1.0.
         deviceJson.put(StringDecoder.decode(""), Math.ceil(getScreenBrightness() * 10) / 10.0);
         StringDecoder.decode("");
         // The flag is inverted: 0 means the screen is on and 1 means it is off.
         deviceJson.put(StringDecoder.decode(""), isScreenOn() ? 0 : 1);
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), BridgeClient.getNetworkType(context));
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), BridgeClient.getWifiState(context));
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), BridgeClient.getSimState(context));
         StringDecoder.decode("");
         // The cast truncates the stored percentage, so 57.9 becomes 57. The value is 0 until
         // BatteryReceiver has handled a broadcast.
         deviceJson.put(StringDecoder.decode(""), (int)BatteryState.getBatteryLevel());
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), BatteryState.getChargeState());
         StringDecoder.decode("");
         // Treats the returned text as kilobytes and converts it to bytes. For example, "2048"
         // becomes "2097152". Text that is not a number throws here and ends the build early.
         deviceJson.put(StringDecoder.decode(""), String.valueOf(Long.parseLong(BridgeClient.getTotalMemoryKb(context)) * 1024));
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), String.valueOf(BridgeClient.getTotalStorage(context)));
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), String.valueOf(BridgeClient.getFreeStorage(context)));
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), String.valueOf(BridgeClient.getAvailableMemory(context)));
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), BridgeClient.getBootTime(context));
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), isAccessibilityEnabled());
         StringDecoder.decode("");
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), ResourceUtils.getResourceValue(context, StringDecoder.decode("")));
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), getGlobalSettingFlag(context));
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), getDarkModeState(context));
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), isWiredHeadsetOn2(context));
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), getRingerModeState(context));
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), getScreenDensity(context));
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), getVolumePercent(context));
         StringDecoder.decode("");
         deviceJson.put(StringDecoder.decode(""), getPowerSaveMode(context));

         StringDecoder.decode("");

         if (adSettings.isAllowed(StringDecoder.decode(""))) {
            StringDecoder.decode("");
            deviceJson.put(StringDecoder.decode(""), OperatorInfo.getSimOperator());
         }

         StringDecoder.decode("");

         if (adSettings.isAllowed(StringDecoder.decode(""))) {
            StringDecoder.decode("");
            deviceJson.put(StringDecoder.decode(""), OperatorInfo.getNetworkOperator());
         }

      } catch (Exception e) {
         
      }

      // Always returns the object, which may be only partly filled after an exception.
      return deviceJson;
   }

   /**
    * Plain alias for buildDeviceInfo, with no caching of the result.
    */
   public static JSONObject getDeviceInfo(Context context) {
      return buildDeviceInfo(context);
   }

   /**
    * Runs AdIdFetcher synchronously. getAdvertisingIdInfo blocks while it queries Play services,
    * so this method takes as long as that call. On the main thread the library throws, and
    * AdIdFetcher catches and logs the error. All the later steps need a non-null application
    * context.
    */
   @JProtect
   @Keep
   public static void refreshDeviceCache() {
      (new AdIdFetcher()).run();
      Context context = AppContextHolder.getContext();
      if (context != null) {
         int cpuUsage = BridgeClient.getCpuUsage();
         SettingsStore.getInstance(context).putInt(StringDecoder.decode(""), cpuUsage);
         // getCpuUsage is called again for each frequency lookup, so the three stored values come
         // from separate readings.
         int cpuMinFreq = BridgeClient.getCpuMinFreq(BridgeClient.getCpuUsage());
         SettingsStore.getInstance(context).putInt(StringDecoder.decode(""), cpuMinFreq);
         int cpuMaxFreq = BridgeClient.getCpuMaxFreq(BridgeClient.getCpuUsage());
         SettingsStore.getInstance(context).putInt(StringDecoder.decode(""), cpuMaxFreq);
         String gpuModel = BridgeClient.getGpuModel(context, StringDecoder.decode(""));
         // A null GPU model leaves any value stored earlier in place.
         if (gpuModel != null) {
            SettingsStore.getInstance(context).putString(StringDecoder.decode(""), gpuModel);
         }

         long memoryTotal = BridgeClient.getMemoryTotal();
         StringDecoder.decode("");
         SettingsStore.getInstance(context).putLong(StringDecoder.decode(""), memoryTotal);
         long memoryFree = MemoryUtils.getFreeMemory();
         StringDecoder.decode("");
         SettingsStore.getInstance(context).putLong(StringDecoder.decode(""), memoryFree);
         long storageSize = BridgeClient.getStorageSize();
         StringDecoder.decode("");
         SettingsStore.getInstance(context).putLong(StringDecoder.decode(""), storageSize);
         int rooted = BridgeClient.isRooted() ? 1 : 0;
         SettingsStore.getInstance(context).putInt(StringDecoder.decode(""), rooted);
         String tag = getSourceTag(context);
         // A source tag is chosen only when neither the static cache nor SettingsStore has one.
         // Whether a class can be loaded by name decides which of two tags is used, and the choice
         // is saved. Later runs then load it through getSourceTag and skip this check.
         if (TextUtils.isEmpty(tag)) {
            try {
               Class.forName(StringDecoder.decode(""));
               sourceTag = StringDecoder.decode("");
            } catch (ClassNotFoundException ignore) {
               sourceTag = StringDecoder.decode("");
            }

            SettingsStore settingsStore = SettingsStore.getInstance(context);
            StringDecoder.decode("");
            settingsStore.putString(StringDecoder.decode(""), sourceTag);
         }
      }
   }

   /**
    * Registers BatteryReceiver once. Errors are swallowed, and the flag stays false, so a later
    * call can try again.
    */
   public static void registerBatteryReceiver(Context context) {
      if (!intentReceiverRegistered) {
         try {
            BatteryReceiver receiver = new BatteryReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecoder.decode(""));
            context.registerReceiver(receiver, filter);
            intentReceiverRegistered = true;
         } catch (Throwable ignore) {

         }
      }
   }

   /**
    * Returns the Secure setting, or -1 when the context is null, the key is missing or the read
    * throws. Both API branches make the same call, and the key is picked by API level 17.
    */
   public static int getSecureSettingInt(Context context) {
      int flag = -1;

      if (context == null) {
         return flag;
      }

      try {
         if (android.os.Build.VERSION.SDK_INT >= 17) {
            flag = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), -1);
         } else {
            flag = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), -1);
         }
      } catch (Throwable tr) {
         StringDecoder.decode("");
         String message = tr.getMessage();
         LogUtils.e(StringDecoder.decode(""), message);
      }

      return flag;
   }

   /**
    * Uses Settings.Global on API 17 and above, and Settings.System below. Any non-zero value gives
    * 1, and zero or a missing key gives 0. The result is -1 only when the read throws, for example
    * with a null context.
    */
   public static int getGlobalSettingFlag(Context context) {
      try {
         if (Build.VERSION.SDK_INT >= 17) {
            return Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(""), 0) != 0 ? 1 : 0;
         }

         return Settings.System.getInt(context.getContentResolver(), StringDecoder.decode(""), 0) != 0 ? 1 : 0;
      } catch (Throwable ignore) {

      }

      return -1;
   }

   /**
    * Loads the tag lazily. If the stored value is also empty, the cache stays empty and every call
    * reads SettingsStore again until a tag is saved.
    */
   public static String getSourceTag(Context context) {
      if (TextUtils.isEmpty(sourceTag)) {
         sourceTag = SettingsStore.getInstance(context).getString(StringDecoder.decode(""), "");
      }

      return sourceTag;
   }

   /**
    * Masking with 48 keeps the Configuration night-mode bits. 32 (night yes) gives 1 and 16 (night
    * no) gives 0. An undefined mode or an exception gives -1.
    */
   private static int getDarkModeState(Context context) {
      try {
         int config = context.getApplicationContext().getResources().getConfiguration().uiMode;
         int mode = config & 48;
         if (mode == 32) {
            return 1;
         } else if (mode == 16) {
            return 0;
         }
      } catch (Throwable ignore) {

      }

      return -1;
   }

   private static int isWiredHeadsetOn2(Context context) {
      AudioManager manager = (AudioManager) context.getSystemService(StringDecoder.decode(""));
      return manager.isWiredHeadsetOn() ? 1 : 0;
   }

   /**
    * Maps the ringer mode to a code: normal is 1, vibrate is 2, and silent or any other mode is 0.
    */
   private static int getRingerModeState(Context context) {
      AudioManager manager = (AudioManager) context.getSystemService(StringDecoder.decode(""));
      int mode = manager.getRingerMode();
      if (mode == AudioManager.RINGER_MODE_NORMAL) {
         return 1;
      } else if (mode == AudioManager.RINGER_MODE_VIBRATE) {
         return 2;
      }

      return 0;
   }

   private static float getScreenDensity(Context context) {
      return context.getResources().getDisplayMetrics().density;
   }

   /**
    * Uses the music stream and truncates the percentage. For example, volume 7 of 15 gives 46.67,
    * which becomes 46.
    */
   private static int getVolumePercent(Context context) {
      AudioManager manager = (AudioManager) context.getSystemService(StringDecoder.decode(""));
      int volumeMax = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      int volumeCurrent = manager.getStreamVolume(AudioManager.STREAM_MUSIC);

      return (int) (((volumeCurrent * 1.0) / volumeMax) * 100);
   }

   /**
    * For one manufacturer matched by name, a System setting is read first and returned when it is
    * 0 or 1. A missing setting returns -1 with no fallback, and other values fall through. After
    * that, PowerManager.isPowerSaveMode is used on API 21 and above. Older versions always give 0.
    */
   private static int getPowerSaveMode(Context context) {
      if (Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode(""))) {
         int powerMode;
         try {
            powerMode = Settings.System.getInt(context.getContentResolver(), StringDecoder.decode(""));
         } catch (Settings.SettingNotFoundException e) {
            return -1;
         }

         if (powerMode == 1 || powerMode == 0) {
            return powerMode;
         }
      }

      StringDecoder.decode("");
      PowerManager powerManager = (PowerManager) context.getSystemService(StringDecoder.decode(""));
      if (Build.VERSION.SDK_INT >= 21) {
         if (powerManager.isPowerSaveMode()) {
            return 1;
         }
      }

      return 0;
   }

   /**
    * Sets the shared screenOn flag to true or false depending on which of the two registered
    * actions arrives. Any other action leaves it unchanged.
    */
   static class ScreenStateReceiver extends BroadcastReceiver {
      @Override
      public void onReceive(Context context, Intent intent) {
         if (StringDecoder.decode("").equals(intent.getAction())) {
            DeviceInfo.screenOn = true;
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""));
         } else if (StringDecoder.decode("").equals(intent.getAction())) {
            DeviceInfo.screenOn = false;
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""));
         }
      }
   }

   /**
    * For the matching action, chargeState becomes 1 only when the read extra equals
    * BatteryManager.BATTERY_STATUS_CHARGING (2), and 0 otherwise. The level is the level extra
    * times 100 divided by the scale extra. For example, 45 of 50 gives 4500 / 50 = 90.0.
    */
   static class BatteryReceiver extends BroadcastReceiver {
      @Override
      public void onReceive(Context context, Intent intent) {
         if (intent == null) {
            return;
         }

         if (StringDecoder.decode("").equals(intent.getAction())) {
            int batteryPluggedState = intent.getIntExtra(StringDecoder.decode(""), -1);
            if (batteryPluggedState == -1) {
               BatteryState.chargeState = batteryPluggedState;
            }

            if (batteryPluggedState == BatteryManager.BATTERY_STATUS_CHARGING) {
               BatteryState.chargeState = 1;
            } else {
               BatteryState.chargeState = 0;
            }

            // Level scaled to a percentage of the reported maximum
            BatteryState.batteryLevel = (float)(intent.getIntExtra(StringDecoder.decode(""), -1) * 100) / (float)intent.getIntExtra(StringDecoder.decode(""), -1);
         }
      }
   }

   /**
    * The limit-ad-tracking flag is stored as 1 or 0 whenever Play services returns info, whatever
    * isAllowed says. The ID itself is kept in memory and saved only when its setting is allowed
    * and the ID is non-empty. A null info stores nothing. IO and Play services availability errors
    * are logged at info level, and any other Throwable at error level.
    */
   public static class AdIdFetcher implements Runnable {
      @Override
      public void run() {
         try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppContextHolder.getContext());
            int ret = -1;

            if (advertisingIdInfo != null) {
               ret = advertisingIdInfo.isLimitAdTrackingEnabled() ? 1 : 0;
               AdSettings2 adSettings = AppContextHolder.getSettings();
               if (adSettings.isAllowed(StringDecoder.decode(""))) {
                  String advertisingId = advertisingIdInfo.getId();
                  if (!TextUtils.isEmpty(advertisingId)) {
                     AdvertisingIdHolder.getInstance().setId(advertisingId);
                     AdvertisingIdHolder.saveId(advertisingId);
                  }
               }
            }

            if (ret != -1) {
               SettingsStore.getInstance(AppContextHolder.getContext()).putInt(StringDecoder.decode(""), ret);
            }
         } catch (IOException e) {
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""), e);
         } catch (GooglePlayServicesNotAvailableException e) {
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""), e);
         } catch (GooglePlayServicesRepairableException e) {
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""), e);
         } catch (Throwable tr) {
            LogUtils.e(StringDecoder.decode(""), tr.getMessage());
         }
      }
   }

   /**
    * Holds the battery values that BatteryReceiver writes and buildDeviceInfo reads. The level
    * starts at 0 and the charge state at -1 until the first matching broadcast.
    */
   public static class BatteryState {
      static float batteryLevel;
      static int chargeState = -1;

      public static int getChargeState() {
         return chargeState;
      }

      public static float getBatteryLevel() {
         return batteryLevel;
      }
   }
}
