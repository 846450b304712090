// Stand-in for react-native-signature-capture's React package (the library is not rebuilt: no modules).
package com.rssignaturecapture;

public class RSSignatureCapturePackage implements com.facebook.react.ReactPackage {
}
