// Stand-in for React Native's ReactApplication (an Application that hosts React).
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();

    ReactHost getReactHost();
}
