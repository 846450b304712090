/*
 * Static string-building helpers plus an item-click listener that passes each click, with its
 * position, straight to accounts.Build.handleItemClick.
 */
package android.support.v4.media;

import android.hardware.usb.UsbDevice;

import com.s.kx.accounts;

public final class a implements accounts.Dashboard {
    /**
     * Writes into the caller's builder, so the result also holds any text already there; a builder
     * holding "id=" with device id 1002 and suffix ";" yields "id=1002;".
     */
    public static String a(UsbDevice device, StringBuilder builder, String suffix) {
        builder.append(device.getDeviceId());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder b(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    @Override
    public void onItemClick(accounts.Connect data, int position) {
        accounts.Build.handleItemClick(data, position);
    }
}
