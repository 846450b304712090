// Stand-in for react-native-navigation's image loader (obfuscated com.reactnativenavigation.utils.j): a file path's drawable.
package com.reactnativenavigation.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import java.io.IOException;

public final class j {
    private j() {
    }

    public static Drawable a(Context context, String path) throws IOException {
        Drawable drawable = Drawable.createFromPath(path);
        if (drawable == null) {
            throw new IOException("Cannot load " + path);
        }
        return drawable;
    }
}
