// Stand-in for React Native's ReactImageView (the native view of <Image>): keeps the image source it is given;
// loading it is Fresco's work, which is not rebuilt.
package com.facebook.react.views.image;

import android.content.Context;

import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.views.imagehelper.ImageSource;

public class ReactImageView extends GenericDraweeView {
    private ImageSource imageSource;

    public ReactImageView(Context context) {
        super(context);
    }

    public void setSource(ReadableArray sources) {
        // Takes only the first source; React Native's picks one by view size.
        imageSource = sources == null || sources.size() == 0 ? null
                : new ImageSource(getContext(), sources.getMap(0).getString("uri"));
    }
}
