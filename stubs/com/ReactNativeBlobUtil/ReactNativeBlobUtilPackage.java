// Stand-in for react-native-blob-util's React package (the library is not rebuilt: no modules).
package com.ReactNativeBlobUtil;

public class ReactNativeBlobUtilPackage implements com.facebook.react.ReactPackage {
}
