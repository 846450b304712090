/*
 * Callbacks around an image transform animation.
 */
package com.alrolio.nativecomponents.scaleview;

/**
 * Told when a transform animation of the image starts and when it ends.
 */
public interface AnimationListener {
    void onAnimationStart();

    void onAnimationEnd();
}
