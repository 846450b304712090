// Stand-in for the renderer of the editor SDK: a texture view that draws editor UI. It draws nothing; it records
// the render steps its render task runs.
package ly.img.android.pesdk.backend.views.abstracts;

import android.content.Context;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ImgLyUITextureView extends View {
    /** Render again once the current frame is done. */
    public Boolean b = false;
    public boolean b_3;
    public boolean e;
    public boolean f;
    public final AtomicBoolean j = new AtomicBoolean(false);
    public final AtomicBoolean k = new AtomicBoolean(false);
    public final ArrayList<a> l = new ArrayList<>();
    public final SurfaceHandler h_3 = new SurfaceHandler();
    public final List<String> steps = new ArrayList<>();

    public ImgLyUITextureView(Context context) {
        super(context);
    }

    /** Sets up the GL state. */
    public void a() {
        steps.add("setup");
    }

    /** Draws a frame. */
    public void b() {
        steps.add("draw");
    }

    /** Asks for another frame. */
    public void c() {
        steps.add("again");
    }

    /** A lazily made GL object: its maker (a) and the made value (b_3). */
    public static class a {
        public Object a;
        public Object b_3;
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
