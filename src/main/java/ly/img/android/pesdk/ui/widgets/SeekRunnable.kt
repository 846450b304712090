package ly.img.android.pesdk.ui.widgets

/**
 * Holds the start time so the call to seekTo can run later.
 */
internal class SeekRunnable(val slider: TrimSlider, val startTimeNanos: Long) : Runnable {
  override fun run() = slider.seekTo(startTimeNanos)
}
