// Plain stand-in for the TRTC real-time voice/video SDK (com.tencent.trtc, com.tencent.rtmp.ui,
// com.tencent.liteav.beauty): not the real SDK, which needs native libraries this host lacks; only
// the members this app calls, written from the app's calls.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view a local or remote video is shown in (the stand-in renders no video). */
public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
