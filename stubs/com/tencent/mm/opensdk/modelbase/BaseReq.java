/* Stand-in for the WeChat OpenSDK request base: a request the client takes; nothing is sent anywhere. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
