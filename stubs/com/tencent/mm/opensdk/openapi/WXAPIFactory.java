/*
 * Stand-in for the WeChat OpenSDK client factory. The client registers a non-empty app id, reports
 * WeChat installed when the package com.tencent.mm is installed (its versionCode is the supported
 * API), and takes a request when installed and registered, keeping it in sent. handleIntent turns
 * an answer intent (extras: "type", a ConstantsAPI number, and the answer's fields by name, such as
 * "errCode", "errStr" and "code") into that answer for the handler. Nothing is paid, signed in or
 * shared.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;

public final class WXAPIFactory {
    public static final List<BaseReq> sent = new ArrayList<>();

    /** An empty answer to the operation, or null for a number that ConstantsAPI does not name. */
    static BaseResp answer(int type) {
        switch (type) {
            case ConstantsAPI.COMMAND_SENDAUTH: return new SendAuth.Resp();
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: return new SendMessageToWX.Resp();
            case ConstantsAPI.COMMAND_PAY_BY_WX: return new PayResp();
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM: return new WXLaunchMiniProgram.Resp();
            case ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE: return new SubscribeMessage.Resp();
            case ConstantsAPI.COMMAND_OPEN_CUSTOMER_SERVICE_CHAT: return new WXOpenCustomerServiceChat.Resp();
            case ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW: return new WXOpenBusinessView.Resp();
            default: return null;
        }
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            String registered;

            public boolean registerApp(String id) {
                registered = TextUtils.isEmpty(id) ? null : id;
                return registered != null;
            }

            public void unregisterApp() { registered = null; }

            PackageInfo wechat() {
                try {
                    return context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                } catch (Exception e) {
                    return null;
                }
            }

            public boolean isWXAppInstalled() { return wechat() != null; }

            public int getWXAppSupportAPI() {
                PackageInfo info = wechat();
                return info == null ? 0 : info.versionCode;
            }

            public boolean sendReq(BaseReq req) {
                if (registered == null || !isWXAppInstalled()) return false;
                sent.add(req);
                return true;
            }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                BaseResp resp = answer(intent.getIntExtra("type", 0));
                if (resp == null) return false;
                try {
                    for (Field f : resp.getClass().getFields()) {
                        if (intent.hasExtra(f.getName())) f.set(resp, intent.getExtras().get(f.getName()));
                    }
                } catch (ReflectiveOperationException | IllegalArgumentException e) {
                    return false;
                }
                handler.onResp(resp);
                return true;
            }
        };
    }
}
