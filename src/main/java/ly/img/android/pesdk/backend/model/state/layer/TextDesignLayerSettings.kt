/*
 * Stores one string, config, as a Value delegate that is empty by default and parcelled by
 * ImglySettings.
 */
package ly.img.android.pesdk.backend.model.state.layer

import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * A text-design layer: the id of the layout it is set in.
 */
class TextDesignLayerSettings : ImglySettings() {
    /**
     * Assigning an equal string raises no event; a different one raises the event named here.
     */
    var config by ImglySettings.Value("", String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf("TextDesignLayerSettings.CONFIG"), null, null, null, null, null)
}
