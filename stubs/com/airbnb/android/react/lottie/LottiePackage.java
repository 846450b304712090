// Stand-in for lottie-react-native's React package (the library is not rebuilt: no modules).
package com.airbnb.android.react.lottie;

public class LottiePackage implements com.facebook.react.ReactPackage {
}
