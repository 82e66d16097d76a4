/* Stand-in for the WeChat OpenSDK request WXLaunchMiniProgram and its answer: only hold the fields. */
package com.tencent.mm.opensdk.modelbiz;

public final class WXLaunchMiniProgram {
    public static class Req extends com.tencent.mm.opensdk.modelbase.BaseReq {
        public String userName, path; public int miniprogramType;
    }

    public static class Resp extends com.tencent.mm.opensdk.modelbase.BaseResp {
        public String extMsg;

        @Override
        public int getType() { return com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM; }
    }
}
