/*
 * Declares callbacks for a vertical dismiss drag offset and completion.
 */
package com.alrolio.nativecomponents.scaleview;

public interface DismissListener {
    void onDismissVerticalScroll(float offset);

    void onDismissed();
}
