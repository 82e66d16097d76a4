/*
 * Exercises the Wx plugin with JSON messages sent through the shared call helper, faking WeChat as
 * an installed package with a chosen version code. Requests that reach the SDK are read back from
 * WXAPIFactory.sent, newest last. Pending page callbacks are read from WxStore.callbacks. WeChat's
 * answers are replayed by launching the app's entry activities with the answer in intent extras.
 * The page's reply is then taken as the last JavaScript the WebView evaluated.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.fj139.wxapi.WXEntryActivity;
import com.fj139.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import wechat.WxStore;

public class WxTest extends AppTestBase {
    static String wx(WebActivity a, String action, String params) {
        return call(a, "{\"plugin\":\"Wx\",\"action\":\"" + action + "\",\"params\":" + params + "}");
    }

    /**
     * Registers com.tencent.mm with the shadow package manager so the plugin sees WeChat as
     * installed. version becomes the versionCode, and these tests keep it at 1.
     */
    static void installWeChat(WebActivity a, int version) {
        PackageInfo p = new PackageInfo();
        p.packageName = "com.tencent.mm";
        p.versionCode = version;
        shadowOf(a.getPackageManager()).installPackage(p);
    }

    @Test
    public void answersNotInstalledWithoutWeChat() {
        WebActivity a = start();
        // Without the package, login fails with code 100, while isWxInstalled succeeds with the
        // text false.
        assertEquals("window.ltReply&&ltReply(\"cb\",100,\"WeChat is not installed\")", wx(a, "login", "{}"));
        assertEquals("window.ltReply&&ltReply(\"cb\",0,\"false\")", wx(a, "isWxInstalled", "{}"));
    }

    @Test
    public void sendsPayAndShareRequestsWhenInstalled() throws Exception {
        WebActivity a = start();
        installWeChat(a, 1);
        wx(a, "pay", "{\"appId\":\"wxpay\",\"prepayId\":\"p1\",\"sign\":\"s\"}");
        // The newest sent request is the pay request, carrying the prepayId and extData wxPay. A
        // cb_Pay entry then waits in WxStore.callbacks for WeChat's answer.
        PayReq pay = (PayReq) WXAPIFactory.sent.get(WXAPIFactory.sent.size() - 1);
        assertEquals("p1", pay.prepayId);
        assertEquals("wxPay", pay.extData);
        assertTrue(WxStore.callbacks.containsKey("cb_Pay"));
        // getAppId replies with the appId that the last pay call carried.
        assertEquals("window.ltReply&&ltReply(\"cb\",0,\"wxpay\")", wx(a, "getAppId", "{}"));

        wx(a, "share", "{\"timeline\":true,\"title\":\"T\",\"content\":{\"kind\":\"Webpage\",\"url\":\"https://example.test/\"}}");
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sent.get(WXAPIFactory.sent.size() - 1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("T", req.message.title);
        assertEquals("https://example.test/", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        // A MiniProgram share that asks for the timeline still goes to the chat session scene.
        wx(a, "share", "{\"timeline\":true,\"content\":{\"kind\":\"MiniProgram\",\"type\":2,\"userName\":\"gh_1\"}}");
        req = (SendMessageToWX.Req) WXAPIFactory.sent.get(WXAPIFactory.sent.size() - 1);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);

        // With versionCode 1, the installed WeChat counts as too old for openBusinessView, which
        // replies with code 200.
        assertEquals("window.ltReply&&ltReply(\"cb\",200,\"wechat app version not support\")",
                wx(a, "openBusinessView", "{\"businessType\":\"b\"}"));

        // Comparing the count before and after checks that the customer service chat sent exactly
        // one request.
        int before = WXAPIFactory.sent.size();
        wx(a, "openCustomerServiceChat", "{\"corpId\":\"c1\"}");
        assertEquals(before + 1, WXAPIFactory.sent.size());
    }

    /** WeChat answers as it does: by starting the app's entry activity with the answer. */
    static String answer(WebActivity a, Class<? extends Activity> entry, Intent answer) {
        // setClass aims the answer intent at the entry activity, and setup() runs its create
        // sequence. idle(0) from the base class runs before the last evaluated JavaScript is read
        // as the page's reply.
        Robolectric.buildActivity(entry, answer.setClass(a, entry)).setup();
        idle(0);
        return web(a).getLastEvaluatedJavascript();
    }

    @Test
    public void weChatAnswersReachThePage() {
        WebActivity a = start();
        installWeChat(a, 1);
        // Each answer is replayed right after its request, so each reply belongs to the call just
        // made. A pay answer with errCode 0 gives code 0 and empty text.
        wx(a, "pay", "{\"appId\":\"wxpay\",\"prepayId\":\"p1\"}");
        assertEquals("window.ltReply&&ltReply(\"cb\",0,\"\")", answer(a, WXPayEntryActivity.class,
                new Intent().putExtra("type", ConstantsAPI.COMMAND_PAY_BY_WX).putExtra("errCode", 0)));

        // A successful login answer's code extra becomes the reply text, here c0de.
        wx(a, "login", "{}");
        assertEquals("window.ltReply&&ltReply(\"cb\",0,\"c0de\")", answer(a, WXEntryActivity.class,
                new Intent().putExtra("type", ConstantsAPI.COMMAND_SENDAUTH).putExtra("errCode", 0).putExtra("code", "c0de")));

        // errCode -2 is passed through as the reply code, with empty text.
        wx(a, "login", "{}");
        assertEquals("window.ltReply&&ltReply(\"cb\",-2,\"\")", answer(a, WXEntryActivity.class,
                new Intent().putExtra("type", ConstantsAPI.COMMAND_SENDAUTH).putExtra("errCode", -2)));
        // Once answered, both pending callbacks have been taken out of WxStore.
        assertTrue(!WxStore.callbacks.containsKey("cb_Login") && !WxStore.callbacks.containsKey("cb_Pay"));
    }
}
