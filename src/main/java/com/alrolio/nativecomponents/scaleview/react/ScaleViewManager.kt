/*
 * Exposes ScaleView to React Native under the name "ScaleView". It wires each new instance to the
 * UI manager and to its own dismiss emitter, and forwards the two props.
 */
package com.alrolio.nativecomponents.scaleview.react

import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.alrolio.nativecomponents.scaleview.ScaleView

@Suppress("unused")
class ScaleViewManager : ViewGroupManager<ScaleView>() {
    override fun getName() = "ScaleView"

    public override fun createViewInstance(context: ThemedReactContext): ScaleView {
        // Looked up once for each created view. The cast requires the UI manager module to be
        // registered.
        val uiManagerModule = context.reactApplicationContext.getNativeModule(UIManagerModule::class.java) as UIManagerModule
        val dismissEventEmitter = DismissEventEmitter(context)
        return ScaleView(context, uiManagerModule, dismissEventEmitter)
    }

    @ReactProp(name = "dismissEventId")
    fun setDismissEventId(view: ScaleView, eventId: String?) {
        view.dismissEventId = eventId
    }

    /**
     * The prop is the source image's React view tag, passed as a plain Int.
     */
    @ReactProp(name = "fromImage")
    fun setFromImage(view: ScaleView, tag: Int) {
        view.setFromImageTag(tag)
    }
}
