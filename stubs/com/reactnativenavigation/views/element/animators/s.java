// Stand-in for a react-native-navigation text animator (obfuscated ...animators.s).
package com.reactnativenavigation.views.element.animators;

import android.view.View;

public class s extends k {
    public s(View view) {
        super(view);
    }
}
