// Stand-in for react-native-gesture-handler's React package (the library is not rebuilt: no modules).
package com.swmansion.gesturehandler;

public class RNGestureHandlerPackage implements com.facebook.react.ReactPackage {
}
