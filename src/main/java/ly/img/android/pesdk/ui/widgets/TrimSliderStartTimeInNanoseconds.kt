package ly.img.android.pesdk.ui.widgets

/**
 * The start time in nanoseconds.
 */
internal class TrimSliderStartTimeInNanoseconds(private val slider: TrimSlider) : () -> Long {
    override fun invoke(): Long {
        val selectedVideo = slider.selectedVideo
        // A selected video supplies its own start; otherwise the value comes from TrimSlider.trimSettings.
        return when {
            selectedVideo != null -> selectedVideo.getStartTime()
            else -> TrimSlider.trimSettings(slider).getStartTime()
        }
    }
}
