/*
 * Keeps a rect's edges and aspect as floats narrowed from the given doubles. Separately, it maps
 * normalized x and y values into the pixel coordinates of a reference Rect that can be replaced.
 */
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Rect;

/**
 * A rect in coordinates 0..1 of a reference rect, with the aspect of the area it was made in.
 */
public final class NormalizedRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float aspect;
    /**
     * Starts as the unit rect 0,0,1,1, so before setReference is called mapX and mapY return their
     * input unchanged.
     */
    private final Rect reference = new Rect(0, 0, 1, 1);

    public NormalizedRect(double left, double top, double right, double bottom, double aspect) {
        this.left = (float) left;
        this.top = (float) top;
        this.right = (float) right;
        this.bottom = (float) bottom;
        this.aspect = (float) aspect;
    }

    public void setReference(Rect reference) {
        // Copies the values into its own Rect, so later changes to the caller's Rect do not affect
        // the mapping.
        this.reference.set(reference);
    }

    public float mapX(float x) {
        // Example: with reference 100,50,300,150, mapX(0.5) gives 100 + 0.5 × 200 = 200, and
        // mapY(0.5) gives 50 + 0.5 × 100 = 100.
        return reference.left + x * reference.width();
    }

    public float mapY(float y) {
        return reference.top + y * reference.height();
    }
}
