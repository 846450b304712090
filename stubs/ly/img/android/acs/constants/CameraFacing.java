// Stand-in for the camera device of the editor SDK (acs): which way a camera faces.
package ly.img.android.acs.constants;

public enum CameraFacing {
    BACK,
    FRONT
}
