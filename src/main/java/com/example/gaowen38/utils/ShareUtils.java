/*
 * Builds and sends WeChat web-page share requests through an IWXAPI that is taken from App and
 * then cached. shareWX wraps the URL, title and description in a media message and attaches a
 * thumbnail. The thumbnail comes from the given bitmap or, when none is given, from a bundled
 * drawable scaled to 80 by 80 pixels. The type value routes the request to chat, timeline or
 * favourites. Each request carries a transaction id built from a prefix and the current time.
 */
package com.example.gaowen38.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import com.example.gaowen38.R;
import com.example.gaowen38.globel.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ShareUtils {


    /**
     * These values match the codes shareWX checks; any other type leaves the request's scene at
     * its default.
     */
    public static int SHARE_TYPE_1 = 1;//微信好友
    public static int SHARE_TYPE_2 = 2;//朋友圈
    public static int SHARE_TYPE_3 = 3;//微信收藏
    private static String TAG = "com.example.gaowen38.utils.ShareUtils";
    /**
     * Filled lazily by getWXApi; shareWX calls that method first so this field is set before
     * sendReq.
     */
    private static IWXAPI wxapi;

    public static IWXAPI getWXApi(Context activity) {
        // Fetched from App only while the field is null; if App returns null, the next call tries
        // again.
        if (wxapi == null) {
            wxapi = App.getWxApi();

        }
        return wxapi;
    }

    /**
     * @param type
     * @param webpageUrl
     * @param title
     * @param description
     * @param bitmap
     */
    public static void shareWX(Context context, int type, String webpageUrl, String title, String description, Bitmap bitmap) {
        getWXApi(context);
        //分享网页
        //1.创建WXWebpageObject对象,设置空间里的网址
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = webpageUrl;
        //2.WXMediaMessage对象,将web对象添加进去
        final WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
        wxMediaMessage.title = title;
        wxMediaMessage.description = description;
        // Only a missing bitmap is replaced; a bitmap supplied by the caller goes to the thumbnail
        // encoder without scaling.
        if (bitmap == null) {
            try {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.gaitubiao);
                bitmap = getHttpBitmap(bitmap, true);
            } catch (Exception e) {
                // If decoding or scaling throws, the drawable is decoded again and used at its
                // original size.
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.gaitubiao);
                e.printStackTrace();
            }
        }
        byte[] bytes = WXUtils.bmpToByteArray(bitmap, true);
        wxMediaMessage.thumbData = bytes;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = wxMediaMessage;
        if (type == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;//分享到会话
        } else if (type == 2) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;//分享到朋友圈
        } else if (type == 3) {
            req.scene = SendMessageToWX.Req.WXSceneFavorite;//分享到收藏
        }
        // Uses the field that getWXApi set at the start of this method.
        wxapi.sendReq(req);
        Log.i(TAG, "微信分享:" + req.toString());
    }

    public static Bitmap getHttpBitmap(Bitmap bitmap, boolean beRecycled) {
        Bitmap bmp = bitmap;
        // 计算缩放比例
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // Each axis is scaled separately to 80 pixels, so a 160 by 40 image gives sx 0.5 and sy 2
        // and does not keep its aspect ratio.
        float sx = (float) 80 / width;
        float sy = (float) 80 / height;
        // 产生resize后的Bitmap对象
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        bmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // The source is recycled only when createBitmap produced a new object, because it can
        // return the same instance when no change is needed.
        if (beRecycled && bmp != bitmap) {
            bitmap.recycle();
        }
        return bmp;
    }


    private static String buildTransaction(final String type) {
        // With type "webpage" at time 12345 ms the result is "webpage12345"; a null type yields
        // just "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
