// Plain stand-in for the TRTC real-time voice/video SDK (com.tencent.trtc, com.tencent.rtmp.ui,
// com.tencent.liteav.beauty): not the real SDK, which needs native libraries this host lacks; only
// the members this app calls, written from the app's calls.
package com.tencent.trtc;

public class TRTCCloudDef {

    /** What enterRoom needs: the app id, the user, the user's signature and the room. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
    }

    /** Video encoder settings. */
    public static class TRTCVideoEncParam {
        public int videoResolution;
        public int videoResolutionMode;
        public int videoFps;
        public int videoBitrate;
    }
}
