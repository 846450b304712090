// Stand-in for Rive's React Native view (an AAR; a renderer): records the errors handed to it.
package com.rivereactnative;

import android.content.Context;
import android.view.View;
import com.android.volley.VolleyError;
import java.util.ArrayList;
import java.util.List;

public class RiveReactNativeView extends View {
    public Object n;
    public final List<String> errors = new ArrayList<>();

    public RiveReactNativeView(Context context) {
        super(context);
    }

    public void h(String url, VolleyError error, Object n) {
        errors.add(url + ": " + error.getMessage());
    }
}
