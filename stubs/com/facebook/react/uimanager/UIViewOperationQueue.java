// Stand-in for React Native's UIViewOperationQueue: runs UI blocks on the UI thread.
package com.facebook.react.uimanager;

import android.os.Handler;
import android.os.Looper;

public class UIViewOperationQueue {
    private final NativeViewHierarchyManager mNativeViewHierarchyManager;

    public UIViewOperationQueue(NativeViewHierarchyManager nativeViewHierarchyManager) {
        mNativeViewHierarchyManager = nativeViewHierarchyManager;
    }

    public void enqueueUIBlock(UIBlock block) {
        // Posted now; React Native's waits for the next batch.
        new Handler(Looper.getMainLooper()).post(() -> block.execute(mNativeViewHierarchyManager));
    }
}
