package ly.img.android.pesdk.backend.layer;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

/**
 * The state event calls of {@link OverlayGlLayer}.
 */
public final class z implements ly.img.android.pesdk.backend.model.EventCallRegistry {
  /**
   * Keys are event names. Every handler here is built with index 0, so each one expects an
   * OverlayGlLayer.
   */
  public static final TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> a = new TreeMap<>();
  static {
    a.put("EditorSaveState.EXPORT_DONE", new t(0));
    a.put("OverlaySettings.BACKDROP", new u(0));
    a.put("OverlaySettings.BLEND_MODE", new v(0));
    a.put("OverlaySettings.INTENSITY", new w(0));
    a.put("OverlaySettings.STATE_REVERTED", new x(0));
  }

  /**
   * b and c are never filled, so the main-thread and worker-thread maps are empty and all overlay
   * calls are synchronous.
   */
  public static final TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> b = new TreeMap<>();
  public static final TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> c = new TreeMap<>();


  @NonNull
  @Override
  public final Map<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> getMainThreadCalls() {
    return b;
  }

  @NonNull
  @Override
  public final Map<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> getSynchronyCalls() {
    return a;
  }

  @NonNull
  @Override
  public final Map<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> getWorkerThreadCalls() {
    return c;
  }

  @NonNull
  @Override
  public final ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener getInitCall() {
    return d;
  }

  /**
   * d is a static field, so it is set during class initialization, before any instance can call
   * getInitCall.
   */
  public static final y d = new y(0);
}
