// Stand-in for the editor UI's DataSourceListAdapter (ly.img.android.pesdk.ui.adapter): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.adapter;

public class DataSourceListAdapter {
    public boolean dataChanged;
    public int notifications;

    public void notifyDataChanged() {
        notifications++;
    }
}
