// Stand-in for Fresco's EncodedImage (obfuscated com.facebook.imagepipeline.image.j): its bytes and source.
package com.facebook.imagepipeline.image;

public class j {
    public final Object a_5;
    public final Object k_2;

    public j(Object bytesRef, Object source) {
        this.a_5 = bytesRef;
        this.k_2 = source;
    }
}
