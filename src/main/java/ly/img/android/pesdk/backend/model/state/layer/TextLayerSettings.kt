package ly.img.android.pesdk.backend.model.state.layer

import ly.img.android.pesdk.backend.model.state.manager.StateObservable

/**
 * A text layer and its text.
 */
class TextLayerSettings : StateObservable() {
    @JvmField
    var text = ""
}
