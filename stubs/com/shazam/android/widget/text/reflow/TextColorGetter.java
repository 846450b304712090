// Stand-in for the reflow library's TextColorGetter (an AAR).
package com.shazam.android.widget.text.reflow;

import android.widget.TextView;

public interface TextColorGetter {
    int c(TextView view);
}
