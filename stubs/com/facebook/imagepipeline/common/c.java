// Stand-in for Fresco's ImageDecodeOptions (obfuscated com.facebook.imagepipeline.common.c): its bitmap config.
package com.facebook.imagepipeline.common;

import android.graphics.Bitmap;

public class c {
    public final Bitmap.Config b;

    public c(Bitmap.Config config) {
        this.b = config;
    }
}
