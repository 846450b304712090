// Stand-in for the Honeywell SwiftDecoder's obfuscated decoder object (a device): records the symbologies and camera it is given; decodes nothing.
package com.honeywell.barcode;

import android.content.Context;

import com.honeywell.plugins.SwiftPlugin;

import java.util.ArrayList;
import java.util.List;

public final class c {
    public final Context b;
    public final SwiftPlugin c = new SwiftPlugin();
    public final List<Integer> enabledSymbologies = new ArrayList<>();
    public ActiveCamera camera;

    private c(Context context) {
        b = context;
    }

    public static c b(Context context) {
        return new c(context);
    }

    public void a(int[] symbologies) {
        for (int symbology : symbologies) {
            enabledSymbologies.add(symbology);
        }
    }

    public void c(Object listener) {
        c.a_5.remove(listener);
    }

    public void d(ActiveCamera camera) {
        this.camera = camera;
    }
}
