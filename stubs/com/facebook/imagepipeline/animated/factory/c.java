// Stand-in for Fresco's AnimatedImageDecoder (obfuscated ...animated.factory.c; a native decoder).
package com.facebook.imagepipeline.animated.factory;

import com.facebook.animated.gif.GifImage;
import java.nio.ByteBuffer;

public interface c {
    GifImage c(ByteBuffer buffer, com.facebook.imagepipeline.common.c options);

    GifImage d(long nativePointer, int size, com.facebook.imagepipeline.common.c options);
}
