/*
 * Moves work between threads. runOnMainThread queues a Runnable on one shared main-looper Handler,
 * and WorkerThreadTask runs itself on a new thread with its name.
 */
package ly.img.android.pesdk.utils

import android.os.Handler
import android.os.Looper

object ThreadUtils {

    /**
     * The Handler is built lazily on first use, so loading the object doesn't touch the main
     * Looper.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Posts task to the main thread's queue, also when called on the main thread.
     */
    @JvmStatic
    fun runOnMainThread(task: Runnable) {
        mainHandler.post(task)
    }

    /**
     * Work that is meant to run on the main thread.
     */
    abstract class MainThreadTask : Runnable

    /**
     * Work handed to an image source's loader.
     */
    abstract class a : Runnable

    /**
     * Work that runs on a thread of its own, named name, once started.
     */
    abstract class WorkerThreadTask(@JvmField val name: String) : Runnable {
        fun start() {
            // Each call starts a separate thread, so calling start twice runs the same Runnable
            // twice.
            Thread(this, name).start()
        }
    }
}
