/*
 * Collects small checks on unrelated classes: value equality of EdgeInsets and Rect, a cached
 * static value in Holders, a static connect helper, callbacks tied to ReanimatedModule, and
 * DeferredTask, which runs the action named by its int. Several checks read static fields, so they
 * reset those fields or record them first instead of assuming a fresh process.
 */
package com.th3rdwave.safeareacontext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import ca.dalrerix.agnos.impl.DeferredTask;
import ca.dalrerix.agnos.impl.Dev;
import ca.dalrerix.agnos.sdk.ola.utils.Holders;
import com.brentvatne.exoplayer.ReactExoplayerView;
import com.swmansion.reanimated.ReanimatedModule;
import com.swmansion.reanimated.e;
import com.swmansion.reanimated.f;
import io.sentry.P;
import io.sentry.h2;
import java.util.ArrayList;
import com.selrifen.securepin.ConnectionBuilder;
import com.selrifen.securepin.Connect;
import com.selrifen.securepin.ContextConnector;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallPiecesTest {
    @Test
    public void valueTypesCompareByFloatBits() {
        assertEquals(new EdgeInsets(1, 2, 3, 4), new EdgeInsets(1, 2, 3, 4));
        // Equality follows Float.equals rather than ==: NaN equals NaN, while 0f and -0f differ,
        // so the two Rects are not equal.
        assertEquals(new EdgeInsets(Float.NaN, 0, 0, 0).hashCode(), new EdgeInsets(Float.NaN, 0, 0, 0).hashCode());
        assertEquals(new EdgeInsets(Float.NaN, 0, 0, 0), new EdgeInsets(Float.NaN, 0, 0, 0));
        assertNotEquals(new Rect(0f, 0, 1, 1), new Rect(-0f, 0, 1, 1));
        assertEquals("Rect(x=1.0, y=2.0, width=3.0, height=4.0)", new Rect(1, 2, 3, 4).toString());
    }

    @Test
    public void rawIntHolderRecomputesItsValueOnceEveryCycle() {
        // Both statics are reset so that the first call starts the cycle from zero.
        Holders.RawIntHolder.callCount = 0;
        Holders.RawIntHolder.cachedValue = -1;
        int first = Holders.RawIntHolder.currentValue();
        // With the cache cleared again, the next call returns the cleared value, so a call inside
        // the cycle does not recompute.
        Holders.RawIntHolder.cachedValue = -1;
        assertEquals(-1, Holders.RawIntHolder.currentValue());
        // With the count at 5500435, the next call computes the value again and returns first;
        // every call adds one to callCount.
        Holders.RawIntHolder.callCount = 5500435;
        assertEquals(first, Holders.RawIntHolder.currentValue());
        assertEquals(5500436, Holders.RawIntHolder.callCount);
    }

    @Test
    public void connectForwardsToTheSdk() {
        Context context = RuntimeEnvironment.getApplication();
        // builds is static and other tests may raise it, so the check compares against the value
        // read here.
        int before = ConnectionBuilder.builds;
        // As stores the context in ContextConnector, and Build adds exactly one build.
        Connect.As(context);
        Connect.Build();
        assertEquals(context, ContextConnector.context);
        assertEquals(before + 1, ConnectionBuilder.builds);
    }

    @Test
    public void reanimatedCallbacksReachTheirTargets() {
        ReanimatedModule module = new ReanimatedModule();
        ArrayList<String> batch = new ArrayList<>();
        new e(module, batch).execute(null);
        assertEquals(batch, module.appliedBatches.get(0));
        // frames is static, so it is read before run, and the check allows only this one
        // increment.
        int frames = ReanimatedModule.frames;
        new f().run();
        assertEquals(frames + 1, ReanimatedModule.frames);

        // A one-element array lets the lambda change the count, because Java lambdas may only
        // capture effectively final locals.
        int[] calls = {0};
        h2 scope = new h2() {};
        P target = () -> calls[0]++;
        e callback = new e(scope, target);
        callback.a(new h2() {});
        callback.a(scope);
        assertEquals(1, calls[0]);
    }

    @Test
    public void deferredTaskRunsTheActionOfItsKind() {
        int[] runs = {0};
        // Kind 0 runs the Dev action exactly once.
        new DeferredTask(new Dev(() -> runs[0]++), 0).run();
        assertEquals(1, runs[0]);
        ReactExoplayerView view = new ReactExoplayerView();
        view.audioVolume = 0.5f;
        new DeferredTask(new ReactExoplayerView.OnAudioFocusChangedListener(view), 1).run();
        // Kind 1 runs the listener, which changes the player volume; 0.4 is checked within 1e-6
        // because float results are inexact.
        assertEquals(0.4f, view.player.volume, 1e-6f);
    }
}
