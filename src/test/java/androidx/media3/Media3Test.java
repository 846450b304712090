/*
 * Checks Media3 analytics listener dispatch, extractor factory output and session command
 * forwarding by invoking each small class directly against a recording fake.
 */
package androidx.media3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.media.c;
import androidx.camera.camera2.internal.A;
import androidx.camera.camera2.internal.P;
import androidx.media3.exoplayer.analytics.e;
import androidx.media3.extractor.mp4.h;
import androidx.media3.extractor.o;
import androidx.media3.session.Z2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Media3 listener events, playback internals and session glue. */
@RunWith(RobolectricTestRunner.class)
public class Media3Test {
    @Test
    public void listenerEventsReachTheListener() {
        List<String> events = new ArrayList<>();
        androidx.media3.exoplayer.analytics.b.a time = new androidx.media3.exoplayer.analytics.b.a();
        // The listener fake records which callback fired and whether it received the same event
        // time object, so both the target and its argument are checked.
        androidx.media3.exoplayer.analytics.b listener = new androidx.media3.exoplayer.analytics.b() {
            @Override public void A(a eventTime) { events.add("A " + (eventTime == time)); }
            @Override public void F(a eventTime) { events.add("F " + (eventTime == time)); }
            @Override public void N(a eventTime, String value) { events.add("N " + value); }
        };
        new A(time, null).invoke(listener);
        new e(time, "decoder").invoke(listener);
        new androidx.media3.exoplayer.analytics.y(time).invoke(listener);
        // The expected order follows the order of the invoke calls above.
        assertEquals(Arrays.asList("A true", "N decoder", "F true"), events);
    }

    @Test
    public void extractorFactoriesMakeFreshExtractors() {
        // The WAV factory is expected to return a one-element array holding a WAV extractor.
        o[] wav = new androidx.activity.result.f().d();
        assertEquals(1, wav.length);
        assertTrue(wav[0] instanceof androidx.media3.extractor.wav.a);
        o[] mp4 = new c().d();
        // The first MP4 extractor is expected to be built with flags 16.
        assertEquals(16, ((h) mp4[0]).flags);
    }

    @Test
    public void sessionCommandsReachThePlayer() {
        // Two consumers are applied to the same session player, whose calls list is expected to
        // read pause then c0.
        Z2 player = new Z2();
        new P().accept(player);
        new android.support.v4.media.d().accept(player);
        assertEquals(Arrays.asList("pause", "c0"), player.calls);
    }
}
