package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.StateObservable

/**
 * The crop and rotation of the image.
 */
class TransformSettings : StateObservable() {
    /** The aspect ratio of the crop, width to height; 0 before a source is known. */
    @Volatile
    private var aspect = 0f

    /** Takes the aspect of the loaded source when no crop has set one. */
    fun applyLoadState(loadState: LoadState) {
        if (aspect == 0f && loadState.sourceHeight > 0) {
            aspect = loadState.sourceWidth.toFloat() / loadState.sourceHeight
            dispatchEvent("TransformSettings.ASPECT", false)
        }
    }

    fun O(): Float = aspect
}

/**
 * The layers on the image and the selected one.
 */
class LayerListSettings : StateObservable() {
    /** The selected layer. */
    @JvmField
    var r: Any? = null

    @JvmField
    val imageRect = android.graphics.Rect()

    /** The layers lie on the stage that the editor shows. */
    fun applyEditorShowState(showState: EditorShowState) {
        imageRect.set(showState.p)
    }
}

class FilterSettings : StateObservable()

class FocusSettings : StateObservable() {
    enum class MODE { NO_FOCUS, RADIAL, LINEAR }

    @Volatile
    private var mode = MODE.NO_FOCUS

    fun getMode(): MODE = mode

    fun setMode(mode: MODE) {
        if (this.mode != mode) {
            this.mode = mode
            dispatchEvent("FocusSettings.MODE", false)
        }
    }
}

class BrushSettings : StateObservable() {
    class BrushState {
        @JvmField
        var active = false

        fun isActive(): Boolean = active
    }

    private val brushState = BrushState()

    fun getBrushState(): BrushState = brushState
}

/**
 * The assets the editor can use.
 */
class AssetConfig : StateObservable()

class FrameSettings : StateObservable() {
    /** The aspect the frame is fitted to. */
    @JvmField
    var frameAspect = 0f

    fun updateFrame(transformSettings: TransformSettings, assetConfig: AssetConfig) {
        if (frameAspect != transformSettings.O()) {
            frameAspect = transformSettings.O()
            dispatchEvent("FrameSettings.FRAME_CONFIG", false)
        }
    }
}

class VideoCompositionSettings : StateObservable() {
    @JvmField
    @Volatile
    var needsUpdate = false

    fun refreshComposition() {
        needsUpdate = false
        dispatchEvent("VideoCompositionSettings.VIDEO_LIST_CHANGED", false)
    }
}
