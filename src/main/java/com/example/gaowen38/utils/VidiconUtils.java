package com.example.gaowen38.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Okio;

/**
 * Opens the picture selector and uploads picked pictures / videos to the media storage (Qiniu in the
 * original). The storage host is the system property gaowen.media, by default the image host the code names.
 */
public class VidiconUtils {
    /** The media storage host, read only here; the screens compare uploaded URLs with it. */
    public static final String MEDIA_HOST = System.getProperty("gaowen.media", "http://img.staticvip.cn");
    /** Start of every uploaded file's URL: the storage host's /media/ + key. */
    public static final String QINIU_URL = MEDIA_HOST + "/media/";
    /**
     * Both permissions are asked for together when either one is missing.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Set only by getInstance, from the application context so no activity is held. put reads it
     * for content: paths, so such an upload before getInstance has run throws a
     * NullPointerException.
     */
    private static Context context;

    /** Opens the selector when storage may be read, otherwise asks for it with requestCode. */
    public static void setJurisdiction(Activity activity, List<LocalMedia> selected, int maxNum, int mimeType, int requestCode) {
        for (String p : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                // The selector does not open once permission is granted. Calling getInstance again
                // is left to the activity's permission result.
                ActivityCompat.requestPermissions(activity, PERMISSIONS, requestCode);
                return;
            }
        }
        getInstance(activity, selected, maxNum, mimeType, requestCode);
    }

    /** Opens the selector; the pick comes back to the activity's onActivityResult under requestCode. */
    public static void getInstance(Activity activity, List<LocalMedia> selected, int maxNum, int mimeType, int requestCode) {
        context = activity.getApplicationContext();
        // maxNum limits pictures and videos alike, and selected marks the earlier picks.
        PictureSelector.create(activity).openGallery(mimeType).imageEngine(ENGINE).maxSelectNum(maxNum)
                .maxVideoSelectNum(maxNum).selectionData(selected).forResult(requestCode);
    }

    /** Uploads one picture; onNext (main thread) gets its URL. */
    public static void getQingNiuPath(String path, Observer<Object> observer) {
        upload(Collections.singletonList(path), ".jpg", observer);
    }

    /** Uploads the pictures; onNext (main thread) gets their URLs joined by ";". */
    public static void getQingNiuPath(ArrayList<String> paths, Observer<Object> observer) {
        upload(paths, ".jpg", observer);
    }

    /** Uploads one video; onNext (main thread) gets its URL. */
    public static void getQingNiuPathVideo(String path, Observer<Object> observer) {
        upload(Collections.singletonList(path), ".mp4", observer);
    }

    private static void upload(final List<String> paths, final String ext, Observer<Object> observer) {
        // Runs on io. The first failed file fails the whole batch: onError gets it, and no partial
        // URL list reaches onNext.
        Observable.fromCallable(() -> {
            StringBuilder urls = new StringBuilder();
            for (String path : paths) {
                // Example: two files give QINIU_URL+k1;QINIU_URL+k2.
                if (urls.length() > 0) urls.append(";");
                urls.append(QINIU_URL).append(put(path, ext));
            }
            return urls.toString();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /** Stores one file, returns the key the storage answers with. */
    private static String put(String path, String ext) throws IOException {
        int dot = path.lastIndexOf('.');
        // The key is 32 random hex characters plus the file's own extension, used only when the
        // last dot is in the file name and 1-5 word characters follow it. Otherwise ext is used,
        // so "/a.b/c" gets ".jpg".
        String key = UUID.randomUUID().toString().replace("-", "")
                + (dot > path.lastIndexOf('/') && path.substring(dot).matches("\\.\\w{1,5}") ? path.substring(dot) : ext);
        byte[] data;
        // content: paths are opened through the ContentResolver and everything else as a file. The
        // whole file is read into memory.
        try (InputStream in = path.startsWith("content:") ? context.getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path)) {
            data = Okio.buffer(Okio.source(in)).readByteArray();
        }
        Request request = new Request.Builder().url(QINIU_URL + "upload?key=" + key)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), data)).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("上传失败:" + response.code());
            // The returned key comes from the reply's "key" field, not the key that was sent. A
            // reply without it throws, which also reaches onError.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("key").getAsString();
        }
    }

    /**
     * Glide loader for the picker. The long-image view and callback are ignored, so long images
     * load into the plain ImageView.
     */
    private static final ImageEngine ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    };
}
