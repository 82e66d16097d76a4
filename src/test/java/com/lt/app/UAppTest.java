/*
 * Drives the UApp plugin by sending JSON messages through the shared call helper and checks the
 * analytics side. Starting the activity must have initialised UMConfigure with the local app key
 * and channel. onEvent must record a name and its data in MobclickAgent.events, with the values
 * turned into strings. Replies come back as ltReply("cb", code, text) JavaScript strings, with
 * code 1 when the name is missing and 0 on success.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import org.junit.Test;

public class UAppTest extends AppTestBase {
    /**
     * params is spliced in as raw text, so callers must pass it already written as JSON.
     */
    static String u(WebActivity a, String action, String params) {
        return call(a, "{\"plugin\":\"UApp\",\"action\":\"" + action + "\",\"params\":" + params + "}");
    }

    @Test
    public void initAtStartAndPageEvents() {
        WebActivity a = start();
        assertTrue(UMConfigure.initialized);
        assertEquals("local-appkey", UMConfigure.appKey);
        assertEquals("local", UMConfigure.channel);

        assertEquals("window.ltReply&&ltReply(\"cb\",1,\"缺少 name 参数\")", u(a, "onEvent", "{}"));
        u(a, "onEvent", "{\"name\":\"buy\",\"data\":{\"count\":3}}");
        Object[] last = MobclickAgent.events.get(MobclickAgent.events.size() - 1);
        assertEquals("buy", last[0]);
        assertEquals("3", ((Map) last[1]).get("count"));
        u(a, "onEvent", "{\"name\":\"open\"}");
        assertEquals(null, MobclickAgent.events.get(MobclickAgent.events.size() - 1)[1]);

        assertEquals("window.ltReply&&ltReply(\"cb\",0,\"{\\\"channel\\\":\\\"local\\\"}\")", u(a, "getChannel", "{}"));
        assertTrue(u(a, "getDeviceInfo", "{}").contains("device_id"));
    }
}
