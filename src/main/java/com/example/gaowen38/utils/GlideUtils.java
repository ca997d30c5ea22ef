/*
 * Static entry points that start Glide image requests into an ImageView, mostly through the
 * generated GlideApp with App.mContext. Variants differ by source (URL or resource id), scaling
 * (center-crop or fit-center) and shape: a bordered circle via GlideCircleTransform, rounded
 * corners, or per-corner rounding built on the shared glideOptions. One variant downloads the file
 * first and picks GIF or plain display by its type, and another sets the view's height from the
 * bitmap's aspect ratio. Each call returns at once and the image arrives asynchronously.
 */
package com.example.gaowen38.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.gaowen38.globel.App;
import com.example.gaowen38.utils.glide.CustomDownsampleStrategy;
import com.example.gaowen38.utils.glide.GlideRectRound;
import com.example.gaowen38.utils.glide.GlideRectRoundByHomeUserInfo;

import java.io.File;

public class GlideUtils {
    /**
     * Shared base for the per-corner methods: no default transform, memory cache left on, and a
     * custom downsample strategy.
     */
    private static GlideOptions glideOptions = new GlideOptions().dontTransform().skipMemoryCache(false)
            .downsample(new CustomDownsampleStrategy());
    private static DrawableTransitionOptions dontTransition = new DrawableTransitionOptions().dontTransition();

    /**
     * 加载网络图片
     *
     * @param url       图片地址
     * @param imageView 图片View
     */
    public static void setImage(String url, ImageView imageView) {
        GlideApp.with(App.mContext)
                .load(url)
                .centerCrop()
                .into(imageView);
    }

    //设置fit-center属性
    public static void setImagefc(String url, ImageView imageView) {
        RequestOptions fitCenterOptions = new RequestOptions();
        fitCenterOptions = fitCenterOptions.fitCenter();

        // Fit-center becomes the default options of the request manager returned for App.mContext,
        // not an option of this request alone.
        GlideApp.with(App.mContext).setDefaultRequestOptions(fitCenterOptions)
                .load(url)
                .into(imageView);
    }

