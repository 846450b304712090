// Stand-in for the renderer of the editor SDK: the preview's filter operation. It draws nothing; it
// records whether it is dirty.
package ly.img.android.pesdk.backend.operator.preview;

public class GlFilterOperation {
    public boolean dirty;

    public void flagAsDirty() {
        dirty = true;
    }
}
