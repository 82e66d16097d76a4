/* Stand-in for the WeChat OpenSDK media object WXMusicObject: only holds the fields. */
package com.tencent.mm.opensdk.modelmsg;

public class WXMusicObject implements WXMediaMessage.IMediaObject {
    public String musicUrl, musicLowBandUrl, musicDataUrl, musicLowBandDataUrl, songAlbumUrl, songLyric;
}
