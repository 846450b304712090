// Stand-in for react-native-video's React package (the library is not rebuilt: no modules).
package com.brentvatne.react;

/**
 * Gives no view managers, unlike react-native-video's package, which registers its video view
 * manager.
 */
public class ReactVideoPackage implements com.facebook.react.ReactPackage {
}
