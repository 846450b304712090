// Stand-in for WebRTC's VideoFrame.
package org.webrtc;

/**
 * This frame carries no buffer, rotation or timestamp, unlike WebRTC's VideoFrame, which is built
 * from all three.
 */
public class VideoFrame {
}
