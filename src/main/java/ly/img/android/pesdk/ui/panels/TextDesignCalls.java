package ly.img.android.pesdk.ui.panels;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.TreeMap;

import ly.img.android.pesdk.backend.model.d;
import ly.img.android.pesdk.backend.operator.rox.W;

/**
 * The init call casts every target to TextDesignLayoutToolPanel, so this table applies only to
 * that panel type. Only CONFIG gets a synchrony call.
 */
public final class TextDesignCalls implements d {

    public static final TreeMap<String, d.a> synchronyCalls = new TreeMap<>();
    public static final TreeMap<String, d.a> mainThreadCalls;
    public static final TreeMap<String, d.a> workerThreadCalls;

    public static final TextDesignLayoutSelectionCall initCall;

    static {
        synchronyCalls.put("TextDesignLayerSettings.CONFIG", new W(1));

        // The main-thread and worker-thread maps stay empty but non-null. The getters return these
        // shared maps directly, not copies.
        mainThreadCalls = new TreeMap<>();

        workerThreadCalls = new TreeMap<>();

        initCall = new TextDesignLayoutSelectionCall();
    }

    @NonNull
    @Override
    public final d.a getInitCall() {
        return initCall;
    }

    @NonNull
    @Override
    public final Map<String, d.a> getMainThreadCalls() {
        return mainThreadCalls;
    }

    @NonNull
    @Override
    public final Map<String, d.a> getSynchronyCalls() {
        return synchronyCalls;
    }

    @NonNull
    @Override
    public final Map<String, d.a> getWorkerThreadCalls() {
        return workerThreadCalls;
    }
}
