/*
 * Base of the mediator, holding a process-wide module registry, a result dispatcher and a logger
 * fixed to the name API_MEDIATOR. Modules add themselves through register while they are being
 * constructed, and getModule fetches them by key. Subclasses supply the result factory and the
 * state machine.
 */
package com.s.mediation;

import com.s.execution.ExecutionMode;
import com.s.execution.TaskRunner;
import com.s.logging.Logger;
import com.s.logging.LoggerConfig;
import com.s.resultfactory.BaseResultFactory;
import com.s.statemachine.StateMachine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of the SDK's mediator: its module registry, its logger and the dispatcher of its results. */
public abstract class BaseMediator {
    /**
     * This field is static, so every mediator shares one registry; the concurrent map allows
     * registering and looking up from different threads.
     */
    private static final Map<String, Object> modules = new ConcurrentHashMap<>();

    protected final Dispatcher dispatcher = new Dispatcher();
    public final TaskRunner taskRunner;
    public final Object mediatorConfig;
    public final ExecutionMode mode;
    private final Logger logger = new Logger(LoggerConfig.getDefault(), "API_MEDIATOR");

    protected BaseMediator(TaskRunner taskRunner, Object mediatorConfig, Object first, Object second, ExecutionMode mode) {
        this.taskRunner = taskRunner;
        this.mediatorConfig = mediatorConfig;
        this.mode = mode;
    }

    /**
     * Only classes in this package, such as Module, can add entries; a repeated key replaces the
     * earlier module.
     */
    static void register(String key, Object module) {
        modules.put(key, module);
    }

    /** The module registered under key, or null. */
    public static Object getModule(String key) {
        return modules.get(key);
    }

    public Logger getLogger() {
        return logger;
    }

    public abstract BaseResultFactory createBuild();

    public abstract StateMachine createMediatorConnection();
}
