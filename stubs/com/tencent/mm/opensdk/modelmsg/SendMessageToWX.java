/* Stand-in for the WeChat OpenSDK share request (a message and the scene it goes to) and its answer. */
package com.tencent.mm.opensdk.modelmsg;

public final class SendMessageToWX {
    public static class Req extends com.tencent.mm.opensdk.modelbase.BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;
        public WXMediaMessage message;
        public int scene;
    }

    public static class Resp extends com.tencent.mm.opensdk.modelbase.BaseResp {
        @Override
        public int getType() { return com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX; }
    }
}
