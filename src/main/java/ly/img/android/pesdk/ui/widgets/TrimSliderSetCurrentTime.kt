package ly.img.android.pesdk.ui.widgets

import ly.img.android.pesdk.utils.MathUtils

/**
 * Clamps the given time to the trim range and requests a seek of the video state.
 */
internal class TrimSliderSetCurrentTime(private val slider: TrimSlider) : (Long) -> Long {
    override fun invoke(value: Long): Long {
        val newValue = MathUtils.clamp(value, slider.startTimeInNanoseconds, slider.endTimeInNanoseconds)

        val videoState = TrimSlider.videoState(slider)
        // The target is one frame later minus 1 ns. For example, 1000 with a 16666666 frame gives
        // 16667665.
        videoState.seekTime.setNanoseconds(slider.singleFrameDuration + (slider.selectedVideo?.toCompositionTime(newValue)
                ?: newValue) - 1L)
        videoState.dispatchEvent("VideoState.REQUEST_SEEK", false)
        return newValue
    }
}
