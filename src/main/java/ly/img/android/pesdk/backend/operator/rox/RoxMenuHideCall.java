/*
 * Counterpart of RoxMenuCall for kind 1: it switches a MenuToolPanel's item filter off instead of
 * on, and any value other than 0 and 1 schedules the accept button update with a delay of 30.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;
import ly.img.android.pesdk.ui.panels.item.ToolItem;
import ly.img.android.pesdk.ui.utils.FilteredDataSourceList;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButtonCalls;

public final class RoxMenuHideCall implements StateChangeListener {
  public final int kind;

  public RoxMenuHideCall(final int n) {
    super();
    this.kind = n;
  }

  @Override
  public final void onStateChanged(final StateReader stateReader, final Object o, final boolean initial) {
    switch (this.kind) {
      default: {
        stateReader.callDelayed(30, (AcceptButton) o, AcceptButtonCalls.acceptUpdateCall);
        return;
      }
      case 1: {
        final MenuToolPanel menuToolPanel = (MenuToolPanel) o;
        // Acts only while the filter is on, so repeated hide events do not rebuild the list; the
        // flag flips before the null checks, so it changes even when the panel has no list or
        // adapter.
        if (menuToolPanel.itemFilterEnabled) {
          menuToolPanel.itemFilterEnabled = false;
          final FilteredDataSourceList<ToolItem> dataSourceList = menuToolPanel.dataSourceList;
          if (dataSourceList != null) {
            // Rebuild first, then notify the adapter and mark it changed.
            dataSourceList.invalidateWrapperList();
            final DataSourceListAdapter listAdapter = menuToolPanel.listAdapter;
            if (listAdapter != null) {
              listAdapter.notifyDataChanged();
              listAdapter.dataChanged = true;
            }
          }
        }
        return;
      }
      case 0: {
        final RoxLoadOperation roxLoadOperation = (RoxLoadOperation) o;
        return;
      }
    }
  }
}
