/* Stand-in for the WeChat OpenSDK media object WXWebpageObject: only holds the fields. */
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
