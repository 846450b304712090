// Stand-in for WebRTC's VideoSource (a device): counts the frames handed to it.
package org.webrtc;

public class VideoSource {
    public int frames;

    public static void c(VideoSource source, VideoFrame frame) {
        source.frames++;
    }
}
