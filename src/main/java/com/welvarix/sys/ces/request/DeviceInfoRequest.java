package com.welvarix.sys.ces.request;

import android.content.Context;

import app.net.Config;
import app.net.HttpTask;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.welvarix.sys.ces.SdkManager;
import com.welvarix.sys.ces.collect.LocaleInfo;

/**
 * Builds a request carrying app and device details and records whether the
 * reply was accepted.
 */
public class DeviceInfoRequest extends HttpTask {
	private Context context = null;

	/**
	 * Construct an object instance for DeviceInfoRequest.
	 * 
	 * @param context
	 *            上下文
	 * @param appId
	 *            应用ID
	 */
	public DeviceInfoRequest(Context context, String appId) {
		super(context, appId);
		this.context = context;
		url = Config.getStatusText() + StringDecoder.decode("") + performRequest();
	}

	public String performRequest() {
		String targetUrl = StringDecoder.decode("");

		String afVersion = "";
		try {
			afVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}

		targetUrl += StringDecoder.decode("") + afVersion;

		String localInfo = LocaleInfo.getLocaleString(context);
		targetUrl += StringDecoder.decode("") + localInfo;

		int type = SdkManager.getType();
		targetUrl += StringDecoder.decode("") + type;

		int subType = SdkManager.getSubType();
		targetUrl += StringDecoder.decode("") + subType;

		return targetUrl;
	}

	@Override
	public boolean onComplete(int statusCode, byte[] data) {
		try {
			if (statusCode == 200 && data != null && data.length > 0) {
				byte[] retData = data;

				if (retData != null && retData.length > 0) {

					if (retData.length == 37) {

						SdkManager.deviceInfoAccepted = true;
					} else {
						SdkManager.deviceInfoAccepted = false;
					}
				}
			}
		} catch (Throwable e) {
			SdkManager.deviceInfoAccepted = false;
		}

		return true;
	}

}
