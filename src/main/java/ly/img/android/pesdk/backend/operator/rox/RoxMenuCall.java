/*
 * Dispatches by kind: 0 reloads a RoxLoadOperation's source after the initial delivery, 1 turns on
 * a MenuToolPanel's item filter, and any other value schedules the accept button's update call
 * with a delay of 30.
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

public final class RoxMenuCall implements StateChangeListener {
  public final int kind;

  public RoxMenuCall(final int n) {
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
        // Guarded so a panel whose filter is already on is not refreshed again.
        if (!menuToolPanel.itemFilterEnabled) {
          menuToolPanel.itemFilterEnabled = true;
          final FilteredDataSourceList<ToolItem> dataSourceList = menuToolPanel.dataSourceList;
          // The wrapper list is rebuilt before the adapter is told, so the adapter reads the
          // filtered items; a missing list or adapter just skips those steps while the flag above
          // stays set.
          if (dataSourceList != null) {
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
        // The initial delivery is skipped so that registering does not reload the source.
        if (!initial) {
          roxLoadOperation.reloadSource();
        }
        return;
      }
    }
  }
}
