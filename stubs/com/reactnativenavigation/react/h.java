// Stand-in for react-native-navigation's CommandListener (obfuscated com.reactnativenavigation.react.h).
package com.reactnativenavigation.react;

public interface h {
    void onSuccess(Object id);
}
