/*
 * Sends an image or a video link to WeChat through the OpenSDK. Each path builds a WXMediaMessage
 * with a JPEG thumbnail from thumb. send then creates and registers an API object and posts one
 * request.
 */
package com.cytaza.xingfenqinxuan.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares an image or a video link to WeChat; scene is SendMessageToWX.Req.WXSceneSession (0),
 * WXSceneTimeline (1) or WXSceneFavorite (2).
 */
public class WxShareUtils {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static WxShareUtils mInstance;

    /**
     * Created on first call. The instance holds no fields of its own.
     */
    public static WxShareUtils getInstance() {
        if (mInstance == null) {
            mInstance = new WxShareUtils();
        }
        return mInstance;
    }

    public void ShareToWx(Context context, Bitmap bitmap, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.thumbData = thumb(bitmap);
        send(context, "img", msg, scene);
    }

    public void shareVideo(Context context, String url, String title, String description, Bitmap thumb) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = url;
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = title;
        msg.description = description;
        msg.thumbData = thumb(thumb);
        // Video always goes to the chat scene; only image sharing takes a scene argument.
        send(context, "video", msg, SendMessageToWX.Req.WXSceneSession);
    }

    private void send(Context context, String type, WXMediaMessage msg, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Type plus current millis gives each request its own tag: for example, "img" and 1234
        // give "img1234".
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * WeChat limits the thumbnail to 32 KB: scaled to 150x150 and compressed until it fits.
     */
    private byte[] thumb(Bitmap bitmap) {
        // A fixed 150x150 ignores aspect ratio, so non-square images are stretched.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        // Compresses at quality 100, then 90, and so on, stopping once the output is 32 KB or
        // less. The last try is 20, after which it returns what it has even if it is larger.
        do {
            out.reset();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > 32 * 1024 && quality > 10);
        return out.toByteArray();
    }
}
