// Stand-in for react-native-haptic-feedback's React package (the library is not rebuilt: no modules).
package com.mkuczera;

public class RNReactNativeHapticFeedbackPackage implements com.facebook.react.ReactPackage {
}
