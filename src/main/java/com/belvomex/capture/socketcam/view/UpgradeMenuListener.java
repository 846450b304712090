/*
 * Handles the scan screen's popup menu. The upgrade item builds a confirm dialog: OK runs
 * UpgradeClickListener for the controller and Cancel uses CancelClickListener. The about and
 * survey items each open a fixed web page through an ACTION_VIEW intent.
 */
package com.belvomex.capture.socketcam.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.base6ac8d9125234f0646dcce707.app.R;

/*
    Menu item listener
 */
public final class UpgradeMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SocketCamC820Controller host;

    public UpgradeMenuListener(SocketCamC820Controller host) {
        this.host = host;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int itemID = item.getItemId();
        if (itemID == R.id.menu_upgrade) {
            // The dialog is built on the activity held by the controller's weak reference.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.host.activityRef.get());
            dialogBuilder.setTitle(R.string.popup_title);
            dialogBuilder.setMessage(R.string.popup_message);
            dialogBuilder.setPositiveButton(R.string.ok, new UpgradeClickListener(this.host));
            dialogBuilder.setNegativeButton(R.string.cancel, new CancelClickListener());
            // The dialog is stored on the controller so SocketCamC820Activity.onDestroy can
            // dismiss it if it is still showing.
            this.host.upgradeDialog = dialogBuilder.create();
            this.host.upgradeDialog.show();
        } else if (itemID == R.id.menu_about) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://scanner-vendor.example/sdk-about"));
            this.host.activityRef.get().startActivity(intent);
        } else if (itemID == R.id.menu_survey) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://scanner-vendor.example/sdk-feedback"));
            this.host.activityRef.get().startActivity(intent);
        }
        // True is returned for every item, including unknown ids, so each click counts as handled.
        return true;
    }
}
