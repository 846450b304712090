/*
 * Builds the map that reports a picked content Uri to JS in three steps. It reads the resolver's
 * MIME type, runs one query for the OpenableColumns name and size, and then, for image types only,
 * does a bounds-only decode for width and height. A value that can't be read is left out of the
 * map, except mimeType, which is written even when null.
 */
package wix.com.mediamanager.util

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

object MediaMetadataExtractor {
    /** What JS learns of a picked file: uri, name, mime type, size, and an image's width and height. */
    fun extractMetadata(context: Context, uri: Uri): WritableMap {
        val metadata = Arguments.createMap()
        metadata.putString("uri", uri.toString())
        val resolver = context.contentResolver
        val mimeType = resolver.getType(uri)
        metadata.putString("mimeType", mimeType)
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (nameIndex >= 0 && !cursor.isNull(nameIndex)) metadata.putString("name", cursor.getString(nameIndex))
                // WritableMap has no long setter, so the size goes in as a double; for example,
                // 2048 bytes becomes 2048.0.
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) metadata.putDouble("size", cursor.getLong(sizeIndex).toDouble())
            }
        }
        if (mimeType?.startsWith("image/") == true) {
            // inJustDecodeBounds reads only the header, so no pixel memory is allocated even for
            // very large photos.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            try {
                resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            } catch (e: Exception) {
                // A file that can't be read has no dimensions.
            }
            // outWidth stays non-positive when the stream couldn't be opened or decoded, so width
            // and height are always added together or not at all.
            if (options.outWidth > 0) {
                metadata.putInt("width", options.outWidth)
                metadata.putInt("height", options.outHeight)
            }
        }
        return metadata
    }
}
