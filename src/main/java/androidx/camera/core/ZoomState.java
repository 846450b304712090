/*
 * A read-only view of the zoom range, the current ratio and the linear zoom; ZoomStateImpl
 * implements it.
 */
package androidx.camera.core;

/**
 * The zoom state: the max and min ratio, the ratio and the linear zoom.
 */
public interface ZoomState {
    float getMaxZoomRatio();

    float getLinearZoom();

    float getMinZoomRatio();

    float getZoomRatio();
}
