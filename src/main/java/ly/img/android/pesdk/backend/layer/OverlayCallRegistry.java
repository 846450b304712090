/*
 * Holds the state event calls for the overlay layer in static maps that every instance shares.
 * Five event names map to synchronous handlers, the main-thread and worker-thread maps stay empty,
 * and one init call is exposed. The getters return those static maps, so all instances see the
 * same entries.
 */
package ly.img.android.pesdk.backend.layer;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

/**
 * The state event calls of {@link OverlayGlLayer}.
 */
public final class OverlayCallRegistry implements ly.img.android.pesdk.backend.model.EventCallRegistry {
  /**
   * Keys are event names. Every handler here is built with index 0, so each one expects an
   * OverlayGlLayer.
   */
  public static final TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> synchronyCalls = new TreeMap<>();
  static {
    // TreeMap orders keys by string comparison, so iterating the map gives event names in sorted
    // order, not in the order they are put here.
    synchronyCalls.put("EditorSaveState.EXPORT_DONE", new t(0));
    synchronyCalls.put("OverlaySettings.BACKDROP", new u(0));
    synchronyCalls.put("OverlaySettings.BLEND_MODE", new v(0));
    synchronyCalls.put("OverlaySettings.INTENSITY", new w(0));
    synchronyCalls.put("OverlaySettings.STATE_REVERTED", new x(0));
  }

  /**
   * mainThreadCalls and workerThreadCalls are never filled, so the main-thread and worker-thread maps are empty and all overlay
   * calls are synchronous.
   */
  public static final TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> mainThreadCalls = new TreeMap<>();
  public static final TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> workerThreadCalls = new TreeMap<>();


  /**
   * All three maps and initCall are created in static initializers, so these getters never return
   * null.
   */
  @NonNull
  @Override
  public final Map<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> getMainThreadCalls() {
    // Returns the shared static map itself, so anything a caller adds shows up for every instance
    // and every later lookup.
    return mainThreadCalls;
  }

  @NonNull
  @Override
  public final Map<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> getSynchronyCalls() {
    return synchronyCalls;
  }

  @NonNull
  @Override
  public final Map<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> getWorkerThreadCalls() {
    return workerThreadCalls;
  }

  @NonNull
  @Override
  public final ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener getInitCall() {
    return initCall;
  }

  /**
   * initCall is a static field, so it is set during class initialization, before any instance can call
   * getInitCall.
   */
  public static final y initCall = new y(0);
}
