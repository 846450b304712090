// Stand-in for React Native's NativeViewHierarchyManager: resolves a JS view tag to its native view. React gives
// each view its tag as id, so the view is looked up by id in the current activity's window.
package com.facebook.react.uimanager;

import android.app.Activity;
import android.view.View;

import com.facebook.react.bridge.ReactContext;

public class NativeViewHierarchyManager {
    private final ReactContext mReactContext;

    public NativeViewHierarchyManager(ReactContext reactContext) {
        mReactContext = reactContext;
    }

    public View resolveView(int tag) {
        Activity activity = mReactContext.getCurrentActivity();
        // Searches only the current activity's window; React Native's reads its own tag-to-view
        // table.
        View view = activity == null || tag <= 0 ? null : activity.getWindow().getDecorView().findViewById(tag);
        if (view == null) {
            throw new IllegalViewOperationException("Trying to resolve view with tag " + tag + " which doesn't exist");
        }
        return view;
    }
}
