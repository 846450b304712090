// Stand-in for React Native's ReactChoreographer (an engine part): records its frame callbacks.
package com.facebook.react.modules.core;

public class ReactChoreographer {
    public final Object b = new Object();
    public int frames;

    public void c() {
        frames++;
    }
}
