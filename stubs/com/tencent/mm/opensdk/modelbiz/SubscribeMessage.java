/* Stand-in for the WeChat OpenSDK request SubscribeMessage and its answer: only hold the fields. */
package com.tencent.mm.opensdk.modelbiz;

public final class SubscribeMessage {
    public static class Req extends com.tencent.mm.opensdk.modelbase.BaseReq {
        public String templateID, reserved; public int scene;
    }

    public static class Resp extends com.tencent.mm.opensdk.modelbase.BaseResp {
        @Override
        public int getType() { return com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE; }
    }
}
