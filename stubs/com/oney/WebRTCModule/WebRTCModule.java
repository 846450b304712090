// Stand-in for react-native-webrtc's WebRTCModule (WebRTC): records the events sent and the calls made.
package com.oney.WebRTCModule;

import com.facebook.react.bridge.WritableMap;
import java.util.ArrayList;
import java.util.List;

public class WebRTCModule {
    public final List<String> events = new ArrayList<>();
    public final List<WritableMap> payloads = new ArrayList<>();

    public void sendEvent(String name, WritableMap payload) {
        events.add(name);
        payloads.add(payload);
    }

    public static void A(WebRTCModule module, String id) {
        module.events.add("A " + id);
    }

    public static void r(WebRTCModule module, String id) {
        module.events.add("r " + id);
    }
}
