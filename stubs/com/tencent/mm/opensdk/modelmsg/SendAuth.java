/* Stand-in for the WeChat OpenSDK sign-in request and answer: only hold the fields; nobody is signed in. */
package com.tencent.mm.opensdk.modelmsg;

public final class SendAuth {
    public static class Req extends com.tencent.mm.opensdk.modelbase.BaseReq {
        public String scope, state;
    }

    public static class Resp extends com.tencent.mm.opensdk.modelbase.BaseResp {
        public String code;

        @Override
        public int getType() { return com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_SENDAUTH; }
    }
}
