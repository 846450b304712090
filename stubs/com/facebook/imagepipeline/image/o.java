// Stand-in for Fresco's QualityInfo (obfuscated com.facebook.imagepipeline.image.o).
package com.facebook.imagepipeline.image;

public class o {
}
