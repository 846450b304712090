/*
 * Robolectric tests for several UI widgets, each built directly with the application context. The
 * filter preview is driven through setFilter, glSetup and onDrawGl, and its GL programs are read
 * back through their Kotlin delegate fields. The trim slider gets a StateHandler whose
 * TrimSettings holds a 10 s video. Its clamping, seeking, dragging and thumbnail caching are
 * checked in nanoseconds. The popups and ImageItem are tested for their callbacks, their removal
 * from the parent, equality and parceling.
 */
package ly.img.android.pesdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.pesdk.backend.decoder.VideoSource;
import ly.img.android.pesdk.backend.SynchronyCalls;
import ly.img.android.pesdk.backend.model.EventCallRegistry;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.TrimSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.opengl.programs.GlProgram3DLut;
import ly.img.android.pesdk.backend.opengl.programs.GlProgramDuoTone;
import ly.img.android.pesdk.backend.operator.rox.RoxLoadOperation;
import ly.img.android.pesdk.backend.views.abstracts.ImgLyUITextureView;
import ly.img.android.pesdk.ui.panels.FilterPreviewView;
import ly.img.android.pesdk.ui.widgets.ConfirmPopupView;
import ly.img.android.pesdk.ui.widgets.ErrorPopupView;
import ly.img.android.pesdk.ui.widgets.ImageItem;
import ly.img.android.pesdk.ui.widgets.TrimSlider;

