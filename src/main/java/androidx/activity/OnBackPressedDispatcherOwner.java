/*
 * Anything that hands out the dispatcher is also a LifecycleOwner, and the dispatcher must not be
 * null.
 */
package androidx.activity;

import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

/**
 * A lifecycle owner that also exposes its back-press dispatcher.
 */
public interface OnBackPressedDispatcherOwner extends LifecycleOwner {
   @NotNull
   OnBackPressedDispatcher getOnBackPressedDispatcher();
}
