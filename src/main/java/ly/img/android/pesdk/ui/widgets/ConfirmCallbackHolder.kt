/*
 * Holds the callback ConfirmPopupClickListener invokes with true on click.
 */
package ly.img.android.pesdk.ui.widgets

internal class ConfirmCallbackHolder(val callback: (Boolean) -> Unit)
