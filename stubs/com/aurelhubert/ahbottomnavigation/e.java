// Stand-in for AHBottomNavigation's item (obfuscated com.aurelhubert.ahbottomnavigation.e).
package com.aurelhubert.ahbottomnavigation;

import android.graphics.drawable.Drawable;

public class e {
    public String a;
    public Drawable b;
    public Drawable c;
    public String d;
}
