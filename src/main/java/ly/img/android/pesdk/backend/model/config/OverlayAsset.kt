/*
 * A serializable overlay id. NONE is one shared instance that stands for no overlay. As a data
 * class, NONE equals any asset built with the same id.
 */
package ly.img.android.pesdk.backend.model.config

import java.io.Serializable

/**
 * An overlay image, by its id.
 */
data class OverlayAsset(@JvmField val id: String) : Serializable {
    companion object {
        /**
         * No overlay.
         */
        @JvmField
        val NONE = OverlayAsset("imgly_overlay_none")
    }
}
