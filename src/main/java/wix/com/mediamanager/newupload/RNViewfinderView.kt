/*
 * Shows a live back-camera preview inside a React Native view. The host wraps a CameraX
 * PreviewView. Attaching to a window posts a start task that waits for the process camera provider
 * on the main executor. It then binds a Preview use case to the current activity's lifecycle and
 * records it in boundPreview. Detaching unbinds that recorded preview, so each attach binds
 * afresh. Under a ThemedReactContext, a hierarchy listener forces the PreviewView to the host's
 * measured size whenever it gains a child.
 */
package wix.com.mediamanager.newupload

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver

import com.facebook.react.uimanager.ThemedReactContext
import com.google.common.util.concurrent.ListenableFuture

import io.sentry.android.core.SentryLogcatAdapter

class RNViewfinderView : FrameLayout, LifecycleObserver {
    /**
     * Initialized before the init block adds it, because property initializers and init blocks run
     * in declaration order.
     */
    private val previewView: PreviewView = PreviewView(context)
    // The preview this view bound, unbound again when the view leaves the window
    private var boundPreview: Preview? = null

    init {
        addView(previewView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        previewView.installHierarchyFitter()
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    // Measures and lays out the parent to this view's size whenever a child is added
    private fun PreviewView.installHierarchyFitter() {
        if (context is ThemedReactContext) {
            setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(p: View?, child: View?) {
                    // p is the PreviewView itself, since the listener is set on it. With the host
                    // measured at 1080 by 720, it is measured exactly 1080 by 720 and laid out at
                    // 0, 0, 1080, 720.
                    p?.measure(
                        View.MeasureSpec.makeMeasureSpec(this@RNViewfinderView.measuredWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(this@RNViewfinderView.measuredHeight, View.MeasureSpec.EXACTLY)
                    )
                    p?.layout(0, 0, p.measuredWidth, p.measuredHeight)
                }

                override fun onChildViewRemoved(parent: View?, child: View?) {
                }
            })
        }
    }

    private fun startCamera(previewView: PreviewView) {
        // The listener runs on the main thread once the provider future completes, so the get in
        // bindCamera does not wait.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener(
            bindCameraToPreview(
                future = cameraProviderFuture,
                actualView = this,
                previewView = previewView
            ),
            ContextCompat.getMainExecutor(context)
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting runs the camera start from the view's message queue after attach returns.
        previewView.post(startCameraOnAttach(actualView = this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The activity may stay resumed, so the preview is unbound here; attaching again binds a new one.
        boundPreview?.let { ProcessCameraProvider.getInstance(context).get().unbind(it) }
        boundPreview = null
    }

    companion object {
        /**
         * The view is passed in explicitly because companion functions have no instance of their
         * own.
         */
        private fun startCameraOnAttach(actualView: RNViewfinderView): Runnable {
            return Runnable {
                actualView.startCamera(actualView.previewView)
            }
        }

        private fun bindCameraToPreview(
            future: ListenableFuture<ProcessCameraProvider>,
            actualView: RNViewfinderView,
            previewView: PreviewView
        ): Runnable {
            return Runnable {
                bindCamera(
                    future,
                    actualView,
                    previewView
                )
            }
        }

        private fun bindCamera(
            future: ListenableFuture<ProcessCameraProvider>,
            actualView: RNViewfinderView,
            previewView: PreviewView
        ) {
            val cameraProvider = future.get()
            val preview = Preview.Builder().build().apply {
                setSurfaceProvider(previewView.surfaceProvider)
            }
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            // unbindAll clears every use case on the process-wide provider, not only this view's.
            // The context cast, the non-null activity assertion and the AppCompatActivity cast all
            // sit inside this try, so a missing or wrong activity is logged rather than thrown.
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    (actualView.context as ThemedReactContext).reactApplicationContext.currentActivity!! as AppCompatActivity,
                    cameraSelector,
                    preview
                )
                // Recorded only after a successful bind, so a failed bind leaves nothing for
                // detach to unbind.
                actualView.boundPreview = preview
            } catch (exc: Exception) {

                SentryLogcatAdapter.e(
                    "RNViewfinderView",
                    "Camera-lifecycle owner binding is failed", exc
                )
            }
        }
    }
}
