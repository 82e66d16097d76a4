/*
 * Bridges the Umeng analytics SDK into the plugin host. At application start it reads the app key
 * and channel from string resources and initializes the SDK with them. It then serves three
 * actions called with JSON parameters: reporting a custom event, returning the channel, and
 * returning device identifiers. Each action answers through PluginResponse, with code 0 on
 * success.
 */
package com.lt.plugin.uapp;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.fj139.R;
import com.lt.plugin.IPluginApplicationInit;
import com.lt.plugin.PluginContext;
import com.lt.plugin.PluginResponse;
import com.lt.plugin.ReplyCallback;
import com.lt.plugin.Tools;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 友盟统计
 */
public class UApp implements IPluginApplicationInit {
    /**
     * 初始化友盟
     */
    @Override
    public final void init(Application application) {
        String appKey = application.getString(R.string.p_u_appkey);
        String channel = application.getString(R.string.p_u_channel);

        // preInit and init receive the same key and channel, because both are read once from
        // resources just above.
        UMConfigure.preInit(application, appKey, channel);

        UMConfigure.init(application,
                appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");

        UMConfigure.setLogEnabled(false);
        MobclickAgent.setCatchUncaughtExceptions(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 上报自定义事件
     */
    public void onEvent(JSONObject param, PluginContext pluginContext, ReplyCallback replyCallback) {
        String name = param.optString("name");
        // optString yields an empty string when "name" is absent, so both a missing and an empty
        // name reply with code 1 and report nothing.
        if (TextUtils.isEmpty(name)) {
            PluginResponse.send(1, "缺少 name 参数", replyCallback, false);
            return;
        }
        JSONObject data = param.optJSONObject("data");
        // A missing or empty data object reports a bare event. Otherwise each value is turned into
        // a string with optString, so {"count":3,"ok":true} becomes the map count->"3",
        // ok->"true".
        if (data == null || data.length() == 0) {
            MobclickAgent.onEvent(pluginContext, name);
        } else {
            HashMap<String, String> map = new HashMap<>(data.length());
            for (Iterator<String> it = data.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, data.optString(key, ""));
            }
            MobclickAgent.onEvent(pluginContext, name, map);
        }
        // Success is sent right after handing the event to the SDK; it does not wait for an
        // upload.
        PluginResponse.send(0, "", replyCallback, false);
    }

    /**
     * 获取渠道号
     */
    public void getChannel(JSONObject param, PluginContext pluginContext, ReplyCallback replyCallback) {
        HashMap<String, String> map = new HashMap<>(1);
        // The channel comes from the same resource that init used, so it matches what the SDK was
        // configured with.
        map.put("channel",pluginContext.getString(R.string.p_u_channel));
        PluginResponse.send(0, Tools.toJson(map), replyCallback, false);
    }

    /**
     * 获取 deviceId 与 mac
     */
    public void getDeviceInfo(JSONObject param, PluginContext pluginContext, ReplyCallback replyCallback) {
        HashMap<String, String> res = new HashMap<>(2);
        try {
            // A null context still replies with code 0 and an empty JSON map. If an exception is
            // thrown, the keys already added stay in the reply, for example device_id without mac.
            if (pluginContext != null) {
                res.put("device_id", DeviceConfig.getDeviceIdForGeneral(pluginContext));
                res.put("mac", DeviceConfig.getMac(pluginContext));
            }
        } catch (Exception e) {
            Log.d("YM/友盟", "获取失败");
            e.printStackTrace();
        }
        PluginResponse.send(0, Tools.toJson(res), replyCallback, false);
    }
}
