/*
 * Builds every feature handler inside its constructor, then forwards API calls to the matching
 * module and dispatches the Result each module returns. All handlers get the shared task runner
 * and module configuration. Handlers that work on a common model receive the same store and state
 * objects; for example, one PaymentStore and PaymentState go to both payment handlers.
 * Construction order matters: most handlers are created first, then the subclass hook initModules
 * runs, then the update and Cs handlers, and only then is the inherited dispatcher started. Calls
 * look modules up through BaseMediator.getModule with keys read from moduleConfig.
 */
package com.s.mediator;

import com.s.config.ModuleConfig;
import com.s.dependencies.AuthorizationProvider;
import com.s.dependencies.SerializerFactory;
import com.s.dependencies.SessionStore;
import com.s.execution.TaskRunner;
import com.s.sync.SyncHandler;
import com.s.tlv.TlvRecord;

import java.util.List;

/** Mediator that creates its modules on construction and dispatches their results. */
public abstract class ApiMediator extends com.s.mediation.BaseMediator
        implements com.s.api.Mediator {

    /**
     * These fields are set only after the super constructor returns, so they are still null while
     * the base class constructor runs.
     */
    public ModuleConfig moduleConfig;
    public SessionStore session;

    public com.s.dependencies.SdkConfig config;

    /**
     * Handler objects are not stored by this class. Each receives taskRunner and moduleConfig plus
     * its own dependency and an execution mode: SYNC for the device, sync and update handlers,
     * ASYNC for all others.
     */
    public ApiMediator(final TaskRunner taskRunner,
            final ModuleConfig moduleConfig,
            final SessionStore session,
            final com.s.dependencies.DeviceProvider deviceProvider,
            final com.s.dependencies.SdkConfig config,
            final com.s.dependencies.UpdateProvider updateProvider,
            final AuthorizationProvider authorizationProvider,
            final SerializerFactory gsonFactory,
            final com.s.execution.ExecutionMode executionMode) {
        // Passes the parameter's mediatorConfig() and two nulls to the base; the parameter is used
        // because the field is not assigned yet.
        super(taskRunner, moduleConfig.mediatorConfig(), null, null, executionMode);
        this.moduleConfig = moduleConfig;
        this.config = config;
        this.session = session;
        // Initialize all modules
        new com.s.serialization.SerializationHandler(taskRunner, moduleConfig, gsonFactory, com.s.execution.ExecutionMode.ASYNC);
        new com.s.device.DeviceHandler(taskRunner, moduleConfig, deviceProvider, com.s.execution.ExecutionMode.SYNC);
        new SyncHandler(taskRunner, moduleConfig, com.s.execution.ExecutionMode.SYNC);

        new com.s.records.RecordHandler(taskRunner, moduleConfig, com.s.execution.ExecutionMode.ASYNC);
        new com.s.transaction.TransactionHandler(taskRunner, moduleConfig, com.s.execution.ExecutionMode.ASYNC);
        new com.s.session.SessionHandler(taskRunner, moduleConfig, session, com.s.execution.ExecutionMode.ASYNC);
        new com.s.authorization.AuthorizationHandler(taskRunner, moduleConfig, authorizationProvider, com.s.execution.ExecutionMode.ASYNC);
        new com.s.encoding.EncodingHandler(taskRunner, moduleConfig, gsonFactory, com.s.execution.ExecutionMode.ASYNC);
        new com.s.status.StatusHandler(taskRunner,
                moduleConfig,
                com.s.execution.ExecutionMode.ASYNC);

        // One store and state pair is shared by PaymentHandler and PaymentStateHandler so both act
        // on the same payment data; the offline-auth and add pairs below follow the same pattern.
        final com.s.payment.PaymentStore payment = new com.s.payment.PaymentStore();
        final com.s.payment.PaymentState paymentState =
                new com.s.payment.PaymentState(payment, moduleConfig.paymentConfig());
        new com.s.paymenthandling.PaymentHandler(
                taskRunner,
                moduleConfig,
                payment, paymentState, com.s.execution.ExecutionMode.ASYNC);
        new com.s.paymentstatus.PaymentStateHandler(
                taskRunner,
                moduleConfig,
                payment, paymentState, com.s.execution.ExecutionMode.ASYNC);
        final com.s.offlineauth.OfflineAuth offlineAuth = new com.s.offlineauth.OfflineAuth();
        final com.s.offlineauth.OfflineAuthState offlineState = new com.s.offlineauth.OfflineAuthState(offlineAuth, moduleConfig.offlineAuthConfig());

        new com.s.offlineauthhandling.OfflineAuthHandler(
                taskRunner,
                moduleConfig,
                offlineAuth, offlineState,
                com.s.execution.ExecutionMode.ASYNC);

        new com.s.offlineauthsync.OfflineAuthSyncHandler(
                taskRunner,
                moduleConfig,
                offlineAuth,
                offlineState,
                com.s.execution.ExecutionMode.ASYNC);

        final com.s.add.AddOperation add = new com.s.add.AddOperation();
        final com.s.add.AddOperationState addState = new com.s.add.AddOperationState(add, moduleConfig.addConfig());
        new com.s.addhandling.AddHandler(taskRunner, moduleConfig, add, addState, com.s.execution.ExecutionMode.ASYNC);
        new com.s.addstatus.AddStateHandler(taskRunner, moduleConfig, add, addState, com.s.execution.ExecutionMode.ASYNC);

        // Runs during the ApiMediator constructor, so a subclass's own field initializers and
        // constructor body have not run yet, and an override must not depend on them. It comes
        // after the add handlers and before UpdateHandler and CsHandler exist.
        initModules();

        new com.s.update.UpdateHandler(taskRunner, moduleConfig, updateProvider, com.s.execution.ExecutionMode.SYNC);
        final com.s.cs.CsStore cs = new com.s.cs.CsStore();
        final com.s.cs.CsState csState = new com.s.cs.CsState(cs, moduleConfig.csConfig());
        new com.s.cshandling.CsHandler(taskRunner, moduleConfig, cs, csState, com.s.execution.ExecutionMode.ASYNC);

        // Started last, after every handler, including any built by initModules, has been
        // constructed.
        dispatcher.start();
    }

    @Override
    public final com.s.resultfactory.BaseResultFactory createBuild() {
        return new com.s.resultfactory.BaseResultFactory(getLogger()) {
        };

    }

    @Override

    public final com.s.statemachine.StateMachine createMediatorConnection() {
        com.s.statemachine.StateMachine stateMachine = new com.s.statemachine.DefaultStateMachine(new com.s.execution.ExecutionListener() {
        }, new com.s.logging.Logger(com.s.logging.LoggerConfig.getDefault(), "API_MEDIATOR_STATE_MACHINE"));
        stateMachine.enter(new com.s.statemachine.InitialState(new com.s.logging.Logger(com.s.logging.LoggerConfig.getDefault())));
        return stateMachine;
    }

    public abstract void initModules();


    @Override
    public final void capture(final TlvRecord record) throws com.s.errors.MediatorException {
        try {
            final com.s.transaction.TransactionModule transactionModule = (com.s.transaction.TransactionModule)
                    com.s.mediation.BaseMediator.getModule(moduleConfig.transactionModuleKey());
            dispatcher.dispatch(transactionModule.capture(getLogger(), record));
        } catch (final Exception ex) {
            throw new com.s.errors.MediatorException("SDK is currently busy.");
        }
    }

    @Override
    public final void processCharges(final TlvRecord record,
            final List<TlvRecord> records) {
        final com.s.records.RecordModule recordModule = (com.s.records.RecordModule) com.s.mediation.BaseMediator
                .getModule(moduleConfig.recordModuleKey());
        final com.s.result.Result recordResult = recordModule
                .processRecord(getLogger(), record);
        final com.s.result.Result recordsResult = recordModule
                .processRecords(getLogger(), records);

        dispatcher.dispatch(recordResult);
        dispatcher.dispatch(recordsResult);
    }

    @Override

    public final void cancelTransaction() throws com.s.errors.MediatorException {
        try {
            final com.s.transaction.TransactionModule transactionModule = (com.s.transaction.TransactionModule) com.s.mediation.BaseMediator
                    .getModule(moduleConfig.transactionModuleKey());
            dispatcher.dispatch(transactionModule.cancel(getLogger()));
        } catch (final Exception ex) {
            throw new com.s.errors.MediatorException("Unable to stop " + "ongoing transaction");
        }
    }
}
