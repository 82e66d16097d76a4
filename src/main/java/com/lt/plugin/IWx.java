/*
 * The plugin's calls for pay, login, mini programs, message subscription, sharing, customer
 * service chat and business views. Asynchronous calls answer through callbacks: LoginCallback for
 * login, mini-program and business-view calls, PluginCallback for pay, subscribe and customer
 * service, a ResultCallback for share; the install check and app id return directly.
 */
package com.lt.plugin;

import android.content.Context;

import business.OpenBusinessParams;
import callback.LoginCallback;
import com.lt.app.App;
import com.lt.plugin.wx.ShareParams;
import service.CustomerServiceParams;
import wechat.LaunchParams;
import wechat.PayParams;
import wechat.SubscribeParams;

public interface IWx {
    void pay(PayParams params, Context context, PluginCallback callback);

    void login(Context context, LoginCallback callback);

    void launchMiniProgram(LaunchParams params, Context context, LoginCallback callback);

    void subscribeMessage(SubscribeParams params, Context context, PluginCallback callback);

    boolean isWxInstalled(App context);

    void share(ShareParams params, Context context, ResultCallback<Integer, String> callback);

    String getAppId();

    void openCustomerServiceChat(CustomerServiceParams params, Context context, PluginCallback callback);

    void openBusinessView(OpenBusinessParams params, Context context, LoginCallback callback);
}
