/*
 * A mutable holder for what the editor shows. stageRect is final and changed in place, while
 * transformation, zoom and fitImage are plain fields. setFitImage only assigns its field and
 * raises no event.
 */
package ly.img.android.pesdk.backend.model.state

import android.graphics.Rect
import ly.img.android.pesdk.backend.model.chunk.Transformation
import ly.img.android.pesdk.backend.model.state.manager.StateObservable

/**
 * What the editor shows: the stage rect, the image's transformation and its zoom.
 */
class EditorShowState : StateObservable() {
    /** The stage. */
    @JvmField
    val stageRect = Rect()

    /**
     * A var, so the whole Transformation, which is a Matrix, can be replaced as well as edited in
     * place.
     */
    @JvmField
    var transformation = Transformation()

    /** The zoom of the image on the stage. */
    @JvmField
    var zoom = 1f

    /** Whether the image is to fit the stage. */
    @JvmField
    var fitImage = false

    fun setFitImage(fit: Boolean) {
        fitImage = fit
    }
}
