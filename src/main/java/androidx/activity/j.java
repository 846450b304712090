/*
 * A lifecycle observer that pairs a back-press dispatcher with an activity and forwards every
 * lifecycle event, together with both of them, to ComponentActivity.c.
 */
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class j implements LifecycleEventObserver {
    public final OnBackPressedDispatcher a;
    public final ComponentActivity b;

    /**
     * Arguments come in the opposite order to the fields: the activity is stored in b and the
     * dispatcher in a.
     */
    public j(ComponentActivity componentActivity, OnBackPressedDispatcher onBackPressedDispatcher) {
        this.a = onBackPressedDispatcher;
        this.b = componentActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Also passes the owner that sent the event, which need not be the stored activity.
        ComponentActivity.c(this.a, this.b, lifecycleOwner, event);
    }
}
