// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
package ly.img.android.pesdk.ui.panels;

import java.util.ArrayList;
import java.util.List;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.panels.item.ToolItem;
import ly.img.android.pesdk.ui.utils.FilteredDataSourceList;

public class MenuToolPanel {
    public final List<String> calls = new ArrayList<>();
    public boolean itemFilterEnabled;
    public FilteredDataSourceList<ToolItem> dataSourceList;
    public DataSourceListAdapter listAdapter;

    public void updateMenu() {
        calls.add("updateMenu");
    }
}
