// Stand-in for the renderer of the editor SDK: the operation that loads the source; it keeps the small
// preview texture the camera publishes. It loads nothing and records the reloads it was asked for.
package ly.img.android.pesdk.backend.operator.rox;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import ly.img.android.opengl.textures.GlFrameBufferTexture;

public class RoxLoadOperation extends RoxOperation {
    public static final Companion Companion = new Companion();
    public static final TextureDelegate previewTextureDelegate = new TextureDelegate();

    public int reloads;

    public void reloadSource() {
        reloads++;
    }

    public static final class Companion {
        public final KProperty<?>[] delegatedProperties = {
            new PropertyReference1Impl(Companion.class, "previewTexture",
                    "getPreviewTexture()Lly/img/android/opengl/textures/GlFrameBufferTexture;", 0)
        };
    }

    /** Holds the preview texture. */
    public static final class TextureDelegate {
        private volatile GlFrameBufferTexture value;

        public GlFrameBufferTexture getValue() {
            return value;
        }

        public void setValue(Object owner, KProperty<?> property, GlFrameBufferTexture value) {
            this.value = value;
        }
    }
}
