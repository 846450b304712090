// Stand-in for androidx.media3.exoplayer.analytics.a0, the filter that the backend hands to the frame panel's list:
// the first commit holds no such class and its caller shows no rule for it, so it lets every item through.
package androidx.media3.exoplayer.analytics;

import ly.img.android.pesdk.ui.panels.FrameToolPanel;
import ly.img.android.pesdk.ui.utils.FilteredDataSourceList;

/** Lets through the frames of the panel's list; it keeps the panel it filters for. */
public final class a0 implements FilteredDataSourceList.Filter {
    public final FrameToolPanel panel;

    public a0(FrameToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public boolean accept(Object item) {
        return true;
    }
}
