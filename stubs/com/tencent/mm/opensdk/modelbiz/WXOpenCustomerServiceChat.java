/* Stand-in for the WeChat OpenSDK request WXOpenCustomerServiceChat and its answer: only hold the fields. */
package com.tencent.mm.opensdk.modelbiz;

public final class WXOpenCustomerServiceChat {
    public static class Req extends com.tencent.mm.opensdk.modelbase.BaseReq {
        public String corpId, url;
    }

    public static class Resp extends com.tencent.mm.opensdk.modelbase.BaseResp {
        @Override
        public int getType() { return com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_OPEN_CUSTOMER_SERVICE_CHAT; }
    }
}
