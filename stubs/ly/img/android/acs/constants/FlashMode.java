// Stand-in for the camera device of the editor SDK (acs): the flash modes.
package ly.img.android.acs.constants;

public enum FlashMode {
    AUTO
}
