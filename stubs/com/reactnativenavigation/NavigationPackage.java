// Stand-in for react-native-navigation's NavigationPackage (navigation is not rebuilt).
package com.reactnativenavigation;

import com.facebook.react.ReactPackage;

public class NavigationPackage implements ReactPackage {
}
