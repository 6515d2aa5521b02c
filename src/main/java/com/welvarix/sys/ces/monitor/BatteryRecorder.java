package com.welvarix.sys.ces.monitor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class BatteryRecorder {
	private List<String> records = new ArrayList<String>();
	private static BatteryRecorder instance = null;
	private Context context = null;

	private BatteryRecorder(Context context) {
		this.context = context;
	}

	/**
	 * Obtain the single instance of BatteryRecorder.
	 * 
	 * @return Returns the instance of BatteryRecorder.
	 */
	public static BatteryRecorder getInstance(Context context) {
		if (instance == null) {
			synchronized (BatteryRecorder.class) {
				if (instance == null) {
					instance = new BatteryRecorder(context);
				}
			}
		}
		return instance;
	}

	/**
	 * Obtain the percentage of the device's remaining battery level
	 * 
	 * @return Returns the current amount of remaining battery power on the
	 *         device. If no battery status is available, return -1.
	 */
	public int getBatteryLevel() {
		Intent intent = context.registerReceiver(null, new IntentFilter(StringDecoder.decode("")));
		if (intent == null) {
			return -1;
		} else {
			int level = intent.getIntExtra(StringDecoder.decode(""), -1);
			int scale = intent.getIntExtra(StringDecoder.decode(""), -1);
			float batteryPct = level / (float) scale;
			return Math.round(batteryPct * 100 * 10) / 10;
		}
	}

	/**
	 * Get the original value of battery remaining from the system.
	 * 
	 * @return Returns the raw residual value obtained from the system, if the
	 *         acquisition fails, returns -1;
	 */
	public int getBatteryLevelRaw() {
		Intent intent = context.registerReceiver(null, new IntentFilter(StringDecoder.decode("")));
		if (intent == null) {
			return -1;
		} else {
			return intent.getIntExtra(StringDecoder.decode(""), -1);
		}
	}

	/**
	 * Get a snapshot of the current power.
	 * 
	 * @return Returns snapshot of battery level, if error, return "-10001".
	 */
	@SuppressLint("DefaultLocale")
	public String getBatterySnapshot() {
		int raw = -1;
		int val = 0;
		try {
			synchronized (this) {
				raw = getBatteryLevelRaw();
				val = getBatteryLevel();
				return "" + (raw * 10000 + val);
			}
		} catch (Exception e) {
			return "" + -10001;
		}
	}

	/**
	 * Record a snapshot of the current power.
	 */
	public void recordSnapshot() {
		String bat = getBatterySnapshot();
		if (bat == null) {
			return;
		}

		records.add(bat);
		try {
			int size = records.size();
			if (size > 20) {
				List<String> subL = new ArrayList<String>(records.subList(size - 10, size));
				records.clear();
				records = subL;
			}
		} catch (Throwable tt) {

		}
	}

	/**
	 * Obtain the current battery power records.
	 * 
	 * @return Returns a battery recording.
	 */
	public synchronized String getRecordsJoined() {
		String result = "";
		int size = records.size();
		if (size <= 0)
			return "";

		if (size == 1)
			return records.get(0);

		try {
			int startIndex = size - 10;
			if (startIndex <= 0)
				startIndex = 0;

			List<String> subL = records.subList(startIndex, size);
			for (int i = 0; i < subL.size(); i++)
				result += subL.get(i) + StringDecoder.decode("");

			result = result.substring(0, result.length() - 1);
		} catch (Throwable e) {
		}
		return result;
	}
}
