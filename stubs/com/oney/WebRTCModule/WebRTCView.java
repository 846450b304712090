// Stand-in for react-native-webrtc's WebRTCView (a renderer): its tag and surface view.
package com.oney.WebRTCModule;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class WebRTCView extends FrameLayout {
    public static final String o = "WebRTCView";
    public final View k;

    public WebRTCView(Context context) {
        super(context);
        k = new View(context);
    }
}
