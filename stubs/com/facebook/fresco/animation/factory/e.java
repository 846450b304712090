// Stand-in for Fresco's animated image provider (obfuscated com.facebook.fresco.animation.factory.e).
package com.facebook.fresco.animation.factory;

public class e {
    public final AnimatedFactoryV2Impl a;

    public e(AnimatedFactoryV2Impl factory) {
        this.a = factory;
    }
}
