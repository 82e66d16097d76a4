/* Stand-in for the WeChat OpenSDK pay answer: only its code and text; nothing is paid. */
package com.tencent.mm.opensdk.modelpay;

public class PayResp extends com.tencent.mm.opensdk.modelbase.BaseResp {
    @Override
    public int getType() { return com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_PAY_BY_WX; }
}
