/*
 * Wraps a Runnable so that a static entry point can run it later.
 */
package ca.dalrerix.agnos.impl

/**
 * A deferred unit of work; DeferredTask of kind 0 runs it.
 */
class Dev(private val task: Runnable) {
    companion object {
        @JvmStatic
        fun runTask(dev: Dev) {
            // Runs on the caller's thread, and runs the task again on every call.
            dev.task.run()
        }
    }
}
