/*
 * Stores one video's thumbnails in a time-sorted map and finds the closest earlier frame. Every
 * access locks on the map, so threads can share one cache.
 */
package ly.img.android.pesdk.utils

import android.graphics.Bitmap
import java.util.TreeMap

/**
 * Thumbnails of one video by their time in nanoseconds.
 */
class ThumbnailCache {
    /**
     * The sorted keys make floorEntry work: with frames at 0 and 500, nearest(499) gives the 0
     * frame, and nearest(-1) falls back to the first entry.
     */
    private val frames = TreeMap<Long, Bitmap>()

    /**
     * A second put at the same time replaces the earlier bitmap.
     */
    fun put(timeInNanoseconds: Long, bitmap: Bitmap) {
        synchronized(frames) { frames[timeInNanoseconds] = bitmap }
    }

    /** Whether the thumbnail of timeInNanoseconds itself is cached. */
    fun contains(timeInNanoseconds: Long): Boolean = synchronized(frames) { frames.containsKey(timeInNanoseconds) }

    /** The thumbnail nearest before timeInNanoseconds, else the first one. */
    fun nearest(timeInNanoseconds: Long): Bitmap? = synchronized(frames) {
        (frames.floorEntry(timeInNanoseconds) ?: frames.firstEntry())?.value
    }
}
