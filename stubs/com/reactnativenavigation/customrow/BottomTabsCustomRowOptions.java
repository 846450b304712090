// Stand-in for the navigation's custom bottom-tab row options.
package com.reactnativenavigation.customrow;

public class BottomTabsCustomRowOptions {
}
