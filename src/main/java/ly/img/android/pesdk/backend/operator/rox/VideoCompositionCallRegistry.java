/*
 * Supplies the event-to-listener tables for the video composition operation. Eight synchronous
 * entries cover EditorSaveState export start and done, LoadSettings.SOURCE and five VideoState
 * events (next frame, seek start and stop, video start and stop). Three worker-thread entries
 * cover export done, editor resume and a changed video list, and the main-thread table is empty.
 * EditorSaveState.EXPORT_DONE is a key in both the synchronous and the worker-thread table, so
 * each table holds its own listener for it. All tables are static and filled once, so every
 * instance returns the same mutable TreeMap objects.
 */
package ly.img.android.pesdk.backend.operator.rox;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

public final class VideoCompositionCallRegistry implements ly.img.android.pesdk.backend.model.EventCallRegistry {
    public static final TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> synchronyCalls;
    public static final TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> workerThreadCalls;
    public static final ly.img.android.pesdk.backend.decoder.sound.a initCall;
    public static final TreeMap<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> mainThreadCalls;
    public static final K emptyCall;

    static {
        emptyCall = new K(0);
        (synchronyCalls = new TreeMap<>()).put("EditorSaveState.EXPORT_DONE", new ly.img.android.pesdk.backend.decoder.sound.b(1));
        VideoCompositionCallRegistry.synchronyCalls.put("EditorSaveState.EXPORT_START", new ly.img.android.pesdk.backend.decoder.sound.c(1));
        VideoCompositionCallRegistry.synchronyCalls.put("LoadSettings.SOURCE", new ly.img.android.pesdk.backend.decoder.sound.d(1));
        VideoCompositionCallRegistry.synchronyCalls.put("VideoState.REQUEST_NEXT_FRAME", new ly.img.android.pesdk.backend.decoder.sound.e(1));
        VideoCompositionCallRegistry.synchronyCalls.put("VideoState.SEEK_START", new ly.img.android.pesdk.backend.decoder.sound.f(1));
        VideoCompositionCallRegistry.synchronyCalls.put("VideoState.SEEK_STOP", new ly.img.android.pesdk.backend.decoder.sound.g(1));
        VideoCompositionCallRegistry.synchronyCalls.put("VideoState.VIDEO_START", new RoxVideoCompositionCall(0));
        VideoCompositionCallRegistry.synchronyCalls.put("VideoState.VIDEO_STOP", new RoxStickerCall(0));
        mainThreadCalls = new TreeMap<>();
        (workerThreadCalls = new TreeMap<>()).put("EditorSaveState.EXPORT_DONE", new RoxStickerButtonCall(0));
        // On EditorShowState.RESUME, VideoCompositionExportCall(0) refreshes the composition
        // source only when the operation's o is set and no export is running.
        VideoCompositionCallRegistry.workerThreadCalls.put("EditorShowState.RESUME", new VideoCompositionExportCall(0));
        // On VideoCompositionSettings.VIDEO_LIST_CHANGED, VideoCompositionSeekCall(0) calls
        // l(true). Then, outside a running export, it rewinds seekTime to zero and requests a
        // seek.
        VideoCompositionCallRegistry.workerThreadCalls.put("VideoCompositionSettings.VIDEO_LIST_CHANGED", new VideoCompositionSeekCall(0));
        initCall = new ly.img.android.pesdk.backend.decoder.sound.a(1);
    }

    @NonNull
    @Override
    public ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener getInitCall() {
        return initCall;
    }

    @NonNull
    @Override
    public Map<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @NonNull
    @Override
    public Map<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> getSynchronyCalls() {
        return synchronyCalls;
    }

    @NonNull
    @Override
    public Map<String, ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener> getWorkerThreadCalls() {
        return workerThreadCalls;
    }
}
