/* Stand-in for the WeChat OpenSDK request WXLaunchMiniProgram: only holds the fields. */
package com.tencent.mm.opensdk.modelbiz;

public final class WXLaunchMiniProgram {
    public static class Req extends com.tencent.mm.opensdk.modelbase.BaseReq {
        public String userName, path; public int miniprogramType;
    }
}
