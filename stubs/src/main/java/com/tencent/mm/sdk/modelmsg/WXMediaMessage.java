/* Stand-in for the old WeChat SDK's WXMediaMessage (not served): the message a share sends. */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;

    private final IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** What a message carries, e.g. a web page. */
    public interface IMediaObject {
    }
}
