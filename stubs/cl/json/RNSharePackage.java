// Stand-in for react-native-share's React package (the library is not rebuilt: no modules).
package cl.json;

public class RNSharePackage implements com.facebook.react.ReactPackage {
}
