/*
 * Stateless helpers that append numbers to a caller's StringBuilder, a consumer that calls c0 on
 * each Z2 it receives, a factory for map view events, and a callback whose only effect is to throw
 * on a null argument.
 */
package android.support.v4.media;

import androidx.media3.common.util.j;
import androidx.media3.common.util.q;
import androidx.media3.session.Z2;

import com.facebook.react.bridge.WritableMap;
import com.rnmaps.fabric.event.z;
import com.rnmaps.maps.MapView;

public final class d implements q.a, j, MapView.l {
    /**
     * Appends to and reads back the caller's builder, so earlier text stays in the result; a
     * builder holding "n=" with 4 and "px" gives "n=4px".
     */
    public static String a(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns nothing; the caller reads the builder, so "r=" with 2, "..", 5 and "]" leaves
     * "r=2..5]".
     */
    public static void c(StringBuilder builder, int first, String separator, int second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    @Override
    public void accept(Object obj) {
        ((Z2) obj).c0();
    }

    @Override
    public com.facebook.react.uimanager.events.d b(int surfaceId, int viewTag, WritableMap writableMap) {
        // A new z event is built for every call from the surface id, view tag and payload map.
        return new z(surfaceId, viewTag, writableMap);
    }

    @Override
    public void invoke(Object obj) {
        ((androidx.media3.exoplayer.analytics.b) obj).getClass();
    }
}
