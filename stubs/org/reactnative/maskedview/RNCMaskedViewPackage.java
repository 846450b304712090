// Stand-in for @react-native-masked-view/masked-view's React package (the library is not rebuilt: no modules).
package org.reactnative.maskedview;

/**
 * This package registers no view manager, unlike the library's own package, which returns an
 * RNCMaskedViewManager from createViewManagers.
 */
public class RNCMaskedViewPackage implements com.facebook.react.ReactPackage {
}
