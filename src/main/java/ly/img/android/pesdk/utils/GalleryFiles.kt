/*
 * Creates a new entry in the shared MediaStore images collection and passes the resulting content
 * Uri straight to the callback. No image bytes are written here; the caller writes them through
 * the Uri.
 */
package ly.img.android.pesdk.utils

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.ui.activity.ImgLyActivity

/**
 * Files in the gallery.
 */
object GalleryFiles {
    /**
     * Adds an image named name in directory to the gallery and hands its Uri, or null when the
     * gallery refuses it, to callback.
     */
    @JvmStatic
    fun insertImage(directory: String, name: String, callback: (Uri?) -> Unit, format: ExportFormat, activity: ImgLyActivity) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            // The directory is stored as a relative path inside the storage volume rather than as
            // an absolute file path.
            put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        }
        // insert returns the new row's Uri, or null when the entry can't be made. The callback
        // runs synchronously on the calling thread before insertImage returns.
        callback(activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values))
    }
}
