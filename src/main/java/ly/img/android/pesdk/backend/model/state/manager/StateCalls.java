package ly.img.android.pesdk.backend.model.state.manager;

import ly.img.android.pesdk.backend.layer.FlippableGlLayer;
import ly.img.android.pesdk.backend.layer.OverlayGlLayer;
import ly.img.android.pesdk.backend.layer.PaintCallRegistry;
import ly.img.android.pesdk.backend.layer.StickerGlLayer;
import ly.img.android.pesdk.backend.layer.TextCallRegistry;
import ly.img.android.pesdk.backend.layer.TextGlLayer;
import ly.img.android.pesdk.backend.layer.TransformFlipCallRegistry;
import ly.img.android.pesdk.backend.layer.TransformLayerCallRegistry;
import ly.img.android.pesdk.backend.layer.TransformUILayer;
import ly.img.android.pesdk.backend.layer.z;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.HistoryStateCalls;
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
 * The registries of the editor's own targets, put into the StateHandler's table when it loads.
 */
public final class StateCalls {

    private StateCalls() {
    }

    static {
        StateHandler.putCalls(OverlayGlLayer.class, new z());
        StateHandler.putCalls(StickerGlLayer.class, new PaintCallRegistry());
        StateHandler.putCalls(TextGlLayer.class, new TextCallRegistry());
        StateHandler.putCalls(FlippableGlLayer.class, new TransformFlipCallRegistry());
        StateHandler.putCalls(TransformUILayer.class, new TransformLayerCallRegistry());
        StateHandler.putCalls(RoxAdjustOperation.class, new ColorAdjustmentCallRegistry());
        StateHandler.putCalls(RoxCropMaskOperation.class, new CropMaskCallRegistry());
        StateHandler.putCalls(RoxWatermarkOperation.class, new WatermarkCallRegistry());
        StateHandler.putCalls(RoxVideoCompositionOperation.class, new VideoCompositionCallRegistry());
        StateHandler.putCalls(HistoryState.class, new HistoryStateCalls());
        StateHandler.putCalls(StickerOptionToolPanel.class, new StickerPanelCalls());
        StateHandler.putCalls(TextOptionToolPanel.class, new TextLayerCalls());
        StateHandler.putCalls(TextDesignOptionToolPanel.class, new TextDesignLayerCalls());
        StateHandler.putCalls(TextDesignLayoutToolPanel.class, new TextDesignCalls());
    }
}
