/*
 * Registers RNViewfinderView with React Native under that name, building each instance with the
 * themed context that enables its layout listener.
 */
package wix.com.mediamanager.newupload

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

class RNViewfinderViewManager : SimpleViewManager<RNViewfinderView>() {
    override fun getName(): String {
        return "RNViewfinderView"
    }

    public override fun createViewInstance(reactContext: ThemedReactContext): RNViewfinderView {
        return RNViewfinderView(reactContext)
    }


}
