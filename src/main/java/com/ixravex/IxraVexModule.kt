/*
 * Connects a React Native sign-in request to a browser tab and settles one pending promise with a
 * success URL, a cancel or an "opened" result. openAuth stores the promise, then either launches
 * an auth-tab intent through the launcher registered in the companion or opens a Custom Tab
 * directly. Results come back through the static callbacks, which host code reaches through
 * handleAuthResult and handleAuthUrl. An auth-tab result without a URI waits 300 ms so a deep-link
 * URL can still arrive. The two resolve methods clear the promise and callbacks so that only the
 * first outcome settles it.
 */
package com.ixravex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

import io.sentry.android.core.SentryLogcatAdapter

import kotlin.jvm.JvmStatic

class IxraVexModule(private val reactContext: ReactApplicationContext) :
  ReactContextBaseJavaModule(reactContext), LifecycleEventListener {

  /**
   * Main-looper handler used to post the delayed cancel check, so that check runs on the main
   * thread.
   */
  private val mainHandler = Handler(Looper.getMainLooper())

  init {
    reactContext.addLifecycleEventListener(this)
  }

  public override fun onHostResume() {}
  public override fun onHostPause() {}
  /**
   * The pending promise is dropped here, not resolved, and the shared callbacks are cleared.
   */
  public override fun onHostDestroy() {
    cleanupInstance()
  }

  companion object {
    private const val TAG = "IxraVexModule"
    @JvmField
    var authTabLauncher: ActivityResultLauncher<Intent?>? = null
    @JvmField
    var authTabCallback: ((androidx.browser.auth.a) -> Unit)? = null
    @JvmField
    var authUrlCallback: ((Uri) -> Unit)? = null

    /**
     * Delay before resolving as cancelled. This gives time for a potential
     * onNewIntent redirect to deliver the actual redirect URI via deep linking.
     */
    private const val CANCEL_DELAY_MS = 300L

    @JvmStatic
    fun registerLauncher(launcher: ActivityResultLauncher<Intent?>) {
      authTabLauncher = launcher
    }

    @JvmStatic
    fun handleAuthResult(result: androidx.browser.auth.a) {
      authTabCallback?.invoke(result)
    }

    @JvmStatic
    fun handleAuthUrl(uri: Uri) {
      authUrlCallback?.invoke(uri)
    }

    // The delayed cancel check. If a redirect or closeAuth settled the promise first, both checks
    // fail and no cancel is sent.
    @JvmStatic
    fun cancelIfNoRedirect(module: IxraVexModule) {
      if (module.isWaitingForUrl && module.pendingPromise != null) {
        Log.d(TAG, "No redirect received after delay, resolving as cancelled")
        module.resolveWithCancel()
      }
    }

    @JvmStatic
    fun cleanup() {
      authTabCallback = null
      authUrlCallback = null
    }
  }

  // Instance state
  private var pendingPromise: Promise? = null
  private var isWaitingForUrl: Boolean = false


  /**
   * Drops the promise without settling it, unlike resolveWithCancel.
   */
  private fun cleanupInstance() {
    pendingPromise = null
    isWaitingForUrl = false
    authTabCallback = null
    authUrlCallback = null
  }

  override fun getName(): String {
    return "IxraVexManager"
  }

  override fun invalidate() {
    super.invalidate()
    reactContext.removeLifecycleEventListener(this)
    cleanupInstance()
  }

  @ReactMethod
  fun isAvailable(promise: Promise) {
    // A null package name means no Custom Tabs provider was found.
    val customTabsPackage = CustomTabsClient.getPackageName(reactContext, null)
    val isAvailable = customTabsPackage != null
    Log.d(TAG, "isAvailable - CustomTabs: $isAvailable")
    promise.resolve(isAvailable)
  }

  @ReactMethod
  fun openAuth(
    authUrl: String,
    redirectHost: String,
    redirectPath: String,
    options: ReadableMap,
    promise: Promise
  ) {
    val activity = currentActivity
    if (activity == null) {
      promise.reject("NO_ACTIVITY", "No activity available")
      return
    }

    Log.d(TAG, "openAuth called with URL: $authUrl")
    Log.d(TAG, "redirectHost: '$redirectHost', redirectPath: '$redirectPath'")

    // Replaces any earlier pending promise. Resetting isWaitingForUrl means a check posted by an
    // earlier attempt finds nothing to cancel, unless this attempt also starts waiting.
    pendingPromise = promise
    isWaitingForUrl = false

    val authUri = Uri.parse(authUrl)

    try {
      Log.d(TAG, "Launching AuthTabIntent")

      // Create AuthTabIntent manually
      val baseIntent = Intent(Intent.ACTION_VIEW)
      baseIntent.putExtra("androidx.browser.auth.extra.LAUNCH_AUTH_TAB", true)

      // Add CustomTabs session extras if not already present
      val sessionKey = "android.support.customtabs.extra.SESSION"
      // Putting a null binder under the session key marks the intent as a Custom Tabs intent with
      // no session.
      if (!baseIntent.hasExtra(sessionKey)) {
        val bundle = Bundle().apply {
          putBinder(sessionKey, null)
        }
        baseIntent.putExtras(bundle)
      }

      // Add empty extras bundle
      baseIntent.putExtras(Bundle())

      if (authTabLauncher != null) {
        // The callbacks are set before launch so a result or redirect that arrives right away
        // reaches this instance.
        authTabCallback = { result ->
          handleAuthResultInternal(result)
        }
        authUrlCallback = { uri ->
          Log.d(TAG, "URL callback invoked")
          handleUrlResult(uri)
        }

        baseIntent.setData(authUri)
        baseIntent.putExtra("androidx.browser.auth.extra.HTTPS_REDIRECT_HOST", redirectHost)
        baseIntent.putExtra("androidx.browser.auth.extra.HTTPS_REDIRECT_PATH", redirectPath)
        // If launch throws, the catch opens the Custom Tabs fallback with the same promise, which
        // is still stored as pendingPromise.
        authTabLauncher!!.launch(baseIntent)
      } else {
        SentryLogcatAdapter.w(TAG, "AuthTab launcher not available, falling back to CustomTabs")
        launchCustomTabsFallback(authUri, promise)
      }
    } catch (e: Exception) {
      SentryLogcatAdapter.e(TAG, "AuthTabIntent.launch failed: ${e.message}", e)
      launchCustomTabsFallback(authUri, promise)
    }
  }

  // Handles the result delivered through authTabCallback
  private fun handleAuthResultInternal(authResult: androidx.browser.auth.a) {
    val uri = authResult.b
    val resultCode = authResult.a

    Log.d(TAG, "AuthResult: resultCode=$resultCode, hasUri=${uri != null}")

    // Any returned URI counts as success whatever the result code. This check and the next one
    // differ only in their log line.
    if (resultCode == Activity.RESULT_OK && uri != null) {
      Log.d(TAG, "Auth success with URI")
      resolveWithSuccess(uri.toString())
      return
    }

    if (uri != null) {
      Log.d(TAG, "Auth completed with URI")
      resolveWithSuccess(uri.toString())
      return
    }

    // User cancelled OR URL not yet received.
    // Wait for URL via onNewIntent - keep pendingPromise, just wait.
    Log.d(TAG, "AuthTab returned cancelled/no URI - waiting ${CANCEL_DELAY_MS}ms for possible onNewIntent redirect")
    // pendingPromise and authUrlCallback are kept. A deep-link URL that arrives within 300 ms
    // therefore resolves as success, and the posted check then finds isWaitingForUrl false and
    // does nothing.
    isWaitingForUrl = true

    // Clear authTabCallback since we're no longer waiting for this
    authTabCallback = null

    // If no URL arrives within timeout, resolve as cancel
    mainHandler.postDelayed({ cancelIfNoRedirect(this) }, CANCEL_DELAY_MS)
  }

  // Handles a redirect URL delivered through authUrlCallback
  private fun handleUrlResult(resultUri: Uri) {
    Log.d(TAG, "URL result received (isWaitingForUrl=$isWaitingForUrl)")

    // Resolves even while isWaitingForUrl is false, so a URL that comes in before any auth-tab
    // result also succeeds.
    val promise = pendingPromise
    if (promise == null) {
      SentryLogcatAdapter.w(TAG, "No pending promise for URL result")
      return
    }

    Log.d(TAG, "URL result success")
    resolveWithSuccess(resultUri.toString())
  }

  private fun launchCustomTabsFallback(
    authUri: Uri,
    promise: Promise
  ) {
    try {
      val activity = currentActivity
      // Reached from openAuth when the launcher is null or the launch throws.
      if (activity == null) {
        promise.reject("NO_ACTIVITY", "No activity available")
        return
      }

      val builder = CustomTabsIntent.Builder()
      builder.setShowTitle(true)

      val customTabsIntent = builder.build()
      val intent = customTabsIntent.intent
      intent.data = authUri

      ContextCompat.startActivity(activity, intent, customTabsIntent.startAnimationBundle)

      // Return immediately - the deep link redirect will handle the result
      val result: WritableMap = Arguments.createMap()
      result.putString("type", "opened")
      result.putString("message", "Browser opened. Handle redirect via deep linking.")
      // With pendingPromise cleared, a later redirect through handleUrlResult finds no promise and
      // is only logged. The deep link has to be handled elsewhere.
      pendingPromise = null
      promise.resolve(result)
    } catch (e: Exception) {
      SentryLogcatAdapter.e(TAG, "CustomTabs launch failed: ${e.message}", e)
      promise.reject("LAUNCH_FAILED", "Failed to launch browser: ${e.message}")
    }
  }

  private fun resolveWithCancel() {
    // Returns early when nothing is pending, so a second cancel, or a cancel after success, does
    // nothing. Clearing the fields before resolving means each promise is settled once.
    val promise = pendingPromise ?: return
    pendingPromise = null
    isWaitingForUrl = false
    authTabCallback = null
    authUrlCallback = null

    val result: WritableMap = Arguments.createMap()
    result.putString("type", "cancel")
    promise.resolve(result)
  }

  private fun resolveWithSuccess(url: String) {
    val promise = pendingPromise ?: return
    pendingPromise = null
    isWaitingForUrl = false
    authTabCallback = null
    authUrlCallback = null

    // JS receives type "success" with url. Cancel sends only type "cancel", and the fallback sends
    // type "opened" with a message.
    val result: WritableMap = Arguments.createMap()
    result.putString("type", "success")
    result.putString("url", url)
    promise.resolve(result)
  }

  @ReactMethod
  fun closeAuth() {
    Log.d(TAG, "closeAuth called")
    // Settles the pending promise as cancel. Nothing here dismisses the browser tab.
    resolveWithCancel()
  }
}
