/*
 * Receives WeChat's replies, turns each into a callback key and payload, and closes itself after
 * every request or reply. Pay replies leave as a package-local broadcast; all others go to
 * WxStore.answer with the key for their command type.
 */
package com.fj139.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lt.plugin.wx.Wx;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import wechat.WxStore;

/**
 * Where WeChat answers the app: the answer goes to the page call waiting for it in WxStore, and a
 * pay answer goes out as Wx.payRespAction.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = Wx.registerApi(this, WxStore.registeredAppId);
        // No api, or an intent the SDK cannot handle, means no onReq or onResp will come, so the
        // activity closes at once.
        if (api == null || !api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // errStr is the default payload; login, mini-program and business-view replies replace it
        // with their own field.
        String data = resp.errStr;
        String key;
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                // setPackage keeps the broadcast inside this app.
                sendBroadcast(new Intent(Wx.payRespAction).setPackage(getPackageName())
                        .putExtra("errCode", resp.errCode).putExtra("errStr", resp.errStr));
                finish();
                // Returning here skips WxStore.answer, so a pay reply reaches only broadcast
                // receivers.
                return;
            case ConstantsAPI.COMMAND_SENDAUTH:
                key = "cb_Login";
                // A login reply carries the auth code as its payload.
                data = ((SendAuth.Resp) resp).code;
                break;
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                key = "cb_LaunchMiniProgram";
                data = ((WXLaunchMiniProgram.Resp) resp).extMsg;
                break;
            case ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW:
                key = "cb_OpenBusinessView";
                data = ((WXOpenBusinessView.Resp) resp).extMsg;
                break;
            case ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE:
                key = "cb_SubscribeMsg";
                break;
            case ConstantsAPI.COMMAND_OPEN_CUSTOMER_SERVICE_CHAT:
                key = "cb_OpenCustomerServiceChat";
                break;
            default:
                // Every other type, share or not, answers cb_Share.
                key = "cb_Share";
        }
        WxStore.answer(key, resp.errCode, data);
        finish();
    }
}
