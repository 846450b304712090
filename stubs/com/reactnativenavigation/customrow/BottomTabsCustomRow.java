// Stand-in for the navigation's custom bottom-tab row (a view): keeps its options.
package com.reactnativenavigation.customrow;

public class BottomTabsCustomRow {
    public BottomTabsCustomRowOptions options;

    public void a(BottomTabsCustomRowOptions options) {
        this.options = options;
    }
}
