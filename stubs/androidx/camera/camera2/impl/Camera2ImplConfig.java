// Stand-in for CameraX's Camera2ImplConfig: its builder keeps the options.
package androidx.camera.camera2.impl;

import android.hardware.camera2.CaptureRequest;
import androidx.camera.core.impl.Config;
import java.util.LinkedHashMap;
import java.util.Map;

public class Camera2ImplConfig {
    public static class Builder {
        public final Map<CaptureRequest.Key<?>, Object> options = new LinkedHashMap<>();

        public <T> void setCaptureRequestOptionWithPriority(CaptureRequest.Key<T> key, T value, Config.OptionPriority priority) {
            // The priority is ignored here; the library stores each option together with its
            // priority.
            options.put(key, value);
        }
    }
}
