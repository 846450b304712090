// Stand-in for Fresco's CloseableImage (obfuscated com.facebook.imagepipeline.image.d).
package com.facebook.imagepipeline.image;

public class d {
    public final Object image;

    public d(Object image) {
        this.image = image;
    }
}
