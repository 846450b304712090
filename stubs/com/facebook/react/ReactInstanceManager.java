// Stand-in for React Native's ReactInstanceManager: builds the React instance of a ReactNativeHost from its
// packages (no JS runs: the JS engine is not rebuilt).
package com.facebook.react;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.runtime.ReactInstance;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final ReactNativeHost mHost;
    private volatile ReactInstance mReactInstance;

    ReactInstanceManager(ReactNativeHost host) {
        mHost = host;
    }

    /** Builds the instance once: the context, made current, then every package's native modules and view managers. */
    public synchronized void createReactContextInBackground() {
        // Runs on the calling thread, and a repeat call is ignored; React Native builds the
        // context on a background thread and loads the JS bundle.
        if (mReactInstance == null) {
            mHost.getJavaScriptExecutorFactory();
            mHost.getJSMainModuleName();
            List<ReactPackage> packages = new ArrayList<>(mHost.getPackages());
            mReactInstance = new ReactInstance(mHost.getApplication(), packages);
            mReactInstance.createModules();
        }
    }

    public ReactInstance getReactInstance() {
        return mReactInstance;
    }

    public ReactContext getCurrentReactContext() {
        return mReactInstance == null ? null : mReactInstance.getReactContext();
    }

    public List<ReactPackage> getPackages() {
        return mReactInstance == null ? new ArrayList<>() : mReactInstance.getPackages();
    }

    public List<String> getViewManagerNames() {
        return mReactInstance == null ? new ArrayList<>() : new ArrayList<>(mReactInstance.getViewManagers().keySet());
    }
}
