// Stand-in for react-native-navigation's TitleBarReactView (an AAR): a plain view.
package com.reactnativenavigation.views.stack.topbar.titlebar;

import android.content.Context;
import android.view.View;

public class TitleBarReactView extends View {
    public TitleBarReactView(Context context) {
        super(context);
    }
}
