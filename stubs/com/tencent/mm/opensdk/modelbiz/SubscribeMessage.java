/* Stand-in for the WeChat OpenSDK request SubscribeMessage: only holds the fields. */
package com.tencent.mm.opensdk.modelbiz;

public final class SubscribeMessage {
    public static class Req extends com.tencent.mm.opensdk.modelbase.BaseReq {
        public String templateID, reserved; public int scene;
    }
}
