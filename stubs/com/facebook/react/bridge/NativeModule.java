// Stand-in for React Native's NativeModule (com.facebook.react.bridge).
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();

    default void initialize() {
    }

    default void invalidate() {
    }
}
