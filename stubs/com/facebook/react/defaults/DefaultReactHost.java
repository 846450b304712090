// Stand-in for React Native's DefaultReactHost: one ReactHost per ReactNativeHost.
package com.facebook.react.defaults;

import android.content.Context;

import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.runtime.ReactHostImpl;

public class DefaultReactHost {
    private static ReactHostImpl reactHost;

    public static synchronized ReactHost getDefaultReactHost(Context context, ReactNativeHost reactNativeHost) {
        // This stub builds a new host whenever a different ReactNativeHost is passed, where React
        // Native keeps the first host it builds.
        if (reactHost == null || reactHost.getReactNativeHost() != reactNativeHost) {
            reactHost = new ReactHostImpl(reactNativeHost);
        }
        return reactHost;
    }
}
