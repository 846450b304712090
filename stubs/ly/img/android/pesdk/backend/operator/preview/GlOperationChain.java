// Stand-in for the renderer of the editor SDK: the chain of preview operations an operation belongs to.
package ly.img.android.pesdk.backend.operator.preview;

public class GlOperationChain {
}
