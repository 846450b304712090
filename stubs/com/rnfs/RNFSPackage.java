// Stand-in for react-native-fs's React package (the library is not rebuilt: no modules).
package com.rnfs;

public class RNFSPackage implements com.facebook.react.ReactPackage {
}
