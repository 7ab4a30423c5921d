// Plain stand-in for the TRTC real-time voice/video SDK (com.tencent.trtc, com.tencent.rtmp.ui,
// com.tencent.liteav.beauty): not the real SDK, which needs native libraries this host lacks; only
// the members this app calls, written from the app's calls.
package com.tencent.liteav.beauty;

/** Beauty filter settings of the local video. */
public interface TXBeautyManager {
    void setBeautyStyle(int beautyStyle);

    void setBeautyLevel(float beautyLevel);

    void setWhitenessLevel(float whitenessLevel);
}
