/*
 * Fills StateHandler's static table, which maps target classes to event registries, and defines
 * Table, a registry assembled from an init call plus event-keyed calls. Each entry is keyed by the
 * exact class given, while lookup walks up superclasses, so subclasses without their own entry
 * inherit one. Calls added with sync run on the thread that dispatches the event, calls added with
 * main are posted to the main looper, and a Table never uses the worker.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.layer.FlippableGlLayer;
import ly.img.android.pesdk.backend.layer.FocusDispatchCall;
import ly.img.android.pesdk.backend.layer.FocusGroundCall;
import ly.img.android.pesdk.backend.layer.FocusPanelCall;
import ly.img.android.pesdk.backend.layer.FocusShowCall;
import ly.img.android.pesdk.backend.layer.FocusUILayer;
import ly.img.android.pesdk.backend.layer.ImageRectGlLayer;
import ly.img.android.pesdk.backend.layer.PaintEditorCall;
import ly.img.android.pesdk.backend.layer.PaintFlagCall;
import ly.img.android.pesdk.backend.layer.PaintGlLayer;
import ly.img.android.pesdk.backend.layer.PaintSettingsCall;
import ly.img.android.pesdk.backend.layer.TextDesignCall;
import ly.img.android.pesdk.backend.layer.TextDesignDispatchCall;
import ly.img.android.pesdk.backend.layer.TextImageRectCall;
import ly.img.android.pesdk.backend.layer.TransformFlipCall;
import ly.img.android.pesdk.backend.layer.OverlayGlLayer;
import ly.img.android.pesdk.backend.layer.PaintCallRegistry;
import ly.img.android.pesdk.backend.layer.StickerGlLayer;
import ly.img.android.pesdk.backend.layer.TextCallRegistry;
import ly.img.android.pesdk.backend.layer.TextGlLayer;
import ly.img.android.pesdk.backend.layer.TransformFlipCallRegistry;
import ly.img.android.pesdk.backend.layer.TransformLayerCallRegistry;
import ly.img.android.pesdk.backend.layer.TransformUILayer;
import ly.img.android.pesdk.backend.layer.OverlayCallRegistry;
import ly.img.android.pesdk.backend.model.EventCallRegistry;
import ly.img.android.pesdk.backend.model.state.AdjustmentStateHandler;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.HistoryStateHandler;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.LayerListStateHandler;
import ly.img.android.pesdk.backend.model.state.LayerRectStateHandler;
import ly.img.android.pesdk.backend.model.state.LoadSettingsStateHandler;
import ly.img.android.pesdk.backend.model.state.LoadSourceStateHandler;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.TransformSourceHandler;
import ly.img.android.pesdk.backend.model.state.TransformStateHandler;
import ly.img.android.pesdk.backend.operator.preview.GlFilterOperation;
import ly.img.android.pesdk.backend.operator.preview.PreviewDirtyCall;
import ly.img.android.pesdk.backend.operator.preview.PreviewFilterCall;
import ly.img.android.pesdk.backend.operator.preview.PreviewProgressCall;
import ly.img.android.pesdk.backend.operator.rox.ClarityDirtyCall;
import ly.img.android.pesdk.backend.operator.rox.ClarityToolCall;
import ly.img.android.pesdk.backend.operator.rox.RoxAcceptButtonCall;
import ly.img.android.pesdk.backend.operator.rox.RoxClarityOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxScreenDirtyCall;
import ly.img.android.pesdk.backend.operator.rox.RoxScreenOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxSharpnessButtonCall;
import ly.img.android.pesdk.backend.operator.rox.RoxSharpnessCall;
import ly.img.android.pesdk.backend.operator.rox.RoxSharpnessOperation;
import ly.img.android.pesdk.backend.operator.rox.ColorAdjustmentCallRegistry;
import ly.img.android.pesdk.backend.operator.rox.CropMaskCallRegistry;
import ly.img.android.pesdk.backend.operator.rox.RoxAdjustOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxCropMaskOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxVideoCompositionOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxWatermarkOperation;
import ly.img.android.pesdk.backend.operator.rox.VideoCompositionCallRegistry;
import ly.img.android.pesdk.backend.operator.rox.WatermarkCallRegistry;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.panels.StickerPanelCalls;
import ly.img.android.pesdk.ui.panels.TextDesignCalls;
import ly.img.android.pesdk.ui.panels.TextDesignLayerCalls;
import ly.img.android.pesdk.ui.panels.TextDesignLayoutToolPanel;
import ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextLayerCalls;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;

/**
 * The registries of the editor's own targets, put into the StateHandler's table when StateHandler loads.
 */
