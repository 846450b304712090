// Stand-in for @react-native-camera-roll/camera-roll's React package (the library is not rebuilt: no modules).
package com.reactnativecommunity.cameraroll;

public class CameraRollPackage implements com.facebook.react.ReactPackage {
}
