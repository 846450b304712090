// Stand-in for a react-native-maps event (obfuscated com.rnmaps.fabric.event.z; an AAR): keeps its payload.
package com.rnmaps.fabric.event;

import com.facebook.react.bridge.WritableMap;

public final class z extends com.facebook.react.uimanager.events.d {
    public final WritableMap payload;

    public z(int surfaceId, int viewTag, WritableMap payload) {
        super(surfaceId, viewTag);
        this.payload = payload;
    }
}
