// Stand-in for Reanimated's native module (the animation engine, not rebuilt): records the UI batches and frame callbacks it is handed.
package com.swmansion.reanimated;

import com.facebook.react.uimanager.NativeViewHierarchyManager;

import java.util.ArrayList;
import java.util.List;

public class ReanimatedModule {
    public static int frames;
    public final List<ArrayList<?>> appliedBatches = new ArrayList<>();

    /** Applies one batch of queued UI operations to the view hierarchy (here: records it). */
    public static void a(ReanimatedModule module, ArrayList<?> operations, NativeViewHierarchyManager manager) {
        module.appliedBatches.add(operations);
    }

    /** A frame callback (here: counted). */
    public static void d() {
        frames++;
    }
}
