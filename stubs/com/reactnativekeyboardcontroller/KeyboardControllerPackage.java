// Stand-in for react-native-keyboard-controller's React package (the library is not rebuilt: no modules).
package com.reactnativekeyboardcontroller;

public class KeyboardControllerPackage implements com.facebook.react.ReactPackage {
}
