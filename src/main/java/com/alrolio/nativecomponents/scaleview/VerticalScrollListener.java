/*
 * Declares one callback that reports a vertical scroll offset.
 */
package com.alrolio.nativecomponents.scaleview;

public interface VerticalScrollListener {
    void onVerticalScroll(float offset);
}
