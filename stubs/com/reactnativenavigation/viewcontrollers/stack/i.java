// Stand-in for a react-native-navigation stack animator (obfuscated ...viewcontrollers.stack.i; an AAR): its container and view.
package com.reactnativenavigation.viewcontrollers.stack;

import android.view.View;
import android.view.ViewGroup;

public class i {
    public final ViewGroup a;
    public View b;

    public i(ViewGroup container, View view) {
        this.a = container;
        this.b = view;
    }
}
