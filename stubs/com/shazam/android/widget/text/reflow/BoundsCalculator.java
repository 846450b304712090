// Stand-in for the reflow library's BoundsCalculator (an AAR).
package com.shazam.android.widget.text.reflow;

import android.graphics.Rect;
import android.widget.TextView;

public interface BoundsCalculator {
    Rect b(TextView view);
}
