/* Stand-in for the WeChat OpenSDK media object WXImageObject: only holds the fields. */
package com.tencent.mm.opensdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public String imagePath; public byte[] imageData;
}
