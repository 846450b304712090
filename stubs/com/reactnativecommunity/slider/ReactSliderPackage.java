// Stand-in for @react-native-community/slider's React package (the library is not rebuilt: no modules).
package com.reactnativecommunity.slider;

public class ReactSliderPackage implements com.facebook.react.ReactPackage {
}
