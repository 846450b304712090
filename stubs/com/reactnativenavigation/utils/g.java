// Stand-in for react-native-navigation's Functions.Func1 (obfuscated com.reactnativenavigation.utils.g; an AAR).
package com.reactnativenavigation.utils;

public interface g {
    void a(Object value);
}
