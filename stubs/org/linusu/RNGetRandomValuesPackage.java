// Stand-in for react-native-get-random-values's React package (the library is not rebuilt: no modules).
package org.linusu;

public class RNGetRandomValuesPackage implements com.facebook.react.ReactPackage {
}
