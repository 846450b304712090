// Stand-in for CameraX's image cache holder (obfuscated androidx.camera.core.V; camera hardware): its memory cache.
package androidx.camera.core;

import java.util.LinkedHashMap;

public class V {
    public static class i extends LinkedHashMap<Object, Object> {
    }
}
