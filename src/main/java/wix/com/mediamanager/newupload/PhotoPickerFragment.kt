/*
 * Each open call stores its callback in the field for its kind, then builds an intent with
 * pickIntent and passes it to startPicker. startPicker launches at once, or defers the launch to
 * onCreate when the fragment isn't added yet. onActivityResult matches the request code, takes the
 * stored callback and clears it before calling it, so each stored callback runs at most once.
 * Single picks report the Uri or null. Multiple picks collect uris from clipData or data and then
 * apply the limit.
 */
package wix.com.mediamanager.newupload

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.fragment.app.Fragment

/**
 * A headless fragment that opens the system Photo Picker (the document picker before Android 13)
 * for images and/or videos and hands the picked uris to the caller; a cancelled multiple pick gives
 * an empty list. At most [multiSelectLimit] items are picked in one multiple pick. A picker asked for
 * before the fragment's commit has run starts once the fragment is attached.
 */
class PhotoPickerFragment(var multiSelectLimit: Int? = null) : Fragment() {

    companion object {
        /**
         * The two request codes tell onActivityResult which callback a result belongs to. Fragment
         * request codes must fit in 16 bits, and these do.
         */
        private const val PICK_SINGLE_REQUEST = 7301
        private const val PICK_MULTIPLE_REQUEST = 7302
    }

    private var onPicked: ((Uri?) -> Unit)? = null
    private var onPickedMultiple: ((List<Uri>?) -> Unit)? = null
    /**
     * Holds at most one deferred launch. A second open call before onCreate replaces it, while
     * each callback field keeps whatever was set last.
     */
    private var pendingPick: Pair<Intent, Int>? = null

    fun openPicker(mediaType: PickVisualMedia.VisualMediaType, callback: (Uri?) -> Unit) {
        onPicked = callback
        startPicker(pickIntent(mediaType, false), PICK_SINGLE_REQUEST)
    }

    fun openMultiplePicker(mediaType: PickVisualMedia.VisualMediaType, callback: (List<Uri>?) -> Unit) {
        onPickedMultiple = callback
        startPicker(pickIntent(mediaType, true), PICK_MULTIPLE_REQUEST)
    }

    private fun startPicker(intent: Intent, requestCode: Int) {
        // isAdded stays false until the fragment transaction has run, and startActivityForResult
        // needs an attached host.
        if (isAdded) startActivityForResult(intent, requestCode) else pendingPick = intent to requestCode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The field is cleared before launching, so the deferred intent starts only once.
        pendingPick?.let { (intent, requestCode) ->
            pendingPick = null
            startActivityForResult(intent, requestCode)
        }
    }

    private fun pickIntent(mediaType: PickVisualMedia.VisualMediaType, multiple: Boolean): Intent {
        val mimeType = when (mediaType) {
            PickVisualMedia.ImageOnly -> "image/*"
            PickVisualMedia.VideoOnly -> "video/*"
            PickVisualMedia.ImageAndVideo -> null
        }
        if (Build.VERSION.SDK_INT < 33) {
            return Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                type = mimeType ?: "*/*"
                if (mimeType == null) putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                // This path sets no count limit, so multiSelectLimit applies only afterwards in
                // onActivityResult.
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
            }
        }
        return Intent(MediaStore.ACTION_PICK_IMAGES).apply {
            mimeType?.let { type = it }
            if (multiple) {
                // A null, 0 or 1 limit falls back to the system maximum, because this extra takes
                // only values above 1; for example, 5 asks for at most 5.
                putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, multiSelectLimit?.takeIf { it > 1 } ?: MediaStore.getPickImagesMaxLimit())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            PICK_SINGLE_REQUEST -> {
                // Callbacks live only in this instance, so a result that arrives with no stored
                // callback is dropped.
                val callback = onPicked ?: return
                onPicked = null
                callback(if (resultCode == Activity.RESULT_OK) data?.data else null)
            }
            PICK_MULTIPLE_REQUEST -> {
                val callback = onPickedMultiple ?: return
                onPickedMultiple = null
                val uris = mutableListOf<Uri>()
                if (resultCode == Activity.RESULT_OK) {
                    // A multiple pick returns its items in clipData, but a single chosen item may
                    // come only in data, so both are read.
                    val clipData = data?.clipData
                    if (clipData != null) {
                        for (i in 0 until clipData.itemCount) uris.add(clipData.getItemAt(i).uri)
                    } else {
                        data?.data?.let { uris.add(it) }
                    }
                }
                // With a limit of 3 and 5 picked uris, the first 3 pass in pick order. A null or
                // non-positive limit passes them all.
                callback(multiSelectLimit?.takeIf { it > 0 }?.let { uris.take(it) } ?: uris)
            }
        }
    }
}
