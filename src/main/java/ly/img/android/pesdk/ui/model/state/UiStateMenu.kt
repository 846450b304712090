/*
 * Keeps a stack of tool ids with the last opened tool on top, and reports each push as two events
 * through the bound StateHandler.
 */
package ly.img.android.pesdk.ui.model.state

import ly.img.android.pesdk.backend.model.state.manager.StateObservable

/**
 * The stack of open tools, by tool id.
 */
class UiStateMenu : StateObservable() {

    private val toolStack = ArrayList<String>()

    /** The id of the tool on top, null when none is open. */
    val currentToolId: String?
        get() = synchronized(toolStack) { toolStack.lastOrNull() }

    /** Opens the tool toolId on top of the stack. */
    fun openTool(toolId: String) {
        // The push ends under the lock before any event is sent, so a listener that reads
        // currentToolId finds the new tool; opening the same id twice stacks it twice.
        synchronized(toolStack) { toolStack.add(toolId) }
        dispatchEvent("UiStateMenu.ENTER_TOOL", false)
        dispatchEvent("UiStateMenu.TOOL_STACK_CHANGED", false)
    }
}
