/*
 * Chooses which way ImageViewTransformer moves the image off screen.
 */
package com.alrolio.nativecomponents.scaleview.utils

/** The way the image was dragged when it is dismissed. */
enum class ScrollDirection {
    UP,
    DOWN
}
