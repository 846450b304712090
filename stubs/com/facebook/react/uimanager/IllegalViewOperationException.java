// Stand-in for React Native's IllegalViewOperationException.
package com.facebook.react.uimanager;

/**
 * React Native's extends JSApplicationCausedNativeException, not RuntimeException directly.
 */
public class IllegalViewOperationException extends RuntimeException {
    public IllegalViewOperationException(String message) {
        super(message);
    }
}
