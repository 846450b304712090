// Stand-in for the media picker's grid view manager (wix area, issue 3), only as far as the editor UI's
// F calls it: a posted grid view is laid out again. Replace it with the wix area's class.
package wix.com.mediamanager.embeddedMediaPicker;

public class SafMediaGridViewManager {
    public static void onGridViewPosted(SafMediaGridView view) {
        view.requestLayout();
    }
}
