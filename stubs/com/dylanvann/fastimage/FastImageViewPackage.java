// Stand-in for react-native-fast-image's React package (the library is not rebuilt: no modules).
package com.dylanvann.fastimage;

/**
 * Gives no view managers or modules, unlike react-native-fast-image's package, which registers its
 * image view manager.
 */
public class FastImageViewPackage implements com.facebook.react.ReactPackage {
}
