/*
 * Holds editor state models that raise named events through StateObservable. They cover the crop
 * aspect taken from the loaded source, the layer list with its selected layer and image rect, the
 * focus mode, the brush state, the frame aspect that follows the crop, and the video composition
 * with its time mapping. FocusSettings and FrameSettings dispatch only when the value actually
 * changes. refreshComposition dispatches on every call.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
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
        // Example: a 4000 × 3000 source gives 1.333 and one ASPECT event. A height of 0, or an
        // aspect that is already non-zero, skips both the update and the event.
        if (aspect == 0f && loadState.sourceHeight > 0) {
            aspect = loadState.sourceWidth.toFloat() / loadState.sourceHeight
            dispatchEvent("TransformSettings.ASPECT", false)
        }
    }

    fun getAspect(): Float = aspect
}

/**
 * The layers on the image and the selected one.
 */
class LayerListSettings : ly.img.android.pesdk.backend.model.state.manager.ImglySettings() {
    /** The selected layer; its values raise their events through this editor. */
    var selectedLayer: Any? = null
        set(value) {
            // The handler is given to the new value only when it is a StateObservable. Other
            // values are stored without it, and null just clears the field.
            field = value
            (value as? StateObservable)?.stateHandler = stateHandler
        }

    @JvmField
    val imageRect = android.graphics.Rect()

    /** The layers lie on the stage that the editor shows. */
    fun applyEditorShowState(showState: EditorShowState) {
        // Copies the stage's edges, so later changes to the stage rect show up here only after the
        // next call.
        imageRect.set(showState.stageRect)
    }

    /** A saved state also holds the selected layer's values; a restore gives them to a selected layer of that kind. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // The class name is written even when no layer is selected, as a null string, so
        // readValues always has one string to read before any layer values.
        dest.writeString(selectedLayer?.javaClass?.name)
        (selectedLayer as? ImglySettings)?.writeToParcel(dest, flags)
    }

    override fun readValues(parcel: Parcel) {
        super.readValues(parcel)
        // Layer values are read only when the saved class name matches the current selected
        // layer's class. When the names differ, the values are left in the parcel unread.
        if (parcel.readString() == selectedLayer?.javaClass?.name) (selectedLayer as? ImglySettings)?.readValues(parcel)
    }
}

class FilterSettings : StateObservable()

class FocusSettings : StateObservable() {
    enum class MODE { NO_FOCUS, RADIAL, LINEAR }

    /**
     * Volatile, so a mode set on one thread is seen by getMode on another.
     */
    @Volatile
    private var mode = MODE.NO_FOCUS

    fun getMode(): MODE = mode

    fun setMode(mode: MODE) {
        // Setting the current mode again raises no FocusSettings.MODE event.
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

    /**
     * One BrushState per settings object, and getBrushState returns that same instance, so callers
     * change its active flag in place.
     */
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

    /**
     * Example: when the crop aspect goes from 1.0 to 1.5, frameAspect becomes 1.5 and FRAME_CONFIG
     * fires once. A second call at 1.5 does nothing.
     */
    fun updateFrame(transformSettings: TransformSettings, assetConfig: AssetConfig) {
        if (frameAspect != transformSettings.getAspect()) {
            frameAspect = transformSettings.getAspect()
            dispatchEvent("FrameSettings.FRAME_CONFIG", false)
        }
    }
}

class VideoCompositionSettings : StateObservable() {
    @JvmField
    @Volatile
    var needsUpdate = false

    fun refreshComposition() {
        // The flag is cleared before the event is dispatched, so this call never undoes a value a
        // listener sets in response.
        needsUpdate = false
        dispatchEvent("VideoCompositionSettings.VIDEO_LIST_CHANGED", false)
    }

    /**
     * One video of the composition: the part from start to end of a source that lasts
     * sourceDuration, placed at offset in the composition (all in nanoseconds).
     */
    class VideoPart(private val sourceDuration: Long, private val offset: Long) {
        /**
         * A new part covers the whole source, from 0 to sourceDuration.
         */
        private var start = 0L
        private var end = sourceDuration

        fun getStartTime(): Long = start

        fun getEndTime(): Long = end

        fun getSourceDuration(): Long = sourceDuration

        /**
         * Moving start shifts both mappings. Example with offset 5 s and start 2 s: composition
         * time 6 s shows video time 6 − 5 + 2 = 3 s, and toCompositionTime(3 s) gives back 6 s.
         */
        fun setStartTime(start: Long) {
            this.start = start
        }

        fun setEndTime(end: Long) {
            this.end = end
        }

        /** The time in this video that compositionTime shows. */
        fun toVideoTime(compositionTime: Long): Long = compositionTime - offset + start

        /** The composition time that shows videoTime of this video. */
        fun toCompositionTime(videoTime: Long): Long = videoTime - start + offset
    }
}
