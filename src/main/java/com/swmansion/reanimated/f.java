/*
 * Runnable whose only action is calling a static module method.
 */
package com.swmansion.reanimated;

public final class f implements Runnable {
    @Override
    public final void run() {
        ReanimatedModule.d();
    }
}
