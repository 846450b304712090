// Stand-in for React Native's Event (obfuscated com.facebook.react.uimanager.events.d; an AAR).
package com.facebook.react.uimanager.events;

public abstract class d {
    public final int surfaceId;
    public final int viewTag;

    protected d(int surfaceId, int viewTag) {
        this.surfaceId = surfaceId;
        this.viewTag = viewTag;
    }
}
