// Stand-in for React Native's UIBlock (work run on the UI thread with the view hierarchy).
package com.facebook.react.uimanager;

public interface UIBlock {
    void execute(NativeViewHierarchyManager nativeViewHierarchyManager);
}
