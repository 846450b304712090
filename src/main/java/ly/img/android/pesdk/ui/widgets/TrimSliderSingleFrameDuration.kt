package ly.img.android.pesdk.ui.widgets

import ly.img.android.pesdk.backend.decoder.VideoSource

/**
 * The duration of a single frame in nanoseconds, using 60 fps if the frame rate is unknown.
 */
internal class TrimSliderSingleFrameDuration(private val slider: TrimSlider) : () -> Long {
    /**
     * With the 60 fps fallback, one frame lasts about 16.7 ms.
     */
    override fun invoke(): Long = VideoSource.framesDurationInNano(1, TrimSlider.loadState(slider).getVideoSource()?.fetchFormatInfo()?.frameRate ?: 60.0)
}