public final class StateCalls {

    /**
     * Private so that no instance can be made; only the static members are used.
     */
    private StateCalls() {
    }

    /**
     * Package-private so that StateHandler, in the same package, can call it from its companion
     * initialiser. A second call would replace every entry with a fresh registry, because putCalls
     * overwrites by class.
     */
    static void putAll() {
        // These registries come ready-made with their own maps and init calls; only the class each
        // one serves is chosen here.
        StateHandler.putCalls(OverlayGlLayer.class, new OverlayCallRegistry());
        StateHandler.putCalls(StickerGlLayer.class, new PaintCallRegistry());
        StateHandler.putCalls(TextGlLayer.class, new TextCallRegistry());
        StateHandler.putCalls(FlippableGlLayer.class, new TransformFlipCallRegistry());
        StateHandler.putCalls(TransformUILayer.class, new TransformLayerCallRegistry());
        StateHandler.putCalls(RoxAdjustOperation.class, new ColorAdjustmentCallRegistry());
        StateHandler.putCalls(RoxCropMaskOperation.class, new CropMaskCallRegistry());
        StateHandler.putCalls(RoxWatermarkOperation.class, new WatermarkCallRegistry());
        StateHandler.putCalls(RoxVideoCompositionOperation.class, new VideoCompositionCallRegistry());
        // Tables whose calls name their keys: each init call checks the keys that its per-key calls
        // are put under. A new source resets the history; its init call is also its per-key call.
        StateHandler.putCalls(HistoryState.class, new Table(new HistoryStateHandler(0))
                .sync("LoadSettings.SOURCE", new HistoryStateHandler(0)));
        // Example: when a FocusUILayer is bound, FocusDispatchCall runs once with hasEvent true
        // for all five keys. A later FocusSettings.MODE dispatch runs FocusDispatchCall again on
        // the dispatching thread, while FocusSettings.INTENSITY posts FocusGroundCall to the main
        // thread.
        StateHandler.putCalls(FocusUILayer.class, new Table(new FocusDispatchCall(0))
                .sync("EditorShowState.TRANSFORMATION", new FocusShowCall(0))
                .sync("FocusSettings.MODE", new FocusDispatchCall(0))
                .main("FocusSettings.GRADIENT_RADIUS", new FocusPanelCall(0))
                .main("FocusSettings.POSITION", new TextDesignDispatchCall(0))
                .main("FocusSettings.INTENSITY", new FocusGroundCall(0)));
        // Mixed timing: the transformation key is posted to the main thread and the other two keys
        // run during dispatch, so a synchronous call can run before a posted call for an event
        // dispatched earlier.
        StateHandler.putCalls(PaintGlLayer.class, new Table(new PaintEditorCall(0))
                .main("EditorShowState.TRANSFORMATION", new TransformFlipCall(0))
                .sync("EditorShowState.CANCELED_LAYER_EVENT", new PaintSettingsCall(0))
                .sync("LoadState.SOURCE_INFO", new PaintFlagCall(0)));
        // One key: the init call handles the first bind, and the keyed call handles later
        // image-rect changes.
        StateHandler.putCalls(ImageRectGlLayer.class, new Table(new TextImageRectCall(0))
                .sync("EditorShowState.IMAGE_RECT", new TextDesignCall(0)));
        // One synchronous key, so a clarity change runs its call before dispatchEvent returns; the
        // sharpness and screen tables below follow the same shape.
        StateHandler.putCalls(RoxClarityOperation.class, new Table(new ClarityDirtyCall(0))
                .sync("ColorAdjustmentSettings.CLARITY", new ClarityToolCall(0)));
        StateHandler.putCalls(RoxSharpnessOperation.class, new Table(new RoxSharpnessButtonCall(0))
                .sync("ColorAdjustmentSettings.SHARPNESS", new RoxSharpnessCall(0)));
        StateHandler.putCalls(RoxScreenOperation.class, new Table(new RoxAcceptButtonCall(0))
                .sync("EditorShowState.PREVIEW_DIRTY", new RoxScreenDirtyCall(0)));
        // Both filter keys run synchronously, target by target, in the order targets were bound.
        StateHandler.putCalls(GlFilterOperation.class, new Table(new PreviewFilterCall(0))
                .sync("FilterSettings.FILTER", new PreviewDirtyCall(0))
                .sync("FilterSettings.INTENSITY", new PreviewProgressCall(0)));
        // Both keys run synchronously. LoadSettings.SOURCE matches the event name that
        // LoadSettings gives its source Value, so changing the Uri is what this key answers.
        StateHandler.putCalls(LoadState.class, new Table(new LoadSourceStateHandler(0))
                .sync("EditorShowState.IS_READY", new AdjustmentStateHandler(0))
                .sync("LoadSettings.SOURCE", new LoadSettingsStateHandler(0)));
        // LoadState.SOURCE_INFO is posted to the main thread here, so for one dispatch it reaches
        // TransformSettings after the synchronous PaintGlLayer call for the same event.
        StateHandler.putCalls(TransformSettings.class, new Table(new TransformSourceHandler(0))
                .main("LoadState.SOURCE_INFO", new TransformStateHandler(0)));
        // Main-thread only: EditorShowState.IMAGE_RECT reaches LayerListSettings through a posted
        // call, while ImageRectGlLayer targets receive the same event synchronously.
        StateHandler.putCalls(LayerListSettings.class, new Table(new LayerRectStateHandler(0))
                .main("EditorShowState.IMAGE_RECT", new LayerListStateHandler(0)));
        // The editor UI's panels.
        StateHandler.putCalls(StickerOptionToolPanel.class, new StickerPanelCalls());
        // Panels get their registries the same way layers do; a panel subclass without its own
        // entry uses its nearest superclass's.
        StateHandler.putCalls(TextOptionToolPanel.class, new TextLayerCalls());
        StateHandler.putCalls(TextDesignOptionToolPanel.class, new TextDesignLayerCalls());
        StateHandler.putCalls(TextDesignLayoutToolPanel.class, new TextDesignCalls());
    }

