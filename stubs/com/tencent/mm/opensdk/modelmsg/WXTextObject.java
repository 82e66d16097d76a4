/* Stand-in for the WeChat OpenSDK media object WXTextObject: only holds the fields. */
package com.tencent.mm.opensdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
