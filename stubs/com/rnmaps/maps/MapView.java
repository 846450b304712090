// Stand-in for react-native-maps' MapView (an AAR): only its event factory type.
package com.rnmaps.maps;

import com.facebook.react.bridge.WritableMap;

public class MapView {
    /** Makes the event of a map view. */
    public interface l {
        com.facebook.react.uimanager.events.d b(int surfaceId, int viewTag, WritableMap payload);
    }
}
