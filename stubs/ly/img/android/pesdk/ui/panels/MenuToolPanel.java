// Stand-in for the editor UI's MenuToolPanel (ly.img.android.pesdk.ui.panels): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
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
