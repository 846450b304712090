/*
 * Owns one editor's state models, binds targets to registries looked up by class, and routes each
 * dispatched event name to the matching calls. getStateModel creates or adopts a model, binds it
 * and runs its registry's init call once. dispatchEvent snapshots the bindings and then runs,
 * posts or queues each target's call. The readers handed to calls report which events fired and
 * can defer a call, with repeated deferrals merged.
 */
package ly.img.android.pesdk.backend.model.state.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import kotlin.reflect.KClass
import ly.img.android.pesdk.backend.model.EventCallRegistry
import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener

/**
 * Holds the state models of one editor and dispatches their events: each bound target whose class
 * has a registry gets the registry's call for the event, at once, on the main thread or on a
 * worker.
 */
open class StateHandler(@JvmField val context: Context, private val settingsList: SettingsList?) {

    private val models = HashMap<Class<*>, StateObservable>()
    /**
     * Insertion order fixes the order in which targets receive their calls for one event.
     */
    private val bindings = LinkedHashMap<Any, EventCallRegistry>()
    private val delayedCalls = HashMap<Pair<Any, StateChangeListener>, Delayed>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Created on first use; its single daemon thread runs worker calls in submission order.
     */
    private val worker by lazy { Executors.newSingleThreadExecutor { Thread(it, "StateHandler worker").apply { isDaemon = true } } }

    /**
     * The model of that class: the SettingsList's one if it holds one, else a new one; bound to this
     * handler and registered as a target on first use.
     */
    fun <T : StateObservable> getStateModel(modelClass: Class<T>): T {
        val model = synchronized(models) {
            // The return inside the inline lambda leaves getStateModel at once, so an existing
            // model is not bound again.
            models[modelClass]?.let { return modelClass.cast(it)!! }
            // Matched by exact class, so a subclass instance in the list does not count; otherwise
            // the class needs a no-argument constructor.
            val created = settingsList?.firstOrNull { it.javaClass == modelClass }
                ?: modelClass.getDeclaredConstructor().newInstance()
            created.stateHandler = this
            models[modelClass] = created
            created
        }
        // Runs outside the lock, so an init call that asks for other models does not run while
        // models is held.
        registerListener(model)
        return modelClass.cast(model)!!
    }

    operator fun <T : StateObservable> get(modelClass: KClass<T>): T = getStateModel(modelClass.java)

    /**
     * Binds target to the registry of its class and runs the registry's init call once, with a
     * reader that holds every event of the registry. A target without a registry is left out.
     */
    fun registerListener(target: Any) {
        val registry = findCalls(target.javaClass) ?: return
        synchronized(bindings) {
            // put returns the previous registry, so a target that is already bound stops here and
            // its init call runs only once.
            if (bindings.put(target, registry) != null) return
        }
        val events = registry.getSynchronyCalls().keys + registry.getMainThreadCalls().keys + registry.getWorkerThreadCalls().keys
        // Example: a LoadState's init call sees hasEvent true for both EditorShowState.IS_READY
        // and LoadSettings.SOURCE; callDelayed does nothing during it.
        registry.getInitCall().onStateChanged(Reader(events, true), target, true)
    }

    fun unregisterListener(target: Any) {
        synchronized(bindings) { bindings.remove(target) }
    }

    fun dispatchEvent(event: String) {
        // Copied under the lock and then called without it, so calls can bind or unbind targets;
        // targets bound during the loop miss this event.
        val targets = synchronized(bindings) { bindings.entries.map { it.key to it.value } }
        val reader = Reader(setOf(event))
        for ((target, registry) in targets) {
            // Runs on the caller's thread before the next target's calls.
            registry.getSynchronyCalls()[event]?.onStateChanged(reader, target, false)
            registry.getMainThreadCalls()[event]?.let { call ->
                mainHandler.post { call.onStateChanged(reader, target, false) }
            }
            registry.getWorkerThreadCalls()[event]?.let { call ->
                worker.execute { call.onStateChanged(reader, target, false) }
            }
        }
    }

    private inner class Delayed(val target: Any, val call: StateChangeListener) : Runnable {
        val events = HashSet<String>()

        override fun run() {
            // Removed before running, so a callDelayed made from inside the call starts a new
            // batch instead of joining this one.
            synchronized(delayedCalls) { delayedCalls.remove(target to call) }
            call.onStateChanged(Reader(events), target, false)
        }
    }

    private inner class Reader(private val events: Collection<String>, private val isInitCall: Boolean = false) : StateReader {

        override fun hasEvent(event: String): Boolean = event in events

        override fun <T : StateObservable> getStateModel(modelClass: Class<T>): T =
            this@StateHandler.getStateModel(modelClass)

        /**
         * Example: requested with 100 ms during event A, then again 50 ms later during event B.
         * The first post is cancelled, the events merge into A and B, and the call runs once, 100
         * ms after the second request.
         */
        override fun callDelayed(delayMillis: Int, target: Any, call: StateChangeListener) {
            if (isInitCall) return
            val delayed = synchronized(delayedCalls) {
                val next = delayedCalls.remove(target to call)?.also { mainHandler.removeCallbacks(it) } ?: Delayed(target, call)
                next.events.addAll(events)
                delayedCalls[target to call] = next
                next
            }
            // Each request restarts the delay, so steady requests keep pushing the run back.
            mainHandler.postDelayed(delayed, delayMillis.toLong())
        }
    }

    companion object {
        /**
         * Target class to its registry; a target's class and then its superclasses are looked up.
         */
        private val calls = HashMap<Class<*>, EventCallRegistry>()

        /**
         * Must stay below calls, because companion initialisers run in order and putAll writes
         * into calls through putCalls.
         */
        init {
            // The tables sit beside their calls in Java (StateCalls).
            StateCalls.putAll()
        }

        /**
         * Adds the registry of a target class; other parts add their tables here.
         */
        @JvmStatic
        fun putCalls(targetClass: Class<*>, registry: EventCallRegistry) {
            synchronized(calls) { calls[targetClass] = registry }
        }

        private fun findCalls(targetClass: Class<*>): EventCallRegistry? = synchronized(calls) {
            // Stops at the nearest class with an entry and never searches interfaces; for example,
            // a subclass of OverlayGlLayer without its own entry gets the OverlayCallRegistry.
            generateSequence<Class<*>>(targetClass) { it.superclass }.firstNotNullOfOrNull { calls[it] }
        }
    }
}
