/*
 * A Glide bitmap transformation that crops the central square of an image, paints it as a circle
 * and strokes a colored ring just inside the circle's edge. Glide calls transform, which hands the
 * pooled bitmaps to circleCrop; the requested output width and height are not used.
 */
package com.example.gaowen38.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideCircleTransform extends BitmapTransformation {
	private Paint mBorderPaint;
	private float mBorderWidth;

	public GlideCircleTransform(int borderWidth, int borderColor) {
		super();
		mBorderWidth = borderWidth;
		mBorderPaint = new Paint();
		mBorderPaint.setDither(true);
		mBorderPaint.setAntiAlias(true);
		mBorderPaint.setColor(borderColor);
		mBorderPaint.setStyle(Paint.Style.STROKE);
		mBorderPaint.setStrokeWidth(mBorderWidth);
	}

	private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
		if (source == null) return null;
		// The side is the shorter edge minus half the border, truncated; for a 200x300 source with
		// border 4, size = 198, x = 1 and y = 51, so the crop is centered.
		int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
		int x = (source.getWidth() - size) / 2;
		int y = (source.getHeight() - size) / 2;
		Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
		// A pooled ARGB_8888 bitmap of that size is reused when Glide has one; otherwise a new one
		// is allocated.
		Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		float r = size / 2f;
		canvas.drawCircle(r, r, r, paint);
		if (mBorderPaint != null) {
			// A stroke is centered on its path, so insetting the radius by half the width keeps
			// the ring inside the bitmap: with r = 99 and width 4 the ring spans 95 to 99.
			float borderRadius = r - mBorderWidth / 2;
			canvas.drawCircle(r, r, borderRadius, mBorderPaint);
		}
		return result;
	}

	@Override
	protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
		return circleCrop(pool, toTransform);
	}

	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

	}
}
