/*
 * Adapts Glide to the banner library's ImageLoader, starting a Glide request for each banner path
 * and also setting the path on the view as a URI.
 */
package com.example.gaowen38.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideApp.with(context).load(path).into(imageView);
        // path must be a String here, or this cast throws.
        imageView.setImageURI(Uri.parse((String) path));
    }

}
