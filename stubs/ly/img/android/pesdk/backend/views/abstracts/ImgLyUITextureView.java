// Stand-in for the renderer of the editor SDK: a texture view that draws editor UI with GL. It has no GL thread and
// draws nothing; a subclass's glSetup() and onDrawGl() run only when its render task calls them, and render() counts the
// frames asked for.
package ly.img.android.pesdk.backend.views.abstracts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public class ImgLyUITextureView extends View {
    /** Render again once the current frame is done. */
    public Boolean renderAgain = false;
    public boolean e;
    public boolean f;
    public final AtomicBoolean j = new AtomicBoolean(false);
    public final AtomicBoolean k = new AtomicBoolean(false);
    public final ArrayList<GlObjectDelegate> l = new ArrayList<>();
    public final SurfaceHandler h_3 = new SurfaceHandler();
    public int renderRequests;

    public ImgLyUITextureView(Context context) {
        this(context, null, 0);
    }

    public ImgLyUITextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets up the GL objects once the context exists; false stops drawing. */
    public boolean glSetup() {
        return true;
    }

    /** Draws one frame. */
    public void onDrawGl() {
    }

    /** Asks for one more frame. */
    public void render() {
        renderRequests++;
    }

    /** A GL object of the view: its maker (create) and the made value, made on first use. */
    public static final class GlObjectDelegate {
        public Object create;
        public Object value;

        public GlObjectDelegate(Function0<?> create) {
            this.create = create;
        }

        @SuppressWarnings("unchecked")
        public <T> T getValue(Object owner, KProperty<?> property) {
            if (value == null) {
                value = ((Function0<?>) create).invoke();
            }
            return (T) value;
        }
    }

    /** The EGL surface: whether it is ready, and its frame steps. */
    public static class SurfaceHandler {
        public boolean ready;
        public final List<String> steps = new ArrayList<>();

        public void a() {
            steps.add("release");
        }

        public boolean c() {
            return ready;
        }

        public void g() {
            steps.add("swap");
        }

        public void b() {
            steps.add("unbind");
        }
    }
}
