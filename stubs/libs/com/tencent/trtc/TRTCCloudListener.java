// Plain stand-in for the TRTC real-time voice/video SDK (com.tencent.trtc, com.tencent.rtmp.ui,
// com.tencent.liteav.beauty): not the real SDK, which needs native libraries this host lacks; only
// the members this app calls, written from the app's calls.
package com.tencent.trtc;

import android.os.Bundle;

/** Room events; every method does nothing unless overridden. */
public abstract class TRTCCloudListener {
    /** result &gt; 0: entered after that many milliseconds; &lt; 0: failed with that code. */
    public void onEnterRoom(long result) {
    }

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }
}
