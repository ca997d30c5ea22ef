/*
 * Glide transformation that center-crops the bitmap and rounds a chosen subset of its corners with
 * one radius. The corner flags can be changed through setNeedCorner. key() folds the radius and
 * all four flags into the string used by equals, hashCode and the disk-cache key, so instances
 * configured differently are cached separately.
 */
package com.example.gaowen38.utils.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Center-crops the bitmap and rounds only the corners chosen with setNeedCorner (all by default).
 */
public class GlideRectRoundByHomeUserInfo extends BitmapTransformation {
    private static final String ID = "com.example.gaowen38.utils.glide.GlideRectRoundByHomeUserInfo";
    private final int radius;
    private boolean topLeft = true, topRight = true, bottomLeft = true, bottomRight = true;

    public GlideRectRoundByHomeUserInfo(int radius) {
        this.radius = radius;
    }

    /**
     * Changing the flags changes key(), and with it equals, hashCode and the disk-cache key.
     */
    public void setNeedCorner(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // A false flag gives radius 0 for that corner. The argument order here is top-left,
        // top-right, bottom-right, bottom-left, so the last two flags are swapped compared with
        // setNeedCorner.
        Bitmap result = TransformationUtils.roundedCorners(pool, cropped, topLeft ? radius : 0, topRight ? radius : 0,
                bottomRight ? radius : 0, bottomLeft ? radius : 0);
        if (cropped != toTransform && cropped != result) {
            pool.put(cropped);
        }
        return result;
    }

    private String key() {
        // Example: radius 12 with only the top corners on gives ID+"12truetruefalsefalse".
        return ID + radius + topLeft + topRight + bottomLeft + bottomRight;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRectRoundByHomeUserInfo && ((GlideRectRoundByHomeUserInfo) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(CHARSET));
    }
}
