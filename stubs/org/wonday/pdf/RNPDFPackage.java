// Stand-in for react-native-pdf's React package (the library is not rebuilt: no modules).
package org.wonday.pdf;

/**
 * This package registers no view manager, unlike react-native-pdf's own package, which returns an
 * RCTPdfManager from createViewManagers.
 */
public class RNPDFPackage implements com.facebook.react.ReactPackage {
}
