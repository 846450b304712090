// Stand-in for the editor UI's ToolItem (ly.img.android.pesdk.ui.panels.item): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.panels.item;

public class ToolItem {
}
