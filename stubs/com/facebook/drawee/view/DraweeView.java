// Stand-in for Fresco's DraweeView: an ImageView with a drawee hierarchy.
package com.facebook.drawee.view;

import android.content.Context;
import android.widget.ImageView;

public class DraweeView<DH> extends ImageView {
    private DH mHierarchy;

    public DraweeView(Context context) {
        super(context);
    }

    public DH getHierarchy() {
        return mHierarchy;
    }

    public void setHierarchy(DH hierarchy) {
        // Only stores it; Fresco's DraweeView also shows the hierarchy's drawable.
        mHierarchy = hierarchy;
    }
}
