/*
 * Stores the trim start and end as Value delegates, which ImglySettings parcels and which raise
 * TrimSettings.START_TIME and TrimSettings.END_TIME when they change. The video length is a plain
 * field, so it is neither parcelled nor announced by an event. The getters and setters go through
 * each Value together with an entry of delegatedProperties.
 */
package ly.img.android.pesdk.backend.model.state

import android.os.Parcel
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * The part of the video that is kept: its start and end in nanoseconds (an end below 0 is unset).
 */
class TrimSettings @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

    /**
     * Defaults to 0; javaObjectType is java.lang.Long, the boxed type that the Value holds.
     */
    @JvmField
    val startTimeSetting = ImglySettings.Value(0L, Long::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        arrayOf("TrimSettings.START_TIME"), null, null, null, null, null)

    @JvmField
    val endTimeSetting = ImglySettings.Value(-1L, Long::class.javaObjectType, RevertStrategy.PRIMITIVE, true,
        arrayOf("TrimSettings.END_TIME"), null, null, null, null, null)

    /** The length of the loaded video in nanoseconds. */
    @JvmField
    var videoDurationInNanoseconds = 0L

    /**
     * Returns the raw stored value, so a caller still sees -1 while the end is unset and has to
     * handle that itself.
     */
    fun getEndTime(): Long = endTimeSetting.getValue(this, delegatedProperties[4])

    fun getStartTime(): Long = startTimeSetting.getValue(this, delegatedProperties[3])

    fun getVideoDurationInNanoseconds(): Long = videoDurationInNanoseconds

    /**
     * Stored as given, without any comparison to the start time or to videoDurationInNanoseconds;
     * setting an equal value raises no event.
     */
    fun setEndTime(end: Long) = endTimeSetting.setValue(this, delegatedProperties[4], end)

    fun setStartTime(start: Long) = startTimeSetting.setValue(this, delegatedProperties[3], start)

    companion object {
        /**
         * Index 3 is the start time and 4 the end time; 0 to 2 belong to trim settings that
         * nothing here reads.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            PropertyReference1Impl(TrimSettings::class.java, "setting0", "getSetting0()Ljava/lang/Object;", 0),
            PropertyReference1Impl(TrimSettings::class.java, "setting1", "getSetting1()Ljava/lang/Object;", 0),
            PropertyReference1Impl(TrimSettings::class.java, "setting2", "getSetting2()Ljava/lang/Object;", 0),
            PropertyReference1Impl(TrimSettings::class.java, "startTime", "getStartTime()J", 0),
            PropertyReference1Impl(TrimSettings::class.java, "endTime", "getEndTime()J", 0)
        )
    }
}
