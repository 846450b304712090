/*
 * Custom view for trimming a video. It implements StateHolder with the handler it is given and
 * reaches its state models through the companion lookups. Times map linearly onto x positions
 * across the full video duration, so handles, playhead and thumbnails share one scale. Start, end
 * and current time are read and written only through helper objects built with this view.
 * Thumbnails are requested during drawing and read from a per-source cache under thumbnailLock,
 * and pendingThumbnails stops a waiting tile from being requested again. A gesture picks its
 * handle on ACTION_DOWN, moves it on each ACTION_MOVE, and on release posts a seek and calls
 * onSeekDone.
 */
package ly.img.android.pesdk.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock
import kotlin.math.abs
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.decoder.video.VideoThumbnailGenerator
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.ThumbnailCache
import ly.img.android.pesdk.backend.model.state.manager.StateHolder

/**
 * The video trim bar: thumbnails of the video, a start and an end thumb that the user drags to
 * trim it (kept at least half a second apart), and the playhead, which seeks the video. With
 * isFixedDuration the trimmed part has the fixed length fixedDurationInNanoseconds and the start
 * thumb moves it as a whole.
 */
class TrimSlider(context: Context, override val stateHandler: StateHandler) : View(context), StateHolder {

    /**
     * Chosen on ACTION_DOWN and kept in dragged until the finger lifts or the gesture is
     * cancelled.
     */
    enum class DraggedThump { START, END, PLAYHEAD }

    /** The video of the composition that is trimmed, null to trim the whole video. */
    @JvmField
    var selectedVideo: VideoCompositionSettings.VideoPart? = null

    /** Whether the trimmed part keeps the fixed length fixedDurationInNanoseconds. */
    @JvmField
    var isFixedDuration = false

    @JvmField
    var fixedDurationInNanoseconds = 0L

