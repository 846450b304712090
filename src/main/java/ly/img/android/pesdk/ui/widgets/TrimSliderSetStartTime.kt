package ly.img.android.pesdk.ui.widgets

import kotlin.math.max
import ly.img.android.pesdk.utils.MathUtils

/**
 * Sets the start time, keeping it at least half a second (500000000 ns) before the end time.
 */
internal class TrimSliderSetStartTime(private val slider: TrimSlider) : (Long) -> Unit {
    override fun invoke(value: Long) {
        val selectedVideo = slider.selectedVideo
        when {
            // The start is clamped from 0 up to half a second before the end. If the end is under
            // 0.5 s, the only allowed start is 0.
            selectedVideo != null -> selectedVideo.setStartTime(MathUtils.clamp(
                    value,
                    0L,
                    max(selectedVideo.getEndTime() - 500000000L, 0L)
            ))
            else -> TrimSlider.trimSettings(slider).setStartTime(MathUtils.clamp(
                    value,
                    0L,
                    max(slider.endTimeInNanoseconds - 500000000L, 0L)
            ))
        }
    }
}
