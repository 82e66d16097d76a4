/* Stand-in for the WeChat OpenSDK constants: the stand-in's own numbers for the operations an answer is for. */
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;
    public static final int COMMAND_PAY_BY_WX = 3;
    public static final int COMMAND_LAUNCH_WX_MINIPROGRAM = 4;
    public static final int COMMAND_SUBSCRIBE_MESSAGE = 5;
    public static final int COMMAND_OPEN_CUSTOMER_SERVICE_CHAT = 6;
    public static final int COMMAND_OPEN_BUSINESS_VIEW = 7;
}