    /**
     * A registry built from its init call and its keys.
     */
    static final class Table implements EventCallRegistry {
        /**
         * Run once per bound target by registerListener, with a reader that reports every key of
         * both maps.
         */
        private final StateChangeListener initCall;
        /**
         * A TreeMap keeps keys sorted, and a second sync with the same event replaces the earlier
         * call.
         */
        private final TreeMap<String, StateChangeListener> synchronyCalls = new TreeMap<>();
        /**
         * Separate from the sync map, so one event can have both a synchronous and a main-thread
         * call, and both run.
         */
        private final TreeMap<String, StateChangeListener> mainThreadCalls = new TreeMap<>();

        Table(StateChangeListener initCall) {
            this.initCall = initCall;
        }

        /**
         * Returns this so that entries can be chained onto the constructor call.
         */
        Table sync(String event, StateChangeListener call) {
            synchronyCalls.put(event, call);
            return this;
        }

        Table main(String event, StateChangeListener call) {
            mainThreadCalls.put(event, call);
            return this;
        }

        @NonNull
        @Override
        public Map<String, StateChangeListener> getSynchronyCalls() {
            // Returns the live map, not a copy; StateHandler only reads from it.
            return synchronyCalls;
        }

        @NonNull
        @Override
        public Map<String, StateChangeListener> getMainThreadCalls() {
            return mainThreadCalls;
        }

        @NonNull
        @Override
        public Map<String, StateChangeListener> getWorkerThreadCalls() {
            // Always empty, so StateHandler never sends a Table's calls to its worker thread.
            return Collections.emptyMap();
        }

        @NonNull
        @Override
        public StateChangeListener getInitCall() {
            return initCall;
        }
    }
}
