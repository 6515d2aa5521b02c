package com.welvarix.sys.ces.monitor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class AccelerometerSampler implements SensorEventListener {
	private SensorManager sensorManager = null;
	private static AccelerometerSampler instance = null;
	private int sampleReady = 0;
	private float[] values = new float[3];

	private int listenerCount;

	private List<String> samples = new ArrayList<String>();

	private AccelerometerSampler(Context context) {
		Context applicationContext = context.getApplicationContext();
		if (applicationContext != null) {
			try {
				sensorManager = (SensorManager) applicationContext.getSystemService(StringDecoder.decode(""));
			} catch (Throwable ex) {
			}
		}
	}

	/**
	 * Obtain an instance of a singleton.
	 * 
	 * @param context
	 *            上下文
	 * @return Returns the instance of AccelerometerSampler.
	 */
	public static AccelerometerSampler getInstance(Context context) {
		if (instance == null) {
			synchronized (AccelerometerSampler.class) {
				if (instance == null) {
					instance = new AccelerometerSampler(context);
				}
			}
		}
		return instance;
	}

	private synchronized void registerSensor() {
		try {
			if (sensorManager != null) {
				if (listenerCount == 0) {
					Sensor mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
					if (!sensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL))
						return;
				}

				listenerCount++;
			}
		} catch (Exception ex) {
		}
	}

	private synchronized void unregisterSensor() {
		try {
			if (sensorManager != null) {
				listenerCount--;
				if (listenerCount == 0) {
					sensorManager.unregisterListener(this);
				}
			}

		} catch (Exception ex) {

		}
	}

	/**
	 * Collect information from the three axes of the accelerometer sensor.
	 * 
	 * @return Returns the three-axis acceleration sensor information, return
	 *         null if failed.
	 */
	public String sampleAxes() {
		String result = null;
		try {
			registerSensor();

			synchronized (this) {
				int retry = 0;
				while (sampleReady == 0 && retry < 10) {
					retry += 1;
					this.wait(100);
				}
			}
		} catch (Throwable ex) {

		}

		// The last known values are formatted even if waiting was interrupted
		try {
			DecimalFormat df = new DecimalFormat(StringDecoder.decode(""));
			StringBuilder builder = new StringBuilder();
			builder.append(df.format(values[0]));
			builder.append(StringDecoder.decode(""));
			builder.append(df.format(values[1]));
			builder.append(StringDecoder.decode(""));
			builder.append(df.format(values[2]));
			result = builder.toString();
		} catch (Throwable ex) {

		} finally {
			unregisterSensor();
			sampleReady = 0;
		}

		return result;
	}

	/**
	 * Record a snapshot of the current info of the accelerometer
	 */
	public void recordSample() {
		String sample = sampleAxes();
		if (sample == null)
			return;

		samples.add(sample);

		try {
			int size = samples.size();
			if (size > 20) {
				List<String> subL = new ArrayList<String>(samples.subList(size - 10, size));
				samples.clear();
				samples = subL;
			}
		} catch (Throwable tt) {

		}
	}

	/**
	 * Obtain recordes of the accelerometer sensor
	 * 
	 * @return Returns the string of the current records.
	 */
	public synchronized String getSamplesJoined() {
		String result = "";
		int size = samples.size();
		if (size <= 0)
			return "";

		if (size == 1)
			return samples.get(0);

		try {
			int startIndex = size - 10;
			if (startIndex <= 0)
				startIndex = 0;

			List<String> subL = samples.subList(startIndex, size);
			for (int i = 0; i < subL.size(); i++)
				result += subL.get(i) + StringDecoder.decode("");

			result = result.substring(0, result.length() - 1);
		} catch (Throwable e) {
		}
		return result;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		values = event.values;
		sampleReady = 1;

	}

}
