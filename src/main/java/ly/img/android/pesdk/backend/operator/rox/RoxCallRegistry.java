/*
 * Holds the fixed event tables for this package: listeners keyed by event name for synchronous,
 * main-thread and worker-thread delivery, plus one init listener, all built once in the static
 * initializer.
 */
package ly.img.android.pesdk.backend.operator.rox;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.EventCallRegistry;
import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;

public final class RoxCallRegistry implements EventCallRegistry {

  /**
   * TreeMap keeps event keys in sorted string order; each key holds one listener, so putting the
   * same key twice replaces the earlier entry.
   */
  public final static TreeMap<String, StateChangeListener> synchronyCalls;
  public final static TreeMap<String, StateChangeListener> mainThreadCalls;
  public final static TreeMap<String, StateChangeListener> workerThreadCalls;
  public final static RoxInitCall initCall;

  static {
    synchronyCalls = new TreeMap<>();
    synchronyCalls.put("EditorShowState.CANVAS_MODE", new RoxCanvasModeCall());
    synchronyCalls.put("HistoryState.HISTORY_CREATED", new RoxHistoryCall(0));
    synchronyCalls.put("LayerListSettings.LAYER_LIST", new RoxLayerListCall(0));
    synchronyCalls.put("LayerListSettings.PREVIEW_DIRTY", new RoxLayerPreviewCall(0));
    synchronyCalls.put("TransformSettings.TRANSFORMATION", new RoxTransformationCall(0));

    // Left empty, so this registry delivers nothing on the main thread or a worker thread.
    mainThreadCalls = new TreeMap<>();

    workerThreadCalls = new TreeMap<>();

    initCall = new RoxInitCall(0);
  }

  /**
   * Each getter returns the shared static map itself, so a change made through one registry
   * instance shows in every other.
   */
  @Override public @NonNull Map<String, StateChangeListener> getSynchronyCalls() {
    return synchronyCalls;
  }

  @Override public @NonNull Map<String, StateChangeListener> getMainThreadCalls() {
    return mainThreadCalls;
  }

  @Override public @NonNull Map<String, StateChangeListener> getWorkerThreadCalls() {
    return workerThreadCalls;
  }

  @Override public @NonNull StateChangeListener getInitCall() {
    return initCall;
  }
}
