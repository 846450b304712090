// Stand-in for react-native-linear-gradient's React package (the library is not rebuilt: no modules).
package com.rnlineargradient;

public class LinearGradientPackage implements com.facebook.react.ReactPackage {
}
