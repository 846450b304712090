// Stand-in for vision-camera's code scanner pipeline (obfuscated com.mrousavy.camera.core.p; a device): its error callback.
package com.mrousavy.camera.core;

public class p {
    public final Callback a_5;

    public p(Callback callback) {
        this.a_5 = callback;
    }

    public interface Callback {
        void a(Exception error);
    }
}
