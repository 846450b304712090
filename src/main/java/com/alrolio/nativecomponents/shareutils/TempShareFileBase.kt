/*
 * Manages one temp file under filesDir/external_shared. openNewTemp creates the file, and
 * getShareUri exposes it through the app's FileProvider authority. delete removes it and clears
 * mFile, so another file can be opened.
 */
package com.alrolio.nativecomponents.shareutils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

open class TempShareFileBase(private val mContext: Context) {
  var mFile: File? = null

  private val sharablesDir: File
    get() {
      val sharablesDir = File(mContext.filesDir.absolutePath, "external_shared/")
      sharablesDir.mkdir()
      return sharablesDir
    }

  @Throws(IOException::class)
  fun openNewTemp() {
    // A second openNewTemp call without delete throws IllegalStateException.
    check(mFile == null) { "File already set (" + mFile!!.absolutePath + ")" }

    mFile = File.createTempFile("wixmedia_", ".jpg", sharablesDir)
    mFile?.deleteOnExit()
  }

  fun delete(): Boolean {
    try {
      return mFile!!.delete()
    } finally {
      mFile = null
    }
  }

  fun getShareUri(): Uri {
    val packageName = mContext.packageName
    val authority = "$packageName.shareutils.fileprovider"

    return FileProvider.getUriForFile(mContext, authority, mFile!!)
  }
}
