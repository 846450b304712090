/*
 * Stores the layer's text as one Value delegate, empty by default.
 */
package ly.img.android.pesdk.backend.model.state.layer

import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * A text layer and its text.
 */
class TextLayerSettings : ImglySettings() {
    /**
     * Assigning goes through Value.setValue, which first applies restored values and raises the
     * event only on a change.
     */
    var text by ImglySettings.Value("", String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf("TextLayerSettings.CONFIG"), null, null, null, null, null)
}
