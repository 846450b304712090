// Stand-in for React Native's FabricEventDispatcher (obfuscated ...events.j; an AAR): its batch listeners.
package com.facebook.react.uimanager.events;

import java.util.concurrent.CopyOnWriteArrayList;

public class j {
    public boolean f;
    public final CopyOnWriteArrayList<BatchEventDispatchedListener> d = new CopyOnWriteArrayList<>();

    public interface BatchEventDispatchedListener {
        void onBatchEventDispatched();
    }
}
