// Stand-in for a react-native-maps event (obfuscated com.rnmaps.fabric.event.g; an AAR): keeps its payload.
package com.rnmaps.fabric.event;

import com.facebook.react.bridge.WritableMap;

public final class g extends com.facebook.react.uimanager.events.d {
    public final WritableMap payload;

    public g(int surfaceId, int viewTag, WritableMap payload) {
        super(surfaceId, viewTag);
        this.payload = payload;
    }
}
