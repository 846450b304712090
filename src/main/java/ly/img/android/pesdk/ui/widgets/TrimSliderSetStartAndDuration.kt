package ly.img.android.pesdk.ui.widgets

import java.util.concurrent.TimeUnit
import kotlin.math.min
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.utils.TimeUtils

/**
 * Sets the start time and the end time from a given start time and a given duration.
 */
internal class TrimSliderSetStartAndDuration(private val slider: TrimSlider) : (Long, Long) -> Unit {
    override fun invoke(startTimeForSlider: Long, duration: Long) {
        // With a selected video, or without isFixedDuration, the slider's own times are set directly.
        if (slider.selectedVideo != null || !slider.isFixedDuration) {
            // The start is pulled back so the range fits. For example, an 8 s start with a 5 s
            // duration in a 10 s video gives 5–10 s.
            val start = min(startTimeForSlider, slider.videoDurationInNanoseconds - duration)
            slider.startTimeInNanoseconds = start
            slider.endTimeInNanoseconds = start + duration
            return
        }

        val secondVideoDuration = TimeUtils.convert(slider.fixedDurationInNanoseconds, TimeUnit.NANOSECONDS, TimeUnit.NANOSECONDS)

        with(TrimSlider.trimSettings(slider)) {
            val s = min(TimeUtils.convert(startTimeForSlider, TimeUnit.NANOSECONDS, TimeUnit.NANOSECONDS),
                    getVideoDurationInNanoseconds() - secondVideoDuration)
            startTimeSetting.setValue(this, TrimSettings.delegatedProperties[3], s)
            // The end is derived from the same clamped s, so the span stays fixedDurationInNanoseconds.
            setEndTime(s + secondVideoDuration)
        }
    }
}
