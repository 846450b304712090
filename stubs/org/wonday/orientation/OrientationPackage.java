// Stand-in for react-native-orientation-locker's React package (the library is not rebuilt: no modules).
package org.wonday.orientation;

public class OrientationPackage implements com.facebook.react.ReactPackage {
}
