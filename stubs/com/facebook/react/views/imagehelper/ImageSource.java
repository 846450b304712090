// Stand-in for React Native's ImageSource (an image's uri).
package com.facebook.react.views.imagehelper;

import android.content.Context;
import android.net.Uri;

public class ImageSource {
    private final String mSource;

    public ImageSource(Context context, String source) {
        mSource = source;
    }

    public String getSource() {
        return mSource;
    }

    /**
     * Parses the string as it is and ignores the context; React Native resolves a name without a
     * scheme to a drawable resource.
     */
    public Uri getUri() {
        return Uri.parse(mSource);
    }
}
