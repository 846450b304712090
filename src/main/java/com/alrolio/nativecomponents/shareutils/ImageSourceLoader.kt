/*
 * Loads a bitmap from a uri on a background thread and delivers success or failure to the listener
 * on the main looper.
 */
package com.alrolio.nativecomponents.shareutils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.util.concurrent.Executors

/** Decodes the image at a uri off the UI thread and reports the result on the main thread. */
internal class ImageSourceLoader {
    interface Listener {
        fun onImageLoaded(bitmap: Bitmap)
        fun onImageLoadFailed(error: Throwable)
    }

    fun loadImage(context: Context, uri: String, listener: Listener) {
        val main = Handler(Looper.getMainLooper())
        // Each call gets its own single-thread executor. Calling shutdown right after execute lets
        // the queued load finish and then frees the thread.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                val bitmap = context.contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) }
                    ?: throw IOException("Could not decode an image from $uri")
                main.post { listener.onImageLoaded(bitmap) }
            } catch (e: Exception) {
                main.post { listener.onImageLoadFailed(e) }
            }
        }
        executor.shutdown()
    }
}
