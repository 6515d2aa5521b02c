/*
 * Glide bitmap transformation that trims margin pixels from every edge and rounds the corners of
 * what is left by radius. equals, hashCode and updateDiskCacheKey all depend only on radius and
 * margin, so Glide can reuse cached results between instances with equal settings.
 */
package com.torrera.home.workout.hiithomeworkout.helpers.media.transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Glide transformation: rounds the picture's corners by radius pixels, inset by margin pixels. */
public final class RoundedTransformation extends BitmapTransformation {
    private static final String ID = "com.torrera.home.workout.hiithomeworkout.helpers.media.transform.RoundedTransformation";

    private final int radius;
    private final int margin;

    public RoundedTransformation(Context context, int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = toTransform;
        // Cropping is skipped when margin is 0 or the bitmap is not both wider and taller than
        // twice the margin; for example, 100x80 with margin 10 gives an 80x60 copy starting at
        // (10, 10).
        if (margin > 0 && toTransform.getWidth() > 2 * margin && toTransform.getHeight() > 2 * margin) {
            source = Bitmap.createBitmap(toTransform, margin, margin,
                    toTransform.getWidth() - 2 * margin, toTransform.getHeight() - 2 * margin);
        }
        return TransformationUtils.roundedCorners(pool, source, radius);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoundedTransformation
                && ((RoundedTransformation) other).radius == radius
                && ((RoundedTransformation) other).margin == margin;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 31 + margin;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // Writes radius and then margin as two big-endian ints, eight bytes in all.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(margin).array());
    }
}
