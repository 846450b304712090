// Stand-in for Fresco's ImageDecoder (obfuscated com.facebook.imagepipeline.decoder.b; an image engine).
package com.facebook.imagepipeline.decoder;

public interface b {
    com.facebook.imagepipeline.image.d a(com.facebook.imagepipeline.image.j encodedImage, int length,
            com.facebook.imagepipeline.image.o qualityInfo, com.facebook.imagepipeline.common.c options);
}