/**
 * The filter thumbnail, the trim slider, the popups and the image item.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * One second in nanoseconds, the unit that every trim and seek time here uses.
     */
    private static final long SECOND = 1_000_000_000L;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    private static <T> T glObject(FilterPreviewView view, String name) throws Exception {
        Field field = FilterPreviewView.class.getDeclaredField(name + "$delegate");
        field.setAccessible(true);
        return ((ImgLyUITextureView.GlObjectDelegate) field.get(view)).<T>getValue(view, null);
    }

    @Test
    public void filterPreviewReloadsTheLutOnceAndPicksTheProgramByFilter() throws Exception {
        FilterPreviewView view = new FilterPreviewView(app, null);
        // Setting the view as an activity's content gives it a window before drawing.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        // A 64 by 64 preview texture is put into the static delegate for the draws below and is
        // cleared at the end of the test.
        RoxLoadOperation.previewTextureDelegate.setValue(null, null, new GlFrameBufferTexture(64, 64));
        // A 512-pixel LUT split into 8 by 8 tiles gives tiles of 512 / 8 = 64 pixels, which is the
        // tileSize checked after the draw.
        Bitmap lut = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        view.setFilter(new ly.img.android.pesdk.backend.filter.LutColorFilterAsset("imgly_lut_bw", lut, 8, 8));
        assertTrue(view.lutReloadRequested.get());

        // With renderAgain set, the draw is followed by exactly one counted render request once
        // the main looper idles.
        view.renderAgain = true;
        view.onDrawGl();
        GlProgram3DLut lutProgram = glObject(view, "lutProgram");
        assertFalse(view.lutReloadRequested.get());
        assertEquals(8, lutProgram.tilesX);
        assertEquals(64, lutProgram.tileSize);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, view.renderRequests);

        // Switching to a duotone filter makes the next draw load the duotone program with the
        // filter's dark and light colors.
        view.setFilter(new ly.img.android.pesdk.backend.filter.DuotoneFilterAsset("imgly_duotone", Color.BLUE, Color.YELLOW));
        view.onDrawGl();
        GlProgramDuoTone duoTone = glObject(view, "duoToneProgram");
        assertEquals(Color.BLUE, duoTone.darkColor);
        assertEquals(Color.YELLOW, duoTone.lightColor);

        // A fresh GL setup reports success and sets the LUT reload flag again.
        assertTrue(view.glSetup());
        assertTrue(view.lutReloadRequested.get());
        // Clearing the static texture keeps it from carrying into later tests.
        RoxLoadOperation.previewTextureDelegate.setValue(null, null, null);
    }

    @Test
    public void trimSliderKeepsTheTrimWithinTheVideoAndSeeksWithinIt() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        handler.getStateModel(TrimSettings.class).videoDurationInNanoseconds = 10 * SECOND;
        List<String> events = new ArrayList<>();
        // A synchronous call for the seek-request event records the event in events, so no looper
        // idle is needed to see it.
        TreeMap<String, EventCallRegistry.StateChangeListener> calls = new TreeMap<>();
        calls.put("VideoState.REQUEST_SEEK", (reader, target, init) -> events.add("REQUEST_SEEK"));
        StateHandler.putCalls(VideoState.class, new SynchronyCalls(calls));
        TrimSlider slider = new TrimSlider(app, handler);

        // Times clamp so the trim keeps 0.5 s: a start of 9.8 s becomes 9.5 s, half a second
        // before the 10 s end.
        slider.setStartTimeInNanoseconds(9_800_000_000L);
        assertEquals(9_500_000_000L, slider.getStartTimeInNanoseconds());
        // With the start at 0.8 s, an end of 1 s is pushed out to 0.8 + 0.5 = 1.3 s.
        slider.setStartTimeInNanoseconds(800_000_000L);
        slider.setEndTimeInNanoseconds(SECOND);
        assertEquals(1_300_000_000L, slider.getEndTimeInNanoseconds());

        // A current time of 20 s is clamped to the 1.3 s end and returned, and the seek then lands
        // one frame minus 1 ns after it.
        assertEquals(1_300_000_000L, slider.setCurrentTime(20 * SECOND));
        long frame = slider.getSingleFrameDuration();
        assertEquals(frame + 1_300_000_000L - 1, handler.getStateModel(VideoState.class).seekTime.getNanoseconds());
        assertEquals(List.of("REQUEST_SEEK"), events);

        // With a fixed 2 s length, a start of 9 s would end at 11 s, past the video, so the range
        // is shifted back to run from 8 s to 10 s.
        slider.isFixedDuration = true;
        slider.fixedDurationInNanoseconds = 2 * SECOND;
        slider.setStartAndDuration(9 * SECOND, 2 * SECOND);
        assertEquals(8 * SECOND, slider.getStartTimeInNanoseconds());
        assertEquals(10 * SECOND, slider.getEndTimeInNanoseconds());
    }

    @Test
    public void draggingTheStartThumbMovesTheStartAndSeeksThere() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        handler.getStateModel(TrimSettings.class).videoDurationInNanoseconds = 10 * SECOND;
        TrimSlider slider = new TrimSlider(app, handler);
        // The slider is shown in an activity and the looper is idled, so the slider has a laid-out
        // width to map touches onto.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(slider);
        shadowOf(Looper.getMainLooper()).idle();
        List<TrimSlider.DraggedThump> done = new ArrayList<>();
        // The Kotlin callback records which thumb finished seeking and must return Unit.
        slider.setOnSeekDone(thump -> { done.add(thump); return Unit.INSTANCE; });
        float width = slider.getWidth();

        // The drag starts at x 0, on the start thumb, and ends at 30% of the width, which on a 10
        // s video maps to about 3 s; the check allows 10 ms either way.
        slider.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 5, 0));
        slider.onTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, width * 0.3f, 5, 0));
        slider.onTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, width * 0.3f, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();

        long start = slider.getStartTimeInNanoseconds();
        assertEquals(3 * SECOND, start, SECOND / 100);
        assertEquals(List.of(TrimSlider.DraggedThump.START), done);
        // As with setCurrentTime, the seek lands one frame minus 1 ns after the new start.
        assertEquals(slider.getSingleFrameDuration() + start - 1, handler.getStateModel(VideoState.class).seekTime.getNanoseconds());
    }

    @Test
    public void trimSliderCachesTheThumbnailsItAskedFor() {
        StateHandler handler = new StateHandler(app, new SettingsList());
        handler.getStateModel(TrimSettings.class).videoDurationInNanoseconds = 10 * SECOND;
        // A format value of 30 gives a frame duration of 1,000,000,000 / 30 = 33,333,333 ns with
        // integer division, as the last assertion expects.
        VideoSource video = new VideoSource(new VideoSource.FormatInfo(30));
        handler.getStateModel(LoadState.class).videoSource = video;
        TrimSlider slider = new TrimSlider(app, handler);
        // A 100 by 20 pixel layout and one draw make the slider request its thumbnails.
        slider.layout(0, 0, 100, 20);
        slider.draw(new Canvas(Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888)));

        // Each of the 5 slots asked for its own frame, not only the first.
        Set<Bitmap> frames = new HashSet<>();
        for (int slot = 0; slot < 5; slot++) {
            // Slots are 2 s apart on the 10 s video, so the nearest frames are looked up at 0, 2,
            // 4, 6 and 8 s.
            frames.add(slider.thumbnailCache.get(video).nearest(slot * 2 * SECOND));
        }
        assertEquals(5, frames.size());
        // After the draw, no thumbnail request is left pending.
        assertTrue(slider.pendingThumbnails.isEmpty());
        assertEquals(33_333_333L, slider.getSingleFrameDuration());
    }

    @Test
    public void popupsCallBackWithTrueAndRemoveThemselvesOnce() {
        FrameLayout parent = new FrameLayout(app);
        List<Boolean> answers = new ArrayList<>();
        ConfirmPopupView confirm = new ConfirmPopupView(app);
        // Each show adds its popup to the parent and keeps the callback that later receives the
        // answer.
        confirm.show(parent, answer -> { answers.add(answer); return Unit.INSTANCE; });
        ErrorPopupView error = new ErrorPopupView(app);
        error.show(parent, answer -> { answers.add(answer); return Unit.INSTANCE; });
        assertEquals(2, parent.getChildCount());

        // A button click answers true, takes the popup out of its parent and clears its parent
        // view.
        confirm.getButton().performClick();
        error.getButton().performClick();
        assertEquals(0, parent.getChildCount());
        assertNull(confirm.getParentView());
        assertNull(error.getParentView());

        // Re-added by hand, the confirm popup still answers true on click, but this time it stays
        // in the parent.
        parent.addView(confirm);
        confirm.getButton().performClick();
        assertEquals(List.of(true, true, true), answers);
        assertSame(parent, confirm.getParent());
    }

    @Test
    public void imageItemIsEqualByNameAndParcelsItsNameOnly() {
        ImageItem item = new ImageItem("sunset", new ly.img.android.pesdk.backend.decoder.ImageSource(null));
        assertEquals(com.base.app.R.layout.imgly_widget_actionbar_tab, item.getLayout());
        assertTrue(item.isSelectable());
        // Equality depends on the name only, so an item with no source equals one that has a
        // source.
        assertEquals(new ImageItem("sunset", null), item);
        assertFalse(item.equals(new ImageItem("sunrise", null)));

        // Writing leaves the parcel's position at the end, so it is rewound to 0 before the item
        // is read back. Only the name comes through, and the restored source is null.
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ImageItem restored = ImageItem.CREATOR.createFromParcel(parcel);
        assertEquals(item, restored);
        assertEquals(item.hashCode(), restored.hashCode());
        assertNull(restored.source);
    }
}
