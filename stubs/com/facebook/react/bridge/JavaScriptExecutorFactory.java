// Stand-in for React Native's JavaScriptExecutorFactory (the JS engine's factory).
package com.facebook.react.bridge;

public interface JavaScriptExecutorFactory {
}
