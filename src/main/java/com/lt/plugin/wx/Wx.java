/*
 * Implements WeChat login, payment, sharing, mini program launch, subscribe messages, customer
 * service chat and business views on top of the WeChat Open SDK. Every operation first resolves an
 * IWXAPI through registerApi. That method picks the app id, keeps one API object per id in a
 * static cache, and leaves only the chosen id registered. getInstalledApi adds the installed check
 * and reports failure to the callback with code 100. Each request stores its callback in WxStore
 * under a fixed per-operation key before it is sent. All of this state is static, so every
 * instance shares it.
 */
package com.lt.plugin.wx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import callback.LoginCallback;

import com.fj139.R;
import com.lt.app.App;
import com.lt.plugin.IWx;
import com.lt.plugin.PluginCallback;
import com.lt.plugin.ResultCallback;
import com.lt.plugin.Tools;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import wechat.LaunchParams;
import wechat.PayParams;
import wechat.SubscribeParams;
import wechat.WxStore;

import business.OpenBusinessParams;
import service.CustomerServiceParams;

import java.util.HashMap;

/**
 * 微信登录、支付、分享
 */
public class Wx implements IWx {
    /**
     * Set once, on the first registerApi call that has a context, to the package name plus
     * ".WX_PAY_RESP" (for example "com.example.app.WX_PAY_RESP"). It stays null until then.
     */
    public static String payRespAction;//微信支付结果回调的 Action
    /**
     * Static and unsynchronized. Keying by app id lets a payment app id and the configured id each
     * keep their own API object, so switching between them reuses the objects.
     */
    public static final HashMap<String, IWXAPI> apiCache = new HashMap<>(2);//缓存 APP_ID 与 IWXAPI

