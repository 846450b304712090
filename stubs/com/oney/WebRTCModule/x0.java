// Stand-in for a react-native-webrtc consumer (obfuscated com.oney.WebRTCModule.x0; WebRTC): records what it got.
package com.oney.WebRTCModule;

public class x0 {
    public int accepted;

    public void accept(Object value) {
        accepted++;
    }
}
