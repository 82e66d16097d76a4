/* Stand-in for the WeChat OpenSDK share request: a message and the scene it goes to. */
package com.tencent.mm.opensdk.modelmsg;

public final class SendMessageToWX {
    public static class Req extends com.tencent.mm.opensdk.modelbase.BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;
        public WXMediaMessage message;
        public int scene;
    }
}
