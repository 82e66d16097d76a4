/* Stand-in for the WeChat OpenSDK answer base: WeChat's code and text for one operation. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    /** The operation answered, one of ConstantsAPI's COMMAND_ numbers. */
    public abstract int getType();
}
