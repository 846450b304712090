/*
 * Tracks the loaded source's type and pixel size. updateSourceState starts a SourceInfoLoader, and
 * loadSourceInfo decodes only the image bounds of the Uri in LoadSettings and stores them.
 */
package ly.img.android.pesdk.backend.model.state

import android.graphics.BitmapFactory
import ly.img.android.pesdk.backend.model.state.manager.StateObservable

/**
 * What is known of the loaded source.
 */
class LoadState : StateObservable() {

    enum class SourceType { UNKNOWN, IMAGE, BROKEN }

    /**
     * Volatile and written last in loadSourceInfo, so a thread that reads IMAGE here also sees the
     * width and height written before it.
     */
    @JvmField
    @Volatile
    var sourceType = SourceType.UNKNOWN

    @JvmField
    var sourceWidth = 0

    @JvmField
    var sourceHeight = 0

    /** The loaded video, null for an image. */
    @JvmField
    var videoSource: ly.img.android.pesdk.backend.decoder.VideoSource? = null

    fun getVideoSource(): ly.img.android.pesdk.backend.decoder.VideoSource? = videoSource

    /**
     * Reads the source's info on a worker; LoadState.SOURCE_INFO follows.
     */
    fun updateSourceState(showState: EditorShowState) {
        SourceInfoLoader("SourceInfoLoader", this).start()
    }

    /**
     * Reads the size of the source that LoadSettings names; a source that can't be read is BROKEN.
     */
    fun loadSourceInfo() {
        val uri = getStateModel(LoadSettings::class.java).getSource()
        // inJustDecodeBounds makes decodeStream fill only outWidth and outHeight, without
        // allocating pixels; a null Uri leaves both at 0.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            if (uri != null) {
                // An unbound handler fails the !! inside the try and lands in the catch; a null
                // stream skips the decode. Either way the source ends up BROKEN.
                getStateHandler()!!.context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            }
        } catch (e: Exception) {
            // Zeroing only the width is enough, because the type needs both sides above 0.
            options.outWidth = 0
        }
        // A failed decode reports -1 in the out fields, and coerceAtLeast clamps that to 0.
        sourceWidth = options.outWidth.coerceAtLeast(0)
        sourceHeight = options.outHeight.coerceAtLeast(0)
        // Example: a 4000 by 3000 image gives IMAGE with those sizes; a decode yielding -1 by -1
        // gives 0 by 0 and BROKEN.
        sourceType = if (sourceWidth > 0 && sourceHeight > 0) SourceType.IMAGE else SourceType.BROKEN
    }
}
