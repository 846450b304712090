// Stand-in for the editor UI's ImgLyActivity (ly.img.android.pesdk.ui.activity): the first commit holds no such class
// and its backend callers show only the names of its members. The editor's base activity; it adds nothing to Activity.
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;

public class ImgLyActivity extends Activity {
}
