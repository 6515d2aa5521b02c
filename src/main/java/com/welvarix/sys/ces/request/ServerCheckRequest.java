package com.welvarix.sys.ces.request;

import android.content.Context;

import app.net.Config;
import app.net.HttpTask;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.welvarix.sys.ces.MetaDispatcher;
import com.welvarix.sys.ces.SdkManager;
import com.welvarix.sys.ces.collect.LocaleInfo;

public class ServerCheckRequest extends HttpTask {
	private Context context = null;

	public ServerCheckRequest(Context context, String appId) {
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
			if (statusCode == 200) {
				if (data != null && data.length > 0) {

					String certificate = (String) MetaDispatcher.meta(200, context, data);
					if (certificate != null && certificate.length() > 0) {
						if (certificate.equalsIgnoreCase(StringDecoder.decode(""))) {

							SdkManager.serverVerified = true;
						} else {
							SdkManager.serverVerified = false;
							return false;
						}

					} else {
						return false;
					}
				} else {
					return false;
				}
			} else {
				return false;
			}

		} catch (Throwable ex) {
			SdkManager.serverVerified = false;
			return false;
		}

		return true;
	}

}
