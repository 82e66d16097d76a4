/* Stand-in for the WeChat OpenSDK request WXOpenCustomerServiceChat: only holds the fields. */
package com.tencent.mm.opensdk.modelbiz;

public final class WXOpenCustomerServiceChat {
    public static class Req extends com.tencent.mm.opensdk.modelbase.BaseReq {
        public String corpId, url;
    }
}
