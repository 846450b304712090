// Stand-in for React Native's ReactHostImpl: starts the host's instance and hands the activity's lifecycle and
// results to its context.
package com.facebook.react.runtime;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactContext;

public class ReactHostImpl implements ReactHost {
    private final ReactNativeHost mReactNativeHost;
    private volatile ReactInstance mReactInstance;

    public ReactHostImpl(ReactNativeHost reactNativeHost) {
        mReactNativeHost = reactNativeHost;
    }

    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void start() {
        // The instance is fetched as soon as the ReactNativeHost's manager has been asked to
        // create it; React Native's ReactHostImpl returns a task that completes once started.
        mReactNativeHost.getReactInstanceManager().createReactContextInBackground();
        mReactInstance = mReactNativeHost.getReactInstanceManager().getReactInstance();
    }

    @Override
    public ReactContext getCurrentReactContext() {
        return mReactInstance == null ? null : mReactInstance.getReactContext();
    }

    @Override
    public void onHostResume(Activity activity) {
        ReactContext context = getCurrentReactContext();
        if (context != null) {
            context.onHostResume(activity);
        }
    }

    @Override
    public void onHostPause(Activity activity) {
        ReactContext context = getCurrentReactContext();
        if (context != null) {
            context.onHostPause();
        }
    }

    @Override
    public void onHostDestroy(Activity activity) {
        ReactContext context = getCurrentReactContext();
        if (context != null) {
            context.onHostDestroy();
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ReactContext context = getCurrentReactContext();
        if (context != null) {
            context.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
