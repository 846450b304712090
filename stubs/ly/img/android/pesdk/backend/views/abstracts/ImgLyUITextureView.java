// Stand-in for the renderer of the editor SDK: a texture view that draws editor UI with GL. It has no GL
// thread; a subclass's a() and b() run only when called, and c() counts the frames asked for.
package ly.img.android.pesdk.backend.views.abstracts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public class ImgLyUITextureView extends View {
    /** Render again once the current frame is done. */
    public Boolean b = false;
    public int renderRequests;

    public ImgLyUITextureView(Context context) {
        this(context, null, 0);
    }

    public ImgLyUITextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets up the GL objects once the context exists; false stops drawing. */
    public boolean a() {
        return true;
    }

    /** Draws one frame. */
    public void b() {
    }

    /** Asks for one more frame. */
    public void c() {
        renderRequests++;
    }

    /** A GL object of the view, made on first use. */
    public static final class a<T> {
        private final Function0<T> create;
        private T value;

        public a(Function0<T> create) {
            this.create = create;
        }

        public T getValue(Object owner, KProperty<?> property) {
            if (value == null) {
                value = create.invoke();
            }
            return value;
        }
    }
}
