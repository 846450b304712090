/*
 * Holds the overlay layer's settings: the chosen backdrop asset, blend mode and intensity, each
 * kept in an ImglySettings.Value. The accessors read and write these values through the matching
 * entry of delegatedProperties. setOverlayIntensity clamps its input before storing it. The
 * settings can be rebuilt from a Parcel through CREATOR, and createLayer builds the OverlayGlLayer
 * that draws them.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import android.os.Parcelable

import kotlin.reflect.KProperty

import ly.img.android.Feature
import ly.img.android.pesdk.backend.layer.OverlayGlLayer
import ly.img.android.pesdk.backend.model.config.OverlayAsset
import ly.img.android.pesdk.backend.model.constant.BlendMode
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

open class OverlaySettings @JvmOverloads constructor(parcel: Parcel? = null) :
  AbsLayerSettings(parcel) {


  /**
   * Starts at OverlayAsset.NONE and is read through delegatedProperties[0].
   */
  @JvmField
  val overlayBackdrop = ImglySettings.Value(
    OverlayAsset.NONE, OverlayAsset::class.java, RevertStrategy.PRIMITIVE, true,
    arrayOf("OverlaySettings.BACKDROP"), null, null, null, null, null
  )

  @JvmField
  val blendModeSetting = ImglySettings.Value(
    BlendMode.NORMAL, BlendMode::class.java, RevertStrategy.PRIMITIVE, true,
    arrayOf("OverlaySettings.BLEND_MODE"), null, null, null, null, null
  )

  /**
   * Uses the boxed Float class as its value type; the default intensity is 0.5, inside the 0..1
   * range that setOverlayIntensity enforces.
   */
  @JvmField
  val overlayIntensitySetting = ImglySettings.Value(
    0.5f, Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
    arrayOf("OverlaySettings.INTENSITY"), null, null, null, null, null
  )

  override fun createLayer(): ly.img.android.pesdk.backend.layer.base.GlLayer = OverlayGlLayer(getStateHandler(), this)

  override fun H(): String? = null


  override fun I(): Float = 1f

  override fun L(): Boolean = true

  override fun M(): Int = 15

  override fun x(): Boolean = k(Feature.OVERLAY)


  /**
   * Returns normalized value of the current backdrop intensity
   */
  fun getOverlayIntensity(): Float = overlayIntensitySetting.getValue(this, delegatedProperties[2])

  /**
   * Returns the selected backdrop
   */
  fun getOverlayAsset(): OverlayAsset = overlayBackdrop.getValue(this, delegatedProperties[0])

  /**
   * Sets the blend mode.
   * @see BlendMode
   */
  fun setBlendMode(blendMode: BlendMode) {
    // Uses delegatedProperties[1], so that array's order must stay in step with these accessors.
    blendModeSetting.setValue(this, delegatedProperties[1], blendMode)
  }

  /**
   * Sets the overlay intensity
   */
  fun setOverlayIntensity(intensity: Float) {
    // Clamps to 0..1: for example 1.3 is stored as 1.0, -0.2 as 0.0, and 0.7 stays unchanged.
    val tmpIntensity = when {
      intensity < 0f -> 0f
      intensity > 1f -> 1f
      else -> intensity
    }
    overlayIntensitySetting.setValue(this, delegatedProperties[2], tmpIntensity)
  }



  companion object {
    /**
     * Index order matters: 0 is overlayAsset, 1 is blendMode and 2 is overlayIntensity, matching
     * the indices the getters and setters pass to each Value.
     */
    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf(
      kotlin.jvm.internal.PropertyReference1Impl(
        OverlaySettings::class.java, "overlayAsset",
        "getOverlayAsset()Lly/img/android/pesdk/backend/model/config/OverlayAsset;", 0
      ),
      kotlin.jvm.internal.PropertyReference1Impl(
        OverlaySettings::class.java, "blendMode",
        "getBlendMode()Lly/img/android/pesdk/backend/model/constant/BlendMode;", 0
      ),
      kotlin.jvm.internal.PropertyReference1Impl(
        OverlaySettings::class.java, "overlayIntensity", "getOverlayIntensity()F", 0
      )
    )

    /**
     * Rebuilds instances from a Parcel through the parcel constructor; newArray returns an array
     * of nulls of the requested size.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<OverlaySettings> = object : Parcelable.Creator<OverlaySettings> {
      override fun createFromParcel(source: Parcel): OverlaySettings = OverlaySettings(source)
      override fun newArray(size: Int): Array<OverlaySettings?> = arrayOfNulls(size)
    }
  }
}
