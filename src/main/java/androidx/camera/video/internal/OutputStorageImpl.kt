/*
 * Estimates how many bytes a recording may still write, based on the kind of output options it was
 * built with. Only file outputs are measured, through the file system that holds the file's path.
 * Descriptor and media store outputs report no limit.
 */
package androidx.camera.video.internal

import android.os.StatFs
import androidx.camera.video.FileDescriptorOutputOptions
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.MediaStoreOutputOptions
import androidx.camera.video.OutputOptions

class OutputStorageImpl(@JvmField val outputOptions: OutputOptions) {

    /**
     * Gets the approximate continuous available storage space in bytes.
     */
    fun getAvailableBytes(): Long {
        // The branch follows the runtime type of the options given at construction. An unlisted
        // subtype raises AssertionError instead of returning a size.
        return when (val options = outputOptions) {
            // We assume continuous storage space by using the available bytes from the file system.
            is FileOutputOptions -> StatFs(options.mFileOutputOptionsInternal.file.path).availableBytes
            // We assume continuous storage space by using the max long value.
            is FileDescriptorOutputOptions, is MediaStoreOutputOptions -> Long.MAX_VALUE
            else -> throw AssertionError("Unknown OutputOptions: $options")
        }
    }
}
