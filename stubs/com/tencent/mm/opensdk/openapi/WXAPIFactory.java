/*
 * Stand-in for the WeChat OpenSDK client factory. The client registers a non-empty app id, reports
 * WeChat installed when the package com.tencent.mm is installed (its versionCode is the supported
 * API), and takes a request when installed and registered, keeping it in sent. Nothing is paid,
 * signed in or shared.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public final class WXAPIFactory {
    public static final List<BaseReq> sent = new ArrayList<>();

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
        };
    }
}
