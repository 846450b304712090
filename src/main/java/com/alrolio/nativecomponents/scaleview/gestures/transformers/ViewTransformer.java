/*
 * The contract a gesture handler drives to scale, pan, zoom, reset and dismiss a view.
 */
package com.alrolio.nativecomponents.scaleview.gestures.transformers;

import android.view.View;

import com.alrolio.nativecomponents.scaleview.AnimationListener;
import com.alrolio.nativecomponents.scaleview.DismissListener;
import com.alrolio.nativecomponents.scaleview.utils.ScrollDirection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewTransformer {

    /**
     * direction is nullable, so implementations must handle a missing direction.
     */
    void dismiss(@Nullable ScrollDirection direction, @NotNull DismissListener dismissListener);

    /**
     * May return null, so callers must check before using the view.
     */
    @Nullable
    View getView();

    /**
     * While this is true, GestureHandler ignores touch events.
     */
    boolean isAnimating();

    /**
     * Decides whether a drag pans or moves towards a dismiss, and what a double tap does.
     */
    boolean isScaled();

    /**
     * The completion-style calls all require a non-null AnimationListener.
     */
    void onFlingEnd(@NotNull AnimationListener animationListener);

    /**
     * Starts a pinch at the given focus. onScaleChanged then reports each factor relative to the
     * previous event.
     */
    void onScaleBegin(float focusX, float focusY);

    void onScaleChanged(float scaleFactor, float focusX, float focusY);

    void onScaleEnd(@NotNull AnimationListener animationListener);

    /**
     * Distances are the previous position minus the current one, as GestureDetector gives them.
     */
    boolean onScroll(float distanceX, float distanceY);

    void onScrollEnd(@NotNull AnimationListener animationListener);

    void reset(@NotNull AnimationListener animationListener);

    void zoom(@NotNull AnimationListener animationListener);
}
