/* Stand-in for the WeChat OpenSDK request WXOpenBusinessView: only holds the fields. */
package com.tencent.mm.opensdk.modelbiz;

public final class WXOpenBusinessView {
    public static class Req extends com.tencent.mm.opensdk.modelbase.BaseReq {
        public String businessType, query;
    }
}
