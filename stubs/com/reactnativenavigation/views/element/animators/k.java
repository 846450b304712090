// Stand-in for a react-native-navigation element animator (obfuscated ...animators.k): its animated view.
package com.reactnativenavigation.views.element.animators;

import android.view.View;

public class k {
    public final View b;

    public k(View view) {
        this.b = view;
    }
}
