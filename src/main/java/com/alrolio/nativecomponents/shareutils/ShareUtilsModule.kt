/*
 * Exposes a React method that shares the image shown under a view tag through the Android chooser.
 * shareImage works inside a UI block that receives the native view hierarchy, and it finds a
 * ReactImageView at or under the tag. It writes that view's drawn bitmap to a JPEG temp file. When
 * no bitmap is drawn yet, it loads the view's image source, and ImageLoadListener shares the
 * result. shareFile registers a ShareResultListener before starting the chooser, and that listener
 * deletes the file and resolves the promise.
 */
package com.alrolio.nativecomponents.shareutils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.uimanager.NativeViewHierarchyManager
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.views.image.ReactImageView
import com.facebook.react.views.imagehelper.ImageSource
import com.alrolio.utilities.ViewHelper
import java.io.IOException

internal class ShareUtilsModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
  override fun getName(): String {
    return "ShareUtils"
  }

  /**
   * IOException from creating or opening the temp file propagates, and each caller turns it into a
   * promise rejection.
   */
  @Throws(IOException::class)
  private fun saveImageToTempFile(bitmap: Bitmap): TempImageFile {
    val destFile = TempImageFile(reactApplicationContext)
    // JPEG at quality 85; the share sheet reads this written file, closed here.
    destFile.createWriteStream().use { stream ->
      bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)
    }
    return destFile
  }

  /**
   * Launches the platform share sheet for an already-written temp file, and resolves [promise]
   * once an activity result with [shareCode] returns, deleting the temp file.
   */
  private fun shareFile(tempFile: TempImageFile, shareCode: Int, promise: Promise) {
    val sendIntent = Intent(Intent.ACTION_SEND)
    sendIntent.putExtra(Intent.EXTRA_STREAM, tempFile.getShareUri())
    sendIntent.type = "image/*"
    // The read grant lets the receiving app open the FileProvider URI; assigning flags replaces
    // any others.
    sendIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

    val intent = Intent.createChooser(sendIntent, "Share via")

    // The listener is added before the chooser starts so the result is observed. It stays
    // registered until a result with this shareCode comes back.
    val resultListener: ActivityEventListener = ShareResultListener(shareCode, this, tempFile, promise)
    reactApplicationContext.addActivityEventListener(resultListener)
    reactApplicationContext.startActivityForResult(intent, shareCode, null)
  }

  @ReactMethod
  fun shareImage(imageViewTag: Int, promise: Promise?) {
    // With a null promise nothing is looked up or shared.
    if (promise != null) {
      val uiManager = reactApplicationContext.getNativeModule(UIManagerModule::class.java)!!
      uiManager.addUIBlock { nativeViewHierarchyManager: NativeViewHierarchyManager ->
        try {
          // Keeps the clock's milliseconds modulo 65536, so the code lies in 0..65535; for
          // example, 70000 ms gives 4464.
          val shareCode = System.currentTimeMillis().toInt() and 0xFFFF
          val foundView: View? = nativeViewHierarchyManager.resolveView(imageViewTag)
          val imageView = if (foundView is ReactImageView) {
            foundView
          } else if (foundView is ViewGroup) {
            // The image view may be nested inside a container - look for the child.
            ViewHelper.findChildByClass(foundView, ReactImageView::class.java)
          } else {
            null
          }
          if (imageView == null) {
            promise.reject("ShareImageInvalidView", "provided view tag doesn't contain an image")

          } else {
            val bitmap = BitmapExtractor.extractBitmapFromView(imageView)
            // savedImage is null only when no bitmap was found; a write error throws to the catch
            // below instead.
            val savedImage = if (bitmap != null) saveImageToTempFile(bitmap) else null

            if (savedImage != null) {
              shareFile(savedImage, shareCode, promise)

            } else {
              // Got no bitmap from the view, maybe the image hasn't loaded yet or
              // it was configured to be loaded on-demand. Try extracting it
              // from its image source.

              val imageSourceResult = BitmapExtractor.extractImageSourceFromView(imageView)
              if (imageSourceResult != null) {
                // On this path the listener settles the promise, sharing on success and rejecting
                // on failure.
                ImageSourceLoader().loadImage(
                  imageView.context,
                  imageSourceResult.uri.toString(),
                  ImageLoadListener(this, shareCode, promise, imageSourceResult)
                )

              } else {
                promise.reject("ShareImageNoImageSource", "could not resolve an image source for the provided view tag")
              }
            }
          }
        } catch (e: Exception) {
          // Any failure in the block, including temp-file IO, rejects the promise so the JS caller
          // is not left waiting.
          promise.reject(e)
        }
      }
    }
  }

  /** Shares the image once its source has loaded; a failed load rejects the promise. */
  private class ImageLoadListener(private val module: ShareUtilsModule, private val shareCode: Int, private val promise: Promise, private val imageSource: ImageSource) : ImageSourceLoader.Listener {
    override fun onImageLoaded(bitmap: Bitmap) {
      try {
        // Uses the shareCode fixed when shareImage started, so the result listener matches this
        // chooser.
        module.shareFile(module.saveImageToTempFile(bitmap), shareCode, promise)
      } catch (e: IOException) {
        promise.reject(e)
      }
    }

    override fun onImageLoadFailed(error: Throwable) {
      Log.w("ShareUtilsModule", "Failed to load image source " + imageSource.uri, error)
      promise.reject(error)
    }
  }

  private class ShareResultListener(private val shareCode: Int, private val module: ShareUtilsModule, private val tempFile: TempImageFile, private val promise: Promise) : ActivityEventListener {
    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, intent: Intent?) {
      Log.i("ShareUtilsModule", "Activity result received, reqCode=" + requestCode + " resCode=" + resultCode)
      // Other request codes are ignored and the listener stays registered. The result code is only
      // logged, so a cancelled share also resolves.
      if (requestCode == shareCode) {
        module.reactApplicationContext.removeActivityEventListener(this)
        // The file is deleted only now because the chooser target reads it by URI.
        tempFile.delete()
        promise.resolve(null)
      }
    }

    override fun onNewIntent(intent: Intent) {}
  }
}