    //先下载文件，GIF按动图加载，其他按文件显示
    public static void setImagess(String url, ImageView imageView) {
        // The source is downloaded to a cached file first so its type can be read before choosing
        // how to show it.
        Glide.with(App.mContext).downloadOnly().load(url).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                String fileType = ImageUtils.getImageType(resource);
                if(fileType.equals("image/gif")) {
                    // GIFs are decoded at 480x800 with high priority and without disk caching of
                    // the decoded result, since the file is already local.
                    RequestOptions fitCenterOptions = RequestOptions
                            .overrideOf(480, 800)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);

                    Glide.with(App.mContext).asGif().load(resource).apply(fitCenterOptions).into(imageView);
                }else {
                    // Any other type skips Glide decoding and is set straight from the file URI.
                    imageView.setImageURI(Uri.fromFile(resource));
                }
            }
        });
    }

    /**
     * 加载图片
     *
     * @param resourceId 图片资源
     * @param imageView  图片View
     */
    public static void setImage(int resourceId, ImageView imageView) {
        GlideApp.with(App.mContext)
                .load(resourceId)
                .centerCrop()
                .into(imageView);
    }

    public static void setImage(int resourceId, ImageView imageView, int borderWidth, String colorValue) {

        // Color.parseColor throws IllegalArgumentException for a color string it cannot recognize.
        GlideApp.with(App.mContext)
                .load(resourceId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(borderWidth, Color.parseColor(colorValue)))
                .into(imageView);
    }

    /**
     * 加载网络圆角图片
     *
     * @param url           图片地址
     * @param imageView     图片View
     * @param roundingRadius 图片圆角半径
     */
    public static void setImage(String url, ImageView imageView, int roundingRadius) {
        GlideApp.with(App.mContext)
                .load(url)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(roundingRadius)))
                .into(imageView);
    }

    public static void setImage(String url, ImageView imageView, int borderWidth, String colorValue) {

        GlideApp.with(App.mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(borderWidth, Color.parseColor(colorValue)))
                .into(imageView);
    }

    public static void setImages(String url, ImageView imageView) {
        // A 1-pixel border in a fully transparent color, so only the circular crop is visible.
        GlideApp.with(App.mContext)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(1, Color.parseColor("#00FFFFFF") ))
                .into(imageView);
    }

    public static void setImages(Integer id, ImageView imageView) {
        GlideApp.with(App.mContext)
                .load(id)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideCircleTransform(1, Color.parseColor("#00FFFFFF") ))
                .into(imageView);
    }


  public static void setImage(String url, ImageView imageView, int defaultDrawableId,boolean isCircle) {
      GlideApp.with(App.mContext)
              .load(url)
              .skipMemoryCache(false)
              .transform(new GlideCircleTransform1(App.mContext))
              .placeholder(defaultDrawableId)
              .into(imageView);
    }

    public static void loadImage(String url, ImageView imageView, int defaultDrawableId) {

        GlideApp.with(App.mContext)
                .load(url)
                .centerCrop()
                .into(imageView);
    }

    //获取动态比例图片
    public static void loadImageByRatio(String url, ImageView imageView, int defaultDrawableId) {
        // A bitmap target is used so the decoded size is known when the view's height is set from
        // it.
        Glide.with(App.mContext)
                .asBitmap()
                .load(url)
                .into(new BitmapImageViewTarget(imageView){
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        if (resource == null) return;
                        try {
                            //计算图片和View的宽高比例
                            float imgWidth = resource.getWidth();
                            float imgHeight = resource.getHeight();
                            float viewWidth = imageView.getWidth();
                            // The 0.1 factors cancel, leaving viewWidth / imgWidth; a 1000x500
                            // image in a 360-wide view gives ratio 0.36 and h = 180. A view not
                            // yet laid out has width 0 and gets height 0.
                            float realRatio = ((float) (viewWidth * 0.1)) / ((float) (imgWidth * 0.1));
                            int h = (int) (imgHeight * realRatio);
                            //重新设置ImageView的高度
                            imageView.getLayoutParams().height = h;
                            imageView.setImageBitmap(resource);
                        }catch (Exception e){

                        }

                    }
                });
    }

    //圆角
    public static void loadImageByCorners(String url, ImageView imageView, int defaultDrawableId, int radius) {

        GlideApp.with(App.mContext)
                .load(url)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new GlideRectRound(radius)))
                .into(imageView);
    }

    //圆角
    public static void loadImageByHomeUserInfo(String url, ImageView imageView, int defaultDrawableId, int radius,
                                              boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {

        GlideRectRoundByHomeUserInfo glideRectRoundByHomeUserInfo = new GlideRectRoundByHomeUserInfo(radius);
        // The four corner flags go to the rounding transform before it joins the request options.
        glideRectRoundByHomeUserInfo.setNeedCorner(topLeft, topRight,bottomLeft, bottomRight);
        // Placeholder and transform are added on top of the shared glideOptions, which also
        // carries the custom downsample strategy.
        GlideOptions customGlideOptions = glideOptions.placeholder(defaultDrawableId)
                .transform(glideRectRoundByHomeUserInfo);
        // Loads as a bitmap with center-crop, then applies the combined options.
        GlideApp.with(App.getContext())
                .asBitmap()
                .load(url)
                .centerCrop()
                .apply(customGlideOptions)
                .into(imageView);
    }

    //圆角
    public static void loadImageByHomeUserInfo(Integer id, ImageView imageView, int defaultDrawableId, int radius,
                                               boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {

        // Same steps as the URL variant, with a resource id as the source.
        GlideRectRoundByHomeUserInfo glideRectRoundByHomeUserInfo = new GlideRectRoundByHomeUserInfo(radius);
        glideRectRoundByHomeUserInfo.setNeedCorner(topLeft, topRight,bottomLeft, bottomRight);
        GlideOptions customGlideOptions = glideOptions.placeholder(defaultDrawableId)
                .transform(glideRectRoundByHomeUserInfo);
        GlideApp.with(App.getContext())
                .asBitmap()
                .load(id)
                .centerCrop()
                .apply(customGlideOptions)
                .into(imageView);
    }
}
