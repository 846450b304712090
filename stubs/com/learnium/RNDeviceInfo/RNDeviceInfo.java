// Stand-in for react-native-device-info's React package (the library is not rebuilt: no modules).
package com.learnium.RNDeviceInfo;

public class RNDeviceInfo implements com.facebook.react.ReactPackage {
}
