// Stand-in for react-native-video's player view (the media player engine is not rebuilt): its player's volume and audio-focus holder.
package com.brentvatne.exoplayer;

public class ReactExoplayerView {
    public float audioVolume = 1f;
    public final Player player = new Player();

    public static final class Player {
        public float volume = 1f;

        public void setVolume(float volume) {
            this.volume = volume;
        }
    }

    public static final class OnAudioFocusChangedListener {
        public final ReactExoplayerView view;

        public OnAudioFocusChangedListener(ReactExoplayerView view) {
            this.view = view;
        }
    }
}
