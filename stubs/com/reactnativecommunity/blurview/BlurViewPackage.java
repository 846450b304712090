// Stand-in for @react-native-community/blur's React package (the library is not rebuilt: no modules).
package com.reactnativecommunity.blurview;

public class BlurViewPackage implements com.facebook.react.ReactPackage {
}
