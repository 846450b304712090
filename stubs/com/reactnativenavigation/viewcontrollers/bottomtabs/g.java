// Stand-in for react-native-navigation's BottomTabsPresenter (obfuscated ...bottomtabs.g): its activity.
package com.reactnativenavigation.viewcontrollers.bottomtabs;

import android.app.Activity;

public class g {
    public final Activity g_3;

    public g(Activity activity) {
        this.g_3 = activity;
    }
}
