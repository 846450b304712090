// Stand-in for react-native-video's player view (the media player engine is not rebuilt): its player's volume and audio-focus holder.
package com.brentvatne.exoplayer;

public class ReactExoplayerView {
    public float D = 1f;
    public final Player j = new Player();

    public static final class Player {
        public float volume = 1f;

        public void u0(float volume) {
            this.volume = volume;
        }
    }

    public static final class e {
        public final ReactExoplayerView a;

        public e(ReactExoplayerView view) {
            this.a = view;
        }
    }
}
