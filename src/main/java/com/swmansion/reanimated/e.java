/*
 * Adapter holding two untyped objects for two callback interfaces. As a UI block it casts them to
 * a module and a list and hands both, with the view hierarchy manager, to a static module method.
 */
package com.swmansion.reanimated;

import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIBlock;

import io.sentry.P;
import io.sentry.a0;
import io.sentry.c1;
import io.sentry.h2;

import java.util.ArrayList;

public final class e implements UIBlock, c1.c {
    public final Object a;
    public final Object b;


    @Override
    public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
        ReanimatedModule.a(
                ((ReanimatedModule) a),
                ((ArrayList) b),
                nativeViewHierarchyManager
        );
    }
    @Override
    public void a(a0 other) {
        h2 scope = (h2) this.a;
        // Identity check, not equals: only the exact object stored first triggers the call on the
        // second.
        if (other == scope) {
            ((P) this.b).k();
        }
    }

    public e(Object target, Object payload) {
        this.a = target;
        this.b = payload;
    }
}
