package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

 abstract class Action<T> {
	final Picasso picasso;
	final Request request;
	final WeakReference<T> target;
	final boolean noFade;
	final int memoryPolicy;
	final int networkPolicy;
	final int errorResId;
	final Drawable errorDrawable;
	final Object tag;
	final String key;

	boolean cancelled;
	boolean complete;

	Action(Picasso picasso, T target, Request request, int memoryPolicy, int networkPolicy,
			int errorResId, Drawable errorDrawable,
			String key, Object tag, boolean noFade) {
		this.picasso = picasso;
		this.request = request;
		this.target =
				target == null ? null : new ActionReference<T>(this, target, picasso.referenceQueue);
		this.memoryPolicy = memoryPolicy;
		this.networkPolicy = networkPolicy;
		this.noFade = noFade;
		this.errorResId = errorResId;
		this.errorDrawable = errorDrawable;
		this.key = key;
		this.tag = (tag != null ? tag : this);
	}

	abstract void complete(Bitmap result, Picasso.LoadedFrom from);

	abstract void error(final Exception e);

	void cancel() {
		cancelled = true;
	}

	String key() {
		return key;
	}

	int memoryPolicy() {
		return memoryPolicy;
	}

	int networkPolicy() {
		return networkPolicy;
	}

	Picasso getPicasso() {
		return picasso;
	}

	Picasso.Priority getPriority() {
		return request.priority;
	}

	Request getRequest() {
		return request;
	}

	Object getTag() {
		return tag;
	}

	T getTarget() {
		return target == null ? null : target.get();
	}

	boolean isCancelled() {
		return cancelled;
	}

	boolean isComplete() {
		return complete;
	}

	static class ActionReference<M> extends WeakReference<M> {
		final Action action;

		ActionReference(Action action, M referent, ReferenceQueue<? super M> q) {
			super(referent, q);
			this.action = action;
		}
	}
}