    /** The paint of the time labels. */
    @JvmField
    val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        // 12 scaled by the display density, so 12 px at density 1 and 24 px at density 2.
        textSize = 12 * context.resources.displayMetrics.density
    }

    /** Guards the thumbnail cache; take it before pendingLock. */
    @JvmField
    val thumbnailLock = ReentrantReadWriteLock()

    @JvmField
    val thumbnailCache: MutableMap<VideoSource, ThumbnailCache> = HashMap()

    /** The thumbnail indices asked for and not yet made, guarded by pendingLock. */
    @JvmField
    val pendingThumbnails: MutableSet<Int> = HashSet()

    @JvmField
    val pendingLock: Lock = ReentrantLock()

    /** Called when the user lets go of a thumb or the playhead. */
    var onSeekDone: (DraggedThump) -> Unit = TrimSliderOnSeekDone

    /**
     * Each time accessor is a separate helper object built with this view and invoked like a
     * function; the public properties below only forward to them.
     */
    private val startTime = TrimSliderStartTimeInNanoseconds(this)
    private val setStartTime = TrimSliderSetStartTime(this)
    private val endTime = TrimSliderEndTimeInNanoseconds(this)
    private val setEndTime = TrimSliderSetEndTime(this)
    private val currentTime = TrimSliderCurrentTimeInNanoseconds(this)
    private val setCurrentTime = TrimSliderSetCurrentTime(this)
    private val setStartAndDuration = TrimSliderSetStartAndDuration(this)
    private val frameDuration = TrimSliderSingleFrameDuration(this)
    /**
     * Created on the first draw, since onDraw is the only place that reads it.
     */
    private val font by lazy(TrimSliderDrawableFont(this))
    private val thumbnailGenerator = VideoThumbnailGenerator(TrimSliderThumbnailGenerated(this))
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Null when no gesture holds a handle; move and up events without a handle are rejected.
     */
    private var dragged: DraggedThump? = null

    var startTimeInNanoseconds: Long
        get() = startTime()
        set(value) = setStartTime(value)

    var endTimeInNanoseconds: Long
        get() = endTime()
        set(value) = setEndTime(value)

    val videoDurationInNanoseconds: Long
        get() = trimSettings(this).getVideoDurationInNanoseconds()

    val singleFrameDuration: Long
        get() = frameDuration()

    /** The playhead; setting it seeks the video to the time kept within the trimmed part. */
    fun setCurrentTime(timeInNanoseconds: Long): Long = setCurrentTime.invoke(timeInNanoseconds)

    fun getCurrentTime(): Long = currentTime()

    fun setStartAndDuration(startTimeInNanoseconds: Long, durationInNanoseconds: Long) =
        setStartAndDuration.invoke(startTimeInNanoseconds, durationInNanoseconds)

    /** Seeks the video to timeInNanoseconds. */
    fun seekTo(timeInNanoseconds: Long) {
        setCurrentTime(timeInNanoseconds)
    }

    /**
     * With a width of 1000 px and a 10 s video, 2.5 s lands at 250 px; a duration of 0 or less
     * puts every time at x 0.
     */
    private fun timeToX(time: Long): Float =
        if (videoDurationInNanoseconds <= 0) 0f else width * time.toFloat() / videoDurationInNanoseconds

    /**
     * The fraction is clamped to 0..1, so dragging past an edge gives 0 or the full duration; for
     * example x -20 gives 0, and a width of 0 also gives 0.
     */
    private fun xToTime(x: Float): Long =
        if (width == 0) 0 else (videoDurationInNanoseconds * (x / width).coerceIn(0f, 1f)).toLong()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // mapOf keeps insertion order, so when two handles sit at the same x, minByOrNull
                // picks the first: start before end, and end before playhead.
                val thumbs = mapOf(
                    DraggedThump.START to timeToX(startTimeInNanoseconds),
                    DraggedThump.END to timeToX(endTimeInNanoseconds),
                    DraggedThump.PLAYHEAD to timeToX(getCurrentTime())
                )
                val nearest = thumbs.minByOrNull { abs(it.value - event.x) } ?: return false
                // A touch grabs the nearest handle only if it lands within max(height, 48) px of
                // it: within 48 px on a 40 px tall bar, within 120 px on a 120 px tall bar.
                dragged = nearest.key.takeIf { abs(nearest.value - event.x) <= height.coerceAtLeast(48) }
                // Returning false on a down event tells Android the view does not take the
                // gesture, so the view receives no move or up events for it.
                return dragged != null
            }
            MotionEvent.ACTION_MOVE -> {
                val time = xToTime(event.x)
                when (dragged) {
                    // No limit is applied here; the finger time goes to the setter helpers as it
                    // is.
                    DraggedThump.START -> if (isFixedDuration) setStartAndDuration(time, fixedDurationInNanoseconds) else startTimeInNanoseconds = time
                    DraggedThump.END -> endTimeInNanoseconds = time
                    DraggedThump.PLAYHEAD -> setCurrentTime(time)
                    null -> return false
                }
                invalidate()
            }
            // CANCEL ends the gesture the same way as UP, so the last moved position is kept and
            // sought to.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val thump = dragged ?: return false
                dragged = null
                when (thump) {
                    // post puts the seek on the view's message queue, so it runs after onSeekDone
                    // below has already been called.
                    DraggedThump.START -> post(SeekRunnable(this, startTimeInNanoseconds))
                    DraggedThump.END -> post(SeekRunnable(this, endTimeInNanoseconds))
                    // Setting the current time already seeks on every move, so no extra seek is
                    // posted.
                    DraggedThump.PLAYHEAD -> Unit
                }
                onSeekDone(thump)
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = loadState(this).getVideoSource()
        val size = height
        // Thumbnails need a video source, a nonzero height and a positive duration; the handles
        // and labels below are drawn in every case.
        if (source != null && size > 0 && videoDurationInNanoseconds > 0) {
            // Rounded up so that square tiles with a side equal to the height cover the width: a
            // width of 1000 and a height of 120 give 9 tiles spanning 1080 px.
            val count = (width + size - 1) / size
            for (index in 0 until count) {
                // Tile times are spread evenly from 0: with 9 tiles over a 9 s video, tile 3 shows
                // 3 s.
                val time = videoDurationInNanoseconds * index / count
                val thumbnail = thumbnailLock.read { thumbnailCache[source]?.nearest(time) }
                if (thumbnail != null) {
                    canvas.drawBitmap(thumbnail, null, Rect(index * size, 0, (index + 1) * size, size), null)
                }
                // The cache read ends before pendingLock is taken. add returns false for an index
                // that is already pending, so redraws ask for a missing frame only once until that
                // index leaves the set.
                if (thumbnailLock.read { thumbnailCache[source]?.contains(time) } != true && pendingLock.withLock { pendingThumbnails.add(index) }) {
                    thumbnailGenerator.requestFrame(VideoThumbnailGenerator.FrameRequest(index, source, time), size, size)
                }
            }
        }
        val start = timeToX(startTimeInNanoseconds)
        val end = timeToX(endTimeInNanoseconds)
        // Black at alpha 160 of 255 dims the parts before the start and after the end.
        paint.color = Color.argb(160, 0, 0, 0)
        canvas.drawRect(0f, 0f, start, size.toFloat(), paint)
        canvas.drawRect(end, 0f, width.toFloat(), size.toFloat(), paint)
        paint.color = Color.YELLOW
        // The yellow handles sit outside the kept range: 8 px to the left of the start and 8 px to
        // the right of the end.
        canvas.drawRect(start - THUMB_WIDTH, 0f, start, size.toFloat(), paint)
        canvas.drawRect(end, 0f, end + THUMB_WIDTH, size.toFloat(), paint)
        paint.color = Color.WHITE
        val playhead = timeToX(getCurrentTime())
        canvas.drawRect(playhead - 1, 0f, playhead + 1, size.toFloat(), paint)
        val textPaint = font.textPaint.value
        // The baseline is raised by the paint's descent so descenders stay inside the bar; each
        // label begins at its handle's x.
        canvas.drawText(label(startTimeInNanoseconds), start, size - textPaint.descent(), textPaint)
        canvas.drawText(label(endTimeInNanoseconds), end, size - textPaint.descent(), textPaint)
    }

    private fun label(time: Long): String {
        val seconds = TimeUnit.NANOSECONDS.toSeconds(time)
        // Minutes and zero-padded seconds, with the fraction dropped: 75.9 s gives 1:15 and 125 s
        // gives 2:05.
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }

    companion object {
        private const val THUMB_WIDTH = 8f

        /**
         * Each lookup builds a new helper with the slider and casts its result; a result of
         * another type throws ClassCastException.
         */
        @JvmStatic
        fun loadState(slider: TrimSlider): LoadState = TrimSliderLoadStateObservable(slider)() as LoadState

        @JvmStatic
        fun trimSettings(slider: TrimSlider): TrimSettings = TrimSliderTrimSettingsObservable(slider)() as TrimSettings

        @JvmStatic
        fun videoState(slider: TrimSlider): VideoState = TrimSliderVideoStateObservable(slider)() as VideoState
    }
}
