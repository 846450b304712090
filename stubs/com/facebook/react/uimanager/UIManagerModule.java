// Stand-in for React Native's UIManagerModule, the core module every instance has.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class UIManagerModule extends ReactContextBaseJavaModule {
    private final UIImplementation mUIImplementation;

    public UIManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mUIImplementation = new UIImplementation(new UIViewOperationQueue(new NativeViewHierarchyManager(reactContext)));
    }

    @Override
    public String getName() {
        return "UIManager";
    }

    public UIImplementation getUIImplementation() {
        return mUIImplementation;
    }

    public void addUIBlock(UIBlock block) {
        mUIImplementation.addUIBlock(block);
    }
}
