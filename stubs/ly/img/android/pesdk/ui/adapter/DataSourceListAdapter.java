// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
package ly.img.android.pesdk.ui.adapter;

public class DataSourceListAdapter {
    public boolean dataChanged;
    public int notifications;

    public void notifyDataChanged() {
        notifications++;
    }
}
