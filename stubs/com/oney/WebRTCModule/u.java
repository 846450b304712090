// Stand-in for react-native-webrtc's PeerConnectionObserver (obfuscated com.oney.WebRTCModule.u): its id and module.
package com.oney.WebRTCModule;

public class u {
    public final int b;
    public final WebRTCModule i;

    public u(int id, WebRTCModule module) {
        this.b = id;
        this.i = module;
    }
}
