package ly.img.android.pesdk.ui.widgets

/**
 * Default callback for a finished seek; does nothing.
 */
internal object TrimSliderOnSeekDone : (TrimSlider.DraggedThump) -> Unit {
  /**
   * Ignores which thumb was dragged and returns Unit for every input.
   */
  override fun invoke(thump: TrimSlider.DraggedThump) = Unit
}
