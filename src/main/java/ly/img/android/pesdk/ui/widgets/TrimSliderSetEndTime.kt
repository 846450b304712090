/*
 * Picks the target by whether the slider has a selected video: that clip's end time or the shared
 * trim settings. The value is clamped before it is passed on.
 */
package ly.img.android.pesdk.ui.widgets

import kotlin.math.min
import ly.img.android.pesdk.utils.MathUtils

/**
 * Sets the end time, keeping it at least half a second (500000000 ns) after the start time.
 */
internal class TrimSliderSetEndTime(private val slider: TrimSlider) : (Long) -> Unit {
    override fun invoke(value: Long) {
        val selectedVideo = slider.selectedVideo
        when {
            selectedVideo != null -> {
                // Here the upper bound is the clip's source duration.
                selectedVideo.setEndTime(MathUtils.clamp(
                        value,
                        min(selectedVideo.getStartTime() + 500000000L, slider.videoDurationInNanoseconds),
                        selectedVideo.getSourceDuration()
                ))
            }
            else -> {
                // E.g. start 2 s, duration 2.3 s: lower bound min(2.5, 2.3) = 2.3 s.
                TrimSlider.trimSettings(slider).setEndTime(MathUtils.clamp(
                        value,
                        min(slider.startTimeInNanoseconds + 500000000L, slider.videoDurationInNanoseconds),
                        slider.videoDurationInNanoseconds
                ))
            }
        }
    }
}
