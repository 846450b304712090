/*
 * Shares one lock-free flag across threads that records whether an export has started.
 */
package ly.img.android.pesdk.backend.model.state

import java.util.concurrent.atomic.AtomicBoolean
import ly.img.android.pesdk.backend.model.state.manager.StateObservable

class ProgressState : StateObservable() {
    /** Whether an export has started. */
    @JvmField
    val exportStarted = AtomicBoolean(false)
}
