// Stand-in for React Native's EventDispatcher (an engine part).
package com.facebook.react.uimanager.events;

public interface EventDispatcher {
    void h(d event);
}
