// Stand-in for the editor UI (issue 9): the base activity of the editor. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;

public class ImgLyActivity extends Activity {
}
