package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.IOException;

import okio.Okio;
import okio.Source;

/** A {@link RequestHandler} for retrieving an image from an asset. */
 class AssetRequestHandler extends RequestHandler {
	protected static final String ASSET_PREFIX = StringDecoder.decode("");
	private static final int ASSET_PREFIX_LENGTH = StringDecoder.decode("").length();

	private final Context context;
	private AssetManager assets;
	private final Object assetsLock = new Object();

	AssetRequestHandler(Context context) {
		this.context = context;
	}

	static String getFilePath(Request data) {
		return data.uri.toString().substring(ASSET_PREFIX_LENGTH);
	}

	@Override
	public boolean canHandleRequest(Request data) {
		Uri uri = data.uri;
		return (StringDecoder.decode("").equals(uri.getScheme())
				&& !uri.getPathSegments().isEmpty() && ASSET_PREFIX.equals(uri.getPathSegments().get(0)));
	}

	@Override public RequestHandler.Result load(Request data, int networkPolicy) throws IOException {
		if (assets == null) {
			synchronized (assetsLock) {
				if (assets == null) {
					assets = context.getAssets();
				}
			}
		}

		Source source = Okio.source(assets.open(getFilePath(data)));
		return new RequestHandler.Result(source, Picasso.LoadedFrom.c);
	}
}
