// Stand-in for @react-native-firebase/app's React package (the library is not rebuilt: no modules).
package io.invertase.firebase.app;

public class ReactNativeFirebaseAppPackage implements com.facebook.react.ReactPackage {
}
