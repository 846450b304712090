// Stand-in for Fresco's AnimatedFactoryV2Impl (an image engine): its lazily made decoder.
package com.facebook.fresco.animation.factory;

public class AnimatedFactoryV2Impl {
    public com.facebook.imagepipeline.animated.factory.d e;
    public final Object a = new Object();
    public final boolean k = false;
}
