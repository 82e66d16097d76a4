/* Stand-in for the WeChat OpenSDK sign-in request: only holds the fields; nobody is signed in. */
package com.tencent.mm.opensdk.modelmsg;

public final class SendAuth {
    public static class Req extends com.tencent.mm.opensdk.modelbase.BaseReq {
        public String scope, state;
    }
}
