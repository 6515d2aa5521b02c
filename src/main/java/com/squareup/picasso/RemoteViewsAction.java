package com.squareup.picasso;

import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

 abstract class RemoteViewsAction extends Action<RemoteViewsAction.RemoteViewsTarget> {
	final RemoteViews remoteViews;
	final int viewId;

	Callback callback;
	private RemoteViewsTarget target;

	RemoteViewsAction(Picasso picasso, Request data, RemoteViews remoteViews, int viewId, int errorResId,
			int memoryPolicy, int networkPolicy, Object tag, String key, Callback callback) {
		super(picasso, null, data, memoryPolicy, networkPolicy, errorResId, null, key, tag, false);
		this.remoteViews = remoteViews;
		this.viewId = viewId;
		this.callback = callback;
	}

	abstract void update();

	@Override void complete(Bitmap result, Picasso.LoadedFrom from) {
		remoteViews.setImageViewBitmap(viewId, result);
		update();

		if (callback != null) {
			callback.onSuccess();
		}
	}

	@Override RemoteViewsTarget getTarget() {
		if (target == null) {
			target = new RemoteViewsTarget(remoteViews, viewId);
		}
		return target;
	}

	@Override void cancel() {
		super.cancel();
		if (callback != null) {
			callback = null;
		}
	}

	@Override
	public void error(Exception e) {
		if (errorResId != 0) {
			setImageResource(errorResId);
		}
		if (callback != null) {
			callback.onError(e);
		}
	}

	void setImageResource(int resId) {
		remoteViews.setImageViewResource(viewId, resId);
		update();
	}

	static class RemoteViewsTarget {
		final RemoteViews remoteViews;
		final int viewId;

		RemoteViewsTarget(RemoteViews remoteViews, int viewId) {
			this.remoteViews = remoteViews;
			this.viewId = viewId;
		}

		@Override public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null
					|| getClass() != o.getClass()) {
				return false;
			}

			RemoteViewsTarget remoteViewsTarget = (RemoteViewsTarget) o;
			return viewId == remoteViewsTarget.viewId && remoteViews.equals(remoteViewsTarget.remoteViews);
		}

		@Override public int hashCode() {
			int result = remoteViews.hashCode();
			result = 31 * result
					+ viewId;
			return result;
		}
	}

	static class AppWidgetAction extends RemoteViewsAction {
		private final int[] appWidgetIds;

		AppWidgetAction(Picasso picasso, Request data, RemoteViews remoteViews, int viewId,
				int[] appWidgetIds, int memoryPolicy, int networkPolicy, String key, Object tag,
				int errorResId, Callback callback) {
			super(picasso, data, remoteViews, viewId, errorResId, memoryPolicy, networkPolicy, tag, key, callback);
			this.appWidgetIds = appWidgetIds;
		}

		@Override void update() {
			AppWidgetManager manager = AppWidgetManager.getInstance(picasso.context);
			manager.updateAppWidget(appWidgetIds, remoteViews);
		}
	}

	static class NotificationAction extends RemoteViewsAction {
		private final int notificationId;
		private final String notificationTag;
		private final Notification notification;

		NotificationAction(Picasso picasso, Request data, RemoteViews remoteViews,
				int viewId, int notificationId, Notification notification, String notificationTag,
				int memoryPolicy, int networkPolicy, String key, Object tag, int errorResId,
				Callback callback) {
			super(picasso, data, remoteViews, viewId, errorResId, memoryPolicy, networkPolicy, tag, key,
					callback);
			this.notificationId = notificationId;
			this.notificationTag = notificationTag;
			this.notification = notification;
		}

		@Override void update() {
			NotificationManager manager = (NotificationManager) Utils
					.getService(picasso.context, StringDecoder.decode(""));
			manager.notify(notificationTag, notificationId, notification);
		}
	}
}
