// Stand-in for Fresco's AnimatedImageFactoryImpl (obfuscated ...animated.factory.d; an image engine): no GIF decoder is installed.
package com.facebook.imagepipeline.animated.factory;

public class d {
    public static c b;

    public d(Object provider, Object executor, boolean downscale) {
    }

    public static com.facebook.imagepipeline.image.d a(Object source, com.facebook.imagepipeline.common.c options,
            Object image) {
        return new com.facebook.imagepipeline.image.d(image);
    }
}
