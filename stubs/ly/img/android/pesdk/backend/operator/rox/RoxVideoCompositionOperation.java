// Stand-in for the renderer of the editor SDK: the operation that plays the video composition; o says
// whether the source is a video, saveState gives the save state. It decodes nothing and records what it was asked.
package ly.img.android.pesdk.backend.operator.rox;

import kotlin.Lazy;
import kotlin.LazyKt;

import ly.img.android.pesdk.backend.model.b;
import ly.img.android.pesdk.backend.model.state.EditorSaveState;
import ly.img.android.pesdk.backend.model.state.VideoState;

public class RoxVideoCompositionOperation extends RoxOperation {
    public boolean o;
    public final Lazy<EditorSaveState> saveState = LazyKt.lazy(() -> stateHandler.getStateModel(EditorSaveState.class));
    public final a settings = new a();
    public Boolean lastLoop;

    public a d() {
        return settings;
    }

    public VideoState getVideoState() {
        return stateHandler.getStateModel(VideoState.class);
    }

    /** Starts the composition again; loop says whether it repeats. */
    public void l(boolean loop) {
        lastLoop = loop;
    }

    public int compositionRefreshes;

    /** Builds the composition again from the settings. */
    public void refreshComposition(boolean force) {
        compositionRefreshes++;
    }

    /** The composition's source and its playback position. */
    public static final class a {
        public b I;
        public b source = new b();
        public long position = -1;

        public b u() {
            return source;
        }

        public void r(long position) {
            this.position = position;
        }
    }
}
