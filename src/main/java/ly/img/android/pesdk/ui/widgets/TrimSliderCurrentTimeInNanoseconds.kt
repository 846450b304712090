package ly.img.android.pesdk.ui.widgets

import kotlin.math.max

/**
 * The current playback time in nanoseconds, never before the start time.
 */
internal class TrimSliderCurrentTimeInNanoseconds(private val slider: TrimSlider) : () -> Long {
    override fun invoke(): Long {
        // Without a selected video the raw playback time is used, and the result never precedes
        // the start time.
        return max(slider.selectedVideo?.toVideoTime(TrimSlider.videoState(slider).seekTime.getNanoseconds())
                ?: TrimSlider.videoState(slider).seekTime.getNanoseconds(), slider.startTimeInNanoseconds)
    }
}
