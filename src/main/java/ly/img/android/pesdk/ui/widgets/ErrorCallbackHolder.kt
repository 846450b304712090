package ly.img.android.pesdk.ui.widgets

/**
 * This class holds the final callback after the user interacted with the dialog.
 */
internal class ErrorCallbackHolder(val callback: (Boolean) -> Unit)
