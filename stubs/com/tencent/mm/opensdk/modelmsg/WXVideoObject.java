/* Stand-in for the WeChat OpenSDK media object WXVideoObject: only holds the fields. */
package com.tencent.mm.opensdk.modelmsg;

public class WXVideoObject implements WXMediaMessage.IMediaObject {
    public String videoUrl, videoLowBandUrl;
}
