package ca.dalrerix.agnos.impl

import com.brentvatne.exoplayer.ReactExoplayerView

import ly.img.android.pesdk.ui.widgets.TrimSlider

// Runs one of several deferred actions on the target, picked by kind
class DeferredTask(val target: Any, val kind: Int): java.lang.Runnable {

    override fun run() {

        // Kinds 0 and 1 have fixed target types; any other kind must target a TrimSlider, or the
        // cast throws.
        when (kind) {
            0 -> Dev.runTask(target as Dev)
            1 -> {
                val view = (target as ReactExoplayerView.OnAudioFocusChangedListener?)!!.view
                // Passes 80% of view.audioVolume, so an audioVolume of 100 gives 80.
                view.player.setVolume(view.audioVolume * 0.8f)
            }
            else -> (target as TrimSlider?)!!.requestLayout()
        }
    }
}
