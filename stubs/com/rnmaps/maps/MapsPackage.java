// Stand-in for react-native-maps's React package (the library is not rebuilt: no modules).
package com.rnmaps.maps;

public class MapsPackage implements com.facebook.react.ReactPackage {
}
