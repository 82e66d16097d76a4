/* Stand-in for the WeChat OpenSDK request WXOpenBusinessView and its answer: only hold the fields. */
package com.tencent.mm.opensdk.modelbiz;

public final class WXOpenBusinessView {
    public static class Req extends com.tencent.mm.opensdk.modelbase.BaseReq {
        public String businessType, query;
    }

    public static class Resp extends com.tencent.mm.opensdk.modelbase.BaseResp {
        public String extMsg;

        @Override
        public int getType() { return com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW; }
    }
}
