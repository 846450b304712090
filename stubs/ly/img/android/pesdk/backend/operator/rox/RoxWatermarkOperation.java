// Stand-in for the renderer of the editor SDK: the operation that draws the watermark; k is its loaded
// image, g_3 whether that image is ready, l whether its size must be measured again. It draws nothing.
package ly.img.android.pesdk.backend.operator.rox;

public class RoxWatermarkOperation extends RoxOperation {
    public Object k = new Object();
    public boolean g_3 = true;
    public boolean l;
}
