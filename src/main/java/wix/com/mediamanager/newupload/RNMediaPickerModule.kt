/*
 * Lets JavaScript pick photos, videos, audio or documents and returns their metadata through a
 * promise. Requests whose filters include documents or audio go to the system document picker,
 * launched with startActivityForResult. For those, the promise and any selection limit are parked
 * in fields. The activity-result listener registered at construction later settles the promise and
 * clears both fields. Other requests go to a tagged PhotoPickerFragment on the UI thread, whose
 * callback settles the promise directly without touching those fields. Both paths parse the filter
 * strings into MediaTypeFilter values with the same extension function.
 */
package wix.com.mediamanager.newupload

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableArray
import com.facebook.react.module.annotations.ReactModule

import io.sentry.android.core.SentryLogcatAdapter

import wix.com.mediamanager.util.MediaMetadataExtractor

@ReactModule(name = RNMediaPickerModule.NAME)
class RNMediaPickerModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME = "RNMediaPicker"
        const val E_PICKER_CANCELLED = "E_PICKER_CANCELLED"
        const val E_FAILED_TO_SHOW_PICKER = "E_FAILED_TO_SHOW_PICKER"
        const val E_NO_IMAGE_DATA_FOUND = "E_NO_IMAGE_DATA_FOUND"
        const val E_ACTIVITY_DOES_NOT_EXIST = "E_ACTIVITY_DOES_NOT_EXIST"
        /**
         * Request codes let the listener tell this module's results apart from other results; the
         * document launch uses 2 or 3 depending on allowMultiple.
         */
        const val IMAGE_PICKER_REQUEST = 1
        const val DOCUMENT_PICKER_REQUEST = 2
        const val DOCUMENT_PICKER_MULTI_REQUEST = 3
    }

	private val DOCUMENT_MIME_TYPES = arrayOf(
		"application/msword",
		"application/vnd.openxmlformats-officedocument.wordprocessingml.document",
		"application/vnd.ms-powerpoint",
		"application/vnd.openxmlformats-officedocument.presentationml.presentation",
		"application/vnd.ms-excel",
		"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
		"application/pdf",
		"application/rtf",
		"text/*"
	)
	/**
	 * Pending document-picker promise, set just before launch and nulled after any result carrying
	 * one of this module's request codes, so at most one is outstanding.
	 */
	private var pickerPromise: Promise? = null
	/**
	 * Cap on returned document URIs; only pickMultipleMedia sets it, and null or a non-positive
	 * value means no cap.
	 */
	private var documentMultiSelectLimit: Int? = null
	
	private val activityEventListener =
		object : BaseActivityEventListener() {
			override fun onActivityResult(
				activity: Activity?, requestCode: Int, resultCode: Int, intent: Intent?
			) {
				// Results for other request codes are left alone, so the pending promise and limit
				// survive them.
				if (requestCode != IMAGE_PICKER_REQUEST && requestCode != DOCUMENT_PICKER_REQUEST && requestCode != DOCUMENT_PICKER_MULTI_REQUEST) {
					return
				}
				
				// With nothing pending there is nothing to settle or clear.
				val promise = this@RNMediaPickerModule.pickerPromise ?: return
                when (resultCode) {
					Activity.RESULT_OK -> {
						if (requestCode == IMAGE_PICKER_REQUEST) {
							val dataUri = intent?.data
							if (dataUri != null) {
								promise.resolve(dataUri.toString())
							} else {
								promise.reject(E_NO_IMAGE_DATA_FOUND, "No image data found")
							}
						} else {
							// Single and multiple document picks both go through the same URI
							// list; an empty list rejects whichever request it was.
							val uris = extractUrisFromIntent(intent)
							if (uris.isEmpty()) {
								promise.reject(E_NO_IMAGE_DATA_FOUND, "No document data found")
							} else {
								// The limit is applied before metadata extraction, so trimmed URIs
								// are never read.
								val limitedUris = limitUris(uris, documentMultiSelectLimit)
								val results = convertUrisToWritableArray(limitedUris)
								if (requestCode == DOCUMENT_PICKER_MULTI_REQUEST) {
									promise.resolve(results)
								} else {
									// A single-document request resolves with the first metadata
									// map only, not with an array.
									promise.resolve(results.getMap(0))
								}
							}
						}
					}
					// Only OK and CANCELED settle the promise; the two fields below are cleared
					// after any matching request code.
					Activity.RESULT_CANCELED -> promise.reject(E_PICKER_CANCELLED, "Picker was cancelled")
				}
				pickerPromise = null
				documentMultiSelectLimit = null
			}
		}

	init {
        // Without this registration onActivityResult is never called and document-picker promises
        // never settle.
        reactContext.addActivityEventListener(this.activityEventListener)
	}
	
	override fun getName(): String = NAME
	
	@ReactMethod
	fun pickMedia(mediaTypeFilters: ReadableArray, promise: Promise) {
		// The FragmentActivity check runs before the document branch, so document requests are
		// also rejected from a plain Activity.
		val activity = currentActivity as? FragmentActivity
		if (activity == null) {
			promise.reject(E_ACTIVITY_DOES_NOT_EXIST, "Activity is not a FragmentActivity")
			return
		}
		
		// Example: ["images", "audio"] goes to the document picker, because any audio or document
		// filter takes precedence over the visual picker.
		if (containsDocuments(mediaTypeFilters) || containsAudio(mediaTypeFilters)) {
			launchDocumentPicker(false, mediaTypeFilters, promise)
			return
		}
		
		// Fragment transactions and the picker launch run on the main thread.
		activity.runOnUiThread {
			try {
				val fragmentManager = activity.supportFragmentManager
				val fragmentTag = "PhotoPickerFragment"
				// Looking the fragment up by tag lets repeated calls reuse one fragment instead of
				// adding another; commit is asynchronous, so a newly added one is found only after
				// the transaction runs.
				val existingFragment =
					fragmentManager.findFragmentByTag(fragmentTag) as? PhotoPickerFragment
				val fragment =
					existingFragment ?: PhotoPickerFragment().also { pickerFragment ->
						fragmentManager.beginTransaction()
							.add(pickerFragment, fragmentTag)
							.commit()
					}

				fragment.openPicker(getVisualMediaType(mediaTypeFilters)) { uri ->
					if (uri != null) {
						// A picked URI resolves with its metadata map, and a null URI is treated
						// as a cancel.
						val metadata = MediaMetadataExtractor.extractMetadata(reactApplicationContext, uri)
						promise.resolve(metadata)
					} else {
						promise.reject(E_PICKER_CANCELLED, "Image picker was cancelled")
					}
				}
			} catch (e: Exception) {
				SentryLogcatAdapter.e("ImagePickerModule", "Error launching picker: ${e.message}")
                promise.reject(E_FAILED_TO_SHOW_PICKER, e.message ?: "Unknown error")
            }
        }
    }

    @ReactMethod
    fun pickMultipleMedia(mediaTypeFilters: ReadableArray, multiSelectLimit: Int?, promise: Promise) {
        val activity = currentActivity as? FragmentActivity
        if (activity == null) {
            promise.reject(E_ACTIVITY_DOES_NOT_EXIST, "Activity is not a FragmentActivity")
            return
        }

        if (containsDocuments(mediaTypeFilters) || containsAudio(mediaTypeFilters)) {
            // Stored before launch so the result listener can trim the returned list; pickMedia
            // never sets it.
            documentMultiSelectLimit = multiSelectLimit
            launchDocumentPicker(true, mediaTypeFilters, promise)
            return
        }

        activity.runOnUiThread {
            try {
                val fragmentManager = activity.supportFragmentManager
                val fragmentTag = "PhotoPickerFragment"
                val existingFragment =
                    fragmentManager.findFragmentByTag(fragmentTag) as? PhotoPickerFragment
                // An existing tagged fragment is reused with this call's multiSelectLimit.
                val fragment =
                    existingFragment?.also { it.multiSelectLimit = multiSelectLimit }
                        ?: PhotoPickerFragment(multiSelectLimit).also { pickerFragment ->
                        fragmentManager.beginTransaction()
							.add(pickerFragment, fragmentTag)
							.commit()
                    }

				// A non-empty list resolves as an array of metadata maps, and an empty list
				// rejects as cancelled.
				fragment.openMultiplePicker(getVisualMediaType(mediaTypeFilters)) { uris ->
					if (uris != null) {
						if (uris.isNotEmpty()) {
							promise.resolve(convertUrisToWritableArray(uris))
						} else {
							promise.reject(E_PICKER_CANCELLED, "Image picker was cancelled")
						}
					}
				}
            } catch (e: Exception) {
                SentryLogcatAdapter.e("ImagePickerModule", "Error launching picker: ${e.message}")
                promise.reject(E_FAILED_TO_SHOW_PICKER, e.message ?: "Unknown error")
            }
        }
    }

	/**
	 * Each entry is uppercased. MUSIC or AUDIO maps to AUDIO and other names go through valueOf.
	 * Null and unknown entries are dropped, so ["images", "Music", "foo"] gives [IMAGES, AUDIO],
	 * and an all-unknown array gives an empty list.
	 */
	fun ReadableArray.toMediaFilterList(): List<MediaTypeFilter> {
		val mediaTypes = mutableListOf<MediaTypeFilter>()
		for (index in 0 until size()) {
			val typeString = getString(index)?.uppercase() ?: continue
			when (typeString) {
				"MUSIC", "AUDIO" -> mediaTypes.add(MediaTypeFilter.AUDIO)
				else -> {
					val mediaType = try {
						MediaTypeFilter.valueOf(typeString)
					} catch (_: IllegalArgumentException) {
						null
					}
					if (mediaType != null) {
						mediaTypes.add(mediaType)
					}
				}
			}
		}
		return mediaTypes
	}

	private fun containsDocuments(mediaTypeFilters: ReadableArray): Boolean =
		mediaTypeFilters.toMediaFilterList().any { it == MediaTypeFilter.DOCUMENTS }

	private fun containsAudio(mediaTypeFilters: ReadableArray): Boolean =
		mediaTypeFilters.toMediaFilterList().any { it == MediaTypeFilter.AUDIO }

	private fun launchDocumentPicker(
		allowMultiple: Boolean,
		mediaTypeFilters: ReadableArray,
		promise: Promise
	) {
		// Only a non-null activity is required here, since startActivityForResult needs no
		// fragment manager.
		val activity = currentActivity
		if (activity == null) {
			promise.reject(E_ACTIVITY_DOES_NOT_EXIST, "Activity does not exist")
			return
		}

		val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
			addCategory(Intent.CATEGORY_OPENABLE)
			putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
			addFlags(
				Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
			)
		}

		val mediaTypes = mediaTypeFilters.toMediaFilterList()
		val mimeTypes = mutableListOf<String>()
		if (MediaTypeFilter.DOCUMENTS in mediaTypes) {
			mimeTypes += DOCUMENT_MIME_TYPES
		}
		if (MediaTypeFilter.IMAGES in mediaTypes) {
			mimeTypes += "image/*"
		}
		if (MediaTypeFilter.VIDEOS in mediaTypes) {
			mimeTypes += "video/*"
		}
		if (MediaTypeFilter.AUDIO in mediaTypes) {
			mimeTypes += "audio/*"
		}

		when {
			mimeTypes.isEmpty() -> intent.type = "*/*"
			mimeTypes.size == 1 -> intent.type = mimeTypes.single()
			!mediaTypes.contains(MediaTypeFilter.DOCUMENTS) -> intent.type = "*/*"
			else -> {
				intent.type = "*/*"
				intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
			}
		}

		// The promise is stored only after every early rejection, just before launch. A second
		// launch before the first returns rejects the earlier promise and replaces it.
		pickerPromise?.reject(E_PICKER_CANCELLED, "Picker was replaced by a new call")
		pickerPromise = promise
		// The request code tells the listener whether to resolve an array or a single map.
		val requestCode = if (allowMultiple) DOCUMENT_PICKER_MULTI_REQUEST else DOCUMENT_PICKER_REQUEST
		activity.startActivityForResult(intent, requestCode)
	}

	private fun extractUrisFromIntent(intent: Intent?): List<Uri> {
		if (intent == null) {
			return emptyList()
		}

		val uris = mutableListOf<Uri>()
		// Single picks arrive in data and multiple picks in clipData. Both are read, and a URI
		// present in both is added once.
		intent.data?.let(uris::add)
		intent.clipData?.let { clipData ->
			for (i in 0 until clipData.itemCount) {
				clipData.getItemAt(i).uri?.takeIf { it !in uris }?.let(uris::add)
			}
		}

		// Only the read and write grant bits of the result intent are kept, the flags
		// takePersistableUriPermission accepts.
		val takeFlags =
			intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
		uris.forEach { uri ->
			try {
				reactApplicationContext.contentResolver.takePersistableUriPermission(uri, takeFlags)
			} catch (_: SecurityException) {
				// The URI is still returned when its permission cannot be persisted
			}
		}

		return uris
	}

	private fun limitUris(uris: List<Uri>, limit: Int?): List<Uri> {
		// Example: with five URIs, a limit of 3 returns the first three, while 0, a negative limit
		// or null returns all five.
		return if (limit != null && limit > 0) uris.take(limit) else uris
	}

	/**
	 * Builds one metadata map per URI in input order; an empty list yields an empty array.
	 */
	private fun convertUrisToWritableArray(uris: List<Uri>): WritableArray {
		val results = Arguments.createArray()
		uris.forEach { uri ->
			results.pushMap(MediaMetadataExtractor.extractMetadata(reactApplicationContext, uri))
		}
		return results
	}

	/**
	 * An empty list, from no filters or only unknown strings, gives ImageAndVideo, as does IMAGES
	 * with VIDEOS. IMAGES alone gives ImageOnly and VIDEOS alone VideoOnly. Any other list falls
	 * back to ImageOnly.
	 */
	private fun getVisualMediaType(mediaTypeFilters: ReadableArray): ActivityResultContracts.PickVisualMedia.VisualMediaType {
		val mediaTypes = mediaTypeFilters.toMediaFilterList()
		return when {
			mediaTypes.isEmpty() -> ActivityResultContracts.PickVisualMedia.ImageAndVideo
			MediaTypeFilter.IMAGES in mediaTypes && MediaTypeFilter.VIDEOS in mediaTypes ->
				ActivityResultContracts.PickVisualMedia.ImageAndVideo
			MediaTypeFilter.IMAGES in mediaTypes -> ActivityResultContracts.PickVisualMedia.ImageOnly
			MediaTypeFilter.VIDEOS in mediaTypes -> ActivityResultContracts.PickVisualMedia.VideoOnly
			else -> ActivityResultContracts.PickVisualMedia.ImageOnly
		}
	}
}
