/* Stand-in for the WeChat OpenSDK media object WXMiniProgramObject: only holds the fields. */
package com.tencent.mm.opensdk.modelmsg;

public class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl, userName, path; public int miniprogramType; public boolean withShareTicket;
}
