/*
 * Glide bitmap transformation that center-crops the bitmap to the requested size and then rounds
 * its corners. The intermediate crop goes back into the pool. Equality, hash and the disk-cache
 * key are all derived from the class ID plus the radius, so Glide can reuse cached results for
 * each radius.
 */
package com.example.gaowen38.utils.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Center-crops the bitmap to the target size and rounds all four corners by radius px.
 */
public class GlideRectRound extends BitmapTransformation {
    private static final String ID = "com.example.gaowen38.utils.glide.GlideRectRound";
    private final int radius;

    public GlideRectRound(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = TransformationUtils.roundedCorners(pool, cropped, radius);
        // The crop is put back only when it is a new bitmap that was not itself returned as the
        // result; the input bitmap is never put back here.
        if (cropped != toTransform && cropped != result) {
            pool.put(cropped);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRectRound && ((GlideRectRound) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key bytes differ for each radius, e.g. ID+"8" versus ID+"16".
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
