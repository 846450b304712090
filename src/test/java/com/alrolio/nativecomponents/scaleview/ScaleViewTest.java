/*
 * Checks the React Native view registered as "ScaleView" under Robolectric by building the main
 * activity, taking the running React instance's view managers, and creating views with a themed
 * context. Each test adds a ReactImageView child, lays both views out by hand, and drains the main
 * looper so posted work runs before gestures, pre-draw passes or assertions. The tests cover a
 * drag that dismisses, a child check that rejects non-image views, and a shared-element opening
 * from another image.
 */
package com.alrolio.nativecomponents.scaleview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.alrolio.EngineRN;
import com.alrolio.MainActivity;
import com.alrolio.WixApplication;
import com.alrolio.nativecomponents.scaleview.react.ScaleViewManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.views.image.ReactImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScaleViewTest {
    @Test
    public void dragPastThresholdFadesBackgroundAndSendsDismissEvent() {
        // Each test repeats this lookup chain, so the activity must be fully set up before the
        // React instance and its context can be read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EngineRN engine = (EngineRN) ((WixApplication) activity.getApplication()).getReactNativeHost();
        ReactApplicationContext context = engine.getReactInstanceManager().getReactInstance().getReactContext();
        ViewManager<?, ?> manager = engine.getReactInstanceManager().getReactInstance().getViewManagers().get("ScaleView");
        // The tag 7 and the dismiss id "dismiss-7" are paired so the final assertion can find this
        // view's event by id alone.
        ScaleView view = (ScaleView) manager.createView(7, new ThemedReactContext(context, activity));
        ((ScaleViewManager) manager).setDismissEventId(view, "dismiss-7");
        activity.setContentView(view);
        ReactImageView image = new ReactImageView(activity);
        image.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        view.addView(image);
        // Explicit layout gives the view and the image a 1000x2000 size without a real measure
        // pass, so drag distances relate to a known height.
        view.layout(0, 0, 1000, 2000);
        image.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();

        long t = SystemClock.uptimeMillis();
        // The gesture starts at the view's centre (500, 500); every later event reuses the same
        // down time t, so the events form one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 500, 0));
        // Eight moves from y=600 to y=1300 in 100px steps, timed t+60 to t+130, drag the image
        // 800px down in total.
        for (int y = 600; y <= 1300; y += 100) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y / 10, MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        // Mid-drag, before the finger is lifted, the background has already faded below full
        // opacity.
        assertTrue(((ColorDrawable) view.getBackground()).getAlpha() < 255);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 500, 1300, 0));
        // One second of looper time lets any release animation finish before the event is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The dismiss event carries a null payload, so the pair is compared with null as its
        // second element.
        assertTrue(context.getEmittedEvents().contains(new Pair<>("dismiss-7", null)));
    }

    /**
     * Adding a plain View must throw a RuntimeException, because the scale view accepts only image
     * children.
     */
    @Test(expected = RuntimeException.class)
    public void onlyImagesAreChildren() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EngineRN engine = (EngineRN) ((WixApplication) activity.getApplication()).getReactNativeHost();
        ReactApplicationContext context = engine.getReactInstanceManager().getReactInstance().getReactContext();
        ScaleView view = (ScaleView) engine.getReactInstanceManager().getReactInstance().getViewManagers().get("ScaleView")
                .createView(8, new ThemedReactContext(context, activity));
        view.addView(new View(activity));
    }

    @Test
    public void opensWithASharedElementTransitionFromItsSourceImage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EngineRN engine = (EngineRN) ((WixApplication) activity.getApplication()).getReactNativeHost();
        ReactApplicationContext context = engine.getReactInstanceManager().getReactInstance().getReactContext();
        // The source image and the scale view share one FrameLayout root, so the view can find the
        // source by id 30 in the same hierarchy.
        android.widget.FrameLayout root = new android.widget.FrameLayout(activity);
        ReactImageView source = new ReactImageView(activity);
        source.setId(30);
        root.addView(source, 200, 100);
        ScaleViewManager manager = (ScaleViewManager) engine.getReactInstanceManager().getReactInstance().getViewManagers().get("ScaleView");
        ScaleView view = (ScaleView) manager.createView(31, new ThemedReactContext(context, activity));
        root.addView(view, 1000, 2000);
        activity.setContentView(root);
        // setFromImage is called before the child is added, so the transition has its source when
        // the image arrives.
        manager.setFromImage(view, 30);
        ReactImageView image = new ReactImageView(activity);
        view.addView(image);
        view.layout(0, 0, 1000, 2000);
        image.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        // A pre-draw pass is dispatched by hand because the transition begins there; just after
        // it, the image uses an interpolating scale type.
        root.getViewTreeObserver().dispatchOnPreDraw();
        assertTrue(image.getHierarchy().getActualImageScaleType() instanceof com.facebook.drawee.drawable.ScalingUtils.InterpolatingScaleType);
        // After two seconds of looper time the transition has ended: the source is fully opaque
        // again, the background is opaque black, and the image's scale type is a
        // ScaleGestureState.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(255, source.getImageAlpha());
        assertEquals(0xFF000000, ((ColorDrawable) view.getBackground()).getColor());
        assertTrue(image.getHierarchy().getActualImageScaleType()
                instanceof com.alrolio.nativecomponents.scaleview.gestures.scale.types.ScaleGestureState);
    }
}
