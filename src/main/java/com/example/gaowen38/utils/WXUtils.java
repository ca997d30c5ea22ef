package com.example.gaowen38.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXUtils {

    /** PNG bytes of the bitmap (for WeChat thumbnails); recycles it when needRecycle. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect. Compressing must happen
        // before recycle.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