    /**
     * 注册并返回 appId 对应的微信 API，appId 为空时使用配置的 id
     */
    public static IWXAPI registerApi(Context context, String appId) {
        // The app id is resolved in this order: the explicit argument, then the configured
        // resource. With neither available, null is returned.
        if (TextUtils.isEmpty(appId) && context != null) {
            appId = context.getString(R.string.p_wx_id);
        }
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        // Without a context nothing can be created or registered, so only an API already cached
        // for this id is returned, or null.
        if (context == null) {
            return apiCache.get(appId);
        }
        if (payRespAction == null) {
            payRespAction = context.getPackageName() + ".WX_PAY_RESP";
            // The pay answer comes back as this action and goes to the waiting pay callback.
            BroadcastReceiver payResp = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    WxStore.answer("cb_Pay", intent.getIntExtra("errCode", -1), intent.getStringExtra("errStr"));
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.getApplicationContext().registerReceiver(payResp, new IntentFilter(payRespAction), Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.getApplicationContext().registerReceiver(payResp, new IntentFilter(payRespAction));
            }
        }

        //反注册之前的 appId 微信 API
        for (IWXAPI api : apiCache.values()) api.unregisterApp();

        //创建 APP ID 微信 API
        IWXAPI api;
        // Every cached API has just been unregistered, this id's included. A cached one is
        // therefore reused here but registered again below.
        if (apiCache.containsKey(appId)) {
            api = apiCache.get(appId);
        } else {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, false);
        }
        // 将该 appId 注册到微信
        if (api != null && api.registerApp(appId)) {
            // Only a successful registerApp records the id as registered and caches the API. A
            // newly created API whose registration fails is not cached, so it is created again on
            // the next call.
            WxStore.registeredAppId = appId;
            apiCache.put(appId, api);
            return api;
        }
        // On failure the user sees a toast and callers get null, which they treat the same as a
        // missing configuration.
        Tools.toast(context, "微信 " + appId + " 注册失败");
        return null;
    }

    /**
     * 获取已安装的微信 API
     */
    public static IWXAPI getInstalledApi(Context context, String appId, ResultCallback callback) {
        // A null result covers two cases: no usable API, and WeChat not installed. Both show a
        // toast and give the callback code 100 with the message; a null callback is skipped.
        IWXAPI api = registerApi(context, appId);
        if (api == null) {
            String msg = context.getString(R.string.p_wx_no_config);
            Tools.toast(context, msg);
            if (callback != null) {
                callback.onResult(100, msg);
            }
        } else if (api.isWXAppInstalled()) {
            return api;
        } else {
            String msg = context.getString(R.string.p_wx_not_install);
            Tools.toast(context, msg);
            if (callback != null) {
                callback.onResult(100, msg);
            }
        }
        return null;
    }

    /**
     * 微信支付
     */
    @Override
    public final void pay(PayParams params, Context context, PluginCallback callback) {
        // Payment registers the app id from the pay parameters, not the configured one. That
        // unregisters any other cached id until a later call registers it again.
        IWXAPI api = getInstalledApi(context, params.appId, callback);
        if (api != null) {
            PayReq req = new PayReq();
            req.appId = params.appId;
            req.partnerId = params.partnerId;
            req.prepayId = params.prepayId;
            req.nonceStr = params.nonceStr;
            req.timeStamp = params.timeStamp;
            req.packageValue = params.packageValue;
            req.sign = params.sign;
            req.extData = "wxPay";
            // The callback is stored before sending. If sendReq fails, only a toast is shown and
            // the stored callback is not invoked here.
            WxStore.putCallback("cb_Pay", callback);
            if (!api.sendReq(req)) {
                Tools.toastRes(context, R.string.p_wx_send_failed);
            }
        }
    }

    /**
     * 微信登录
     */
    @Override
    public final void login(Context context, LoginCallback callback) {
        IWXAPI api = getInstalledApi(context, null, callback);
        if (api != null) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The current time in milliseconds gives each login request a different state value.
            req.state = String.valueOf(System.currentTimeMillis());
            WxStore.putCallback("cb_Login", callback);
            if (!api.sendReq(req)) {
                Tools.toastRes(context, R.string.p_wx_send_failed);
            }
        }
    }

    /**
     * 小程序跳转
     */
    @Override
    public final void launchMiniProgram(LaunchParams params, Context context, LoginCallback callback) {
        IWXAPI api = getInstalledApi(context, null, callback);
        if (api != null) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = params.userName;
            req.path = params.path;
            // Types outside 0..2 fall back to 0, so 5 becomes 0 and -1 becomes 0, while 2 stays 2.
            req.miniprogramType = params.miniprogramType < 0 || params.miniprogramType > 2 ? 0 : params.miniprogramType;
            WxStore.putCallback("cb_LaunchMiniProgram", callback);
            if (!api.sendReq(req)) {
                Tools.toastRes(context, R.string.p_wx_send_failed);
            }
        }
    }

    /**
     * 订阅消息
     */
    @Override
    public final void subscribeMessage(SubscribeParams params, Context context, PluginCallback callback) {
        IWXAPI api = getInstalledApi(context, null, callback);
        if (api != null) {
            SubscribeMessage.Req req = new SubscribeMessage.Req();
            req.templateID = params.templateId;
            req.scene = params.scene;
            req.reserved = "";
            WxStore.putCallback("cb_SubscribeMsg", callback);
            if (!api.sendReq(req)) {
                Tools.toastRes(context, R.string.p_wx_send_failed);
            }
        }
    }

    /**
     * 微信是否安装
     */
    @Override
    public final boolean isWxInstalled(App context) {
        // Only registers, without getInstalledApi's toasts. A registration failure still shows
        // registerApi's own toast.
        IWXAPI api = registerApi(context, null);
        return api != null && api.isWXAppInstalled();
    }

    /**
     * 分享
     */
    @Override
    public final void share(ShareParams params, Context context, ResultCallback<Integer, String> callback) {
        // Sharing calls registerApi directly, so it skips the installed check. When no API is
        // available, the callback is neither stored nor called.
        IWXAPI api = registerApi(context, null);
        if (api != null) {
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "ltapp" + System.currentTimeMillis();
            // The scene defaults from the timeline flag, but mini program content overrides it
            // further down.
            req.scene = params.timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            WXMediaMessage.IMediaObject mediaObject;
            Object messageObject = params.content;
            // The content is dispatched by its runtime type. Content of an unrecognized type
            // returns without sending anything or calling back.
            if (messageObject instanceof ShareParams.TextContent) {
                ShareParams.TextContent content = (ShareParams.TextContent) messageObject;
                WXTextObject textObj = new WXTextObject();
                textObj.text = content.text;
                mediaObject = textObj;
            } else if (messageObject instanceof ShareParams.WebpageContent) {
                ShareParams.WebpageContent content = (ShareParams.WebpageContent) messageObject;
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = content.url;
                mediaObject = webpage;
            } else if (messageObject instanceof ShareParams.ImageContent) {
                ShareParams.ImageContent content = (ShareParams.ImageContent) messageObject;
                WXImageObject image = new WXImageObject();
                if (!TextUtils.isEmpty(content.path)) {
                    image.imagePath = content.path;
                } else {
                    image.imageData = null;
                }
                mediaObject = image;
            } else if (messageObject instanceof ShareParams.MusicContent) {
                ShareParams.MusicContent content = (ShareParams.MusicContent) messageObject;
                WXMusicObject music = new WXMusicObject();
                music.musicDataUrl = content.dataUrl;
                // The low-bandwidth URLs reuse the normal URLs, so both music fields of each pair
                // point to the same address.
                music.musicLowBandDataUrl = content.dataUrl;
                music.musicUrl = content.url;
                music.musicLowBandUrl = content.url;
                music.songAlbumUrl = content.albumUrl;
                music.songLyric = content.lyric;
                mediaObject = music;
            } else if (messageObject instanceof ShareParams.VideoContent) {
                ShareParams.VideoContent content = (ShareParams.VideoContent) messageObject;
                WXVideoObject video = new WXVideoObject();
                video.videoUrl = content.url;
                video.videoLowBandUrl = content.url;
                mediaObject = video;
            } else if (messageObject instanceof ShareParams.MiniProgramContent) {
                ShareParams.MiniProgramContent content = (ShareParams.MiniProgramContent) messageObject;
                WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                miniProgram.webpageUrl = content.url;
                miniProgram.miniprogramType = content.type;
                miniProgram.userName = content.userName;
                miniProgram.path = content.path;
                miniProgram.withShareTicket = content.withShareTicket;
                mediaObject = miniProgram;
                // Mini program cards always go to a chat session, even when timeline was
                // requested.
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                return;
            }
            WXMediaMessage msg = new WXMediaMessage(mediaObject);
            req.message = msg;
            msg.title = params.title;
            msg.description = params.description;
            // The thumbnail is optional; without one, the message carries only a title and
            // description.
            if (params.thumb != null) {
                msg.setThumbImage(params.thumb);
            }
            WxStore.putCallback("cb_Share", callback);
            if (!api.sendReq(req)) {
                Tools.toastRes(context, R.string.p_wx_send_failed);
            }
        }
    }

    /**
     * 返回保存的 appId
     */
    @Override
    public final String getAppId() {
        // Returns the app id that registerApi last registered.
        return WxStore.registeredAppId;
    }

    /**
     * 微信客服
     */
    @Override
    public final void openCustomerServiceChat(CustomerServiceParams params, Context context, PluginCallback callback) {
        // Uses the configured app id, like login and the other non-payment calls.
        IWXAPI api = getInstalledApi(context, null, callback);
        if (api != null) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = params.corpId;
            req.url = params.url;

            WxStore.putCallback("cb_OpenCustomerServiceChat", callback);
            if (!api.sendReq(req)) {
                Tools.toastRes(context, R.string.p_wx_send_failed);
            }
        }
    }

    /**
     * 打开微信业务视图
     */
    @Override
    public final void openBusinessView(OpenBusinessParams params, Context context, LoginCallback callback) {
        IWXAPI api = getInstalledApi(context, null, callback);
        if (api != null) {
            // The request is sent only when the installed WeChat reports a supported API level at
            // least equal to this threshold. Otherwise the callback gets code 200, and nothing is
            // stored or sent.
            if (api.getWXAppSupportAPI() >= 620889344) {
                WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
                req.businessType = params.businessType;
                req.query = params.query;
                WxStore.putCallback("cb_OpenBusinessView", callback);
                if (!api.sendReq(req)) {
                    Tools.toastRes(context, R.string.p_wx_send_failed);
                }
            } else {
                if (callback != null) {
                    callback.onResult(200, "wechat app version not support");
                }
            }
        }
    }
}
