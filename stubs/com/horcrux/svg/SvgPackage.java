// Stand-in for react-native-svg's React package (the library is not rebuilt: no modules).
package com.horcrux.svg;

public class SvgPackage implements com.facebook.react.ReactPackage {
}
