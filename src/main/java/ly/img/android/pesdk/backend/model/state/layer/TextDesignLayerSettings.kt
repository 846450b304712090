package ly.img.android.pesdk.backend.model.state.layer

import ly.img.android.pesdk.backend.model.state.manager.StateObservable

/**
 * A text-design layer: the id of the layout it is set in.
 */
class TextDesignLayerSettings : StateObservable() {
    @JvmField
    var config = ""
}
