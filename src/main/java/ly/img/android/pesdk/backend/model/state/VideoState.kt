/*
 * Keeps the requested seek position in nanoseconds in one SeekTime instance, whose value changes
 * in place.
 */
package ly.img.android.pesdk.backend.model.state

import ly.img.android.pesdk.backend.model.state.manager.StateObservable

class VideoState : StateObservable() {
    /** The time in nanoseconds that a seek is requested for. */
    @JvmField
    val seekTime = SeekTime()

    class SeekTime {
        // Volatile, so a value set on one thread is seen by reads on others; it starts at 0.
        @Volatile
        private var nanoseconds = 0L

        fun getNanoseconds(): Long = nanoseconds

        fun setNanoseconds(time: Long) {
            nanoseconds = time
        }
    }
}
