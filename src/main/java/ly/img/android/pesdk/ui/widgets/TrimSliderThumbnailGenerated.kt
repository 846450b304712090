package ly.img.android.pesdk.ui.widgets

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import kotlin.concurrent.write
import ly.img.android.pesdk.backend.decoder.video.VideoThumbnailGenerator
import ly.img.android.pesdk.utils.ThumbnailCache

/**
 * Stores the result of a finished [VideoThumbnailGenerator.FrameRequest] and redraws the slider.
 */
internal class TrimSliderThumbnailGenerated(private val slider: TrimSlider) : (VideoThumbnailGenerator.FrameRequest) -> Unit {
    override fun invoke(request: VideoThumbnailGenerator.FrameRequest) {
        // The write lock covers both the cache insert and the pendingThumbnails removal, so readers never see
        // one without the other.
        slider.thumbnailLock.write {
            // Add item to memory cache
            val requestIndex = request.payload as Int
            slider.thumbnailCache.getOrPut(request.videoSource) { ThumbnailCache() }
                    .put(request.timeInNanoseconds, request.result)

            // Here pendingLock is only taken while thumbnailLock's write lock is held.
            slider.pendingLock.withLock {
                slider.pendingThumbnails.remove(requestIndex)
            }
        }
        // postInvalidate is usable off the UI thread and runs after the locks are released.
        slider.postInvalidate()
    }
}
