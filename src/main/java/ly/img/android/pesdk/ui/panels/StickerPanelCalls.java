/*
 * Registers which state events the sticker option panel reacts to, and on which path each one
 * runs. A getter returns each of four shared static objects: a map of keys run synchronously with
 * the change, a main-thread map, an empty worker-thread map and one init listener. Keys join a
 * state class name and an event name, such as "HistoryState.UNDO". Each map is a TreeMap, so
 * iteration visits keys in String order. Every static is built once when the class loads, and
 * every instance hands out those same objects.
 */
package ly.img.android.pesdk.ui.panels;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventCallRegistry;
import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.operator.rox.K;
import ly.img.android.pesdk.backend.operator.rox.RoxVideoCompositionCall;
import ly.img.android.pesdk.backend.operator.rox.RoxStickerCall;
import ly.img.android.pesdk.backend.operator.rox.RoxStickerButtonCall;
import ly.img.android.pesdk.backend.operator.rox.VideoCompositionExportCall;
import ly.img.android.pesdk.backend.operator.rox.VideoCompositionSeekCall;
import ly.img.android.pesdk.backend.operator.rox.WatermarkAlignmentCall;
import ly.img.android.pesdk.backend.operator.rox.WatermarkImageCall;
import ly.img.android.pesdk.backend.operator.rox.WatermarkSizeCall;

/**
 * State event calls registered for the {@link StickerOptionToolPanel}.
 */
public final class StickerPanelCalls implements EventCallRegistry {

    /**
     * Created before the maps because static initialisers run in textual order.
     * StickerPanelEventTask passes this single object to stateReader.callDelayed for every panel.
     */
    public static final K stickerSyncCall = new K(1);

    public static final StickerPanelSaveCall stickerSaveCall = new StickerPanelSaveCall();

    public static final TreeMap<String, StateChangeListener> synchronyCalls = new TreeMap<>();
    /**
     * Assigned in the static block below. Being final, it must be assigned exactly once there, and
     * that happens before any getter can run.
     */
    public static final TreeMap<String, StateChangeListener> mainThreadCalls;
    public static final TreeMap<String, StateChangeListener> workerThreadCalls;

    public static final WatermarkImageCall initCall;

    static {
        synchronyCalls.put("EditorShowState.LAYER_TOUCH_END", new WatermarkSizeCall(1));
        synchronyCalls.put("LayerListSettings.RESELECTED_LAYER", new RoxVideoCompositionCall(1));

        mainThreadCalls = new TreeMap<>();
        mainThreadCalls.put("HistoryState.HISTORY_CREATED", new RoxStickerCall(1));
        mainThreadCalls.put("HistoryState.REDO", new RoxStickerButtonCall(1));
        mainThreadCalls.put("HistoryState.UNDO", new VideoCompositionExportCall(1));
        mainThreadCalls.put("ImageStickerLayerSettings.BG_REMOVAL_SUPPORTED", new VideoCompositionSeekCall(1));
        mainThreadCalls.put("ImageStickerLayerSettings.BG_REMOVAL_UNSUPPORTED", new ly.img.android.pesdk.backend.decoder.sound.a(2));
        mainThreadCalls.put("ImageStickerLayerSettings.CONFIG", new ly.img.android.pesdk.backend.decoder.sound.b(2));
        mainThreadCalls.put("ImageStickerLayerSettings.REMOVE_BACKGROUND", new ly.img.android.pesdk.backend.decoder.sound.c(2));
        mainThreadCalls.put("ImageStickerLayerSettings.SpriteLayer.COLORIZE_COLOR", new ly.img.android.pesdk.backend.decoder.sound.d(2));
        mainThreadCalls.put("ImageStickerLayerSettings.SpriteLayer.SOLID_COLOR", new ly.img.android.pesdk.backend.decoder.sound.e(2));
        mainThreadCalls.put("LayerListSettings.LAYER_LIST", new ly.img.android.pesdk.backend.decoder.sound.f(2));
        mainThreadCalls.put("LayerListSettings.SELECTED_LAYER", new ly.img.android.pesdk.backend.decoder.sound.g(2));
        mainThreadCalls.put("UiStateMenu.TOOL_STACK_CHANGED", new WatermarkAlignmentCall(1));

        // No event for this panel runs on a worker thread. The map stays empty but non-null, so
        // getWorkerThreadCalls keeps its @NonNull promise.
        workerThreadCalls = new TreeMap<>();

        // Assigned last, after all maps are filled. getInitCall returns this one instance for
        // every registry instance.
        initCall = new WatermarkImageCall(1);
    }

    @NonNull
    @Override
    public final StateChangeListener getInitCall() {
        return initCall;
    }

    @NonNull
    @Override
    public final Map<String, StateChangeListener> getMainThreadCalls() {
        // Returns the static map itself, so entries added through it are seen by every registry
        // instance.
        return mainThreadCalls;
    }

    @NonNull
    @Override
    public final Map<String, StateChangeListener> getSynchronyCalls() {
        return synchronyCalls;
    }

    @NonNull
    @Override
    public final Map<String, StateChangeListener> getWorkerThreadCalls() {
        return workerThreadCalls;
    }
}
