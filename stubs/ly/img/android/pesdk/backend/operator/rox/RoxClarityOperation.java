// Stand-in for the renderer of the editor SDK: an operation of the render stack; see RoxOperation.
package ly.img.android.pesdk.backend.operator.rox;

public class RoxClarityOperation extends RoxOperation {
}
