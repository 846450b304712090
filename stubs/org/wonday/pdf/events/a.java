// Stand-in for a react-native-pdf event (obfuscated org.wonday.pdf.events.a).
package org.wonday.pdf.events;

public class a extends com.facebook.react.uimanager.events.d {
    public a(int surfaceId, int viewTag) {
        super(surfaceId, viewTag);
    }
}
