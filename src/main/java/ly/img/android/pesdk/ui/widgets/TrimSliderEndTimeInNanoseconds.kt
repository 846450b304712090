package ly.img.android.pesdk.ui.widgets

/**
 * The end time in nanoseconds; a negative value falls back to the video duration.
 */
internal class TrimSliderEndTimeInNanoseconds(private val slider: TrimSlider) : () -> Long {
    override fun invoke(): Long {
        val selectedVideo = slider.selectedVideo
        // A negative end value counts as unset and is replaced by the full video duration.
        return when {
            selectedVideo != null -> selectedVideo.getEndTime()
            else -> TrimSlider.trimSettings(slider).getEndTime()
        }.let { if (it < 0) slider.videoDurationInNanoseconds else it }
    }
}
