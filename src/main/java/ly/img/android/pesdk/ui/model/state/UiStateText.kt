package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.backend.model.state.manager.StateObservable

/**
 * What the text tool is showing.
 */
class UiStateText : StateObservable()
