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

    public ModuleConfig connection;
    public SessionStore session;

    public com.s.dependencies.SdkConfig config;

    public ApiMediator(final TaskRunner appInfo,
            final ModuleConfig connection,
            final SessionStore session,
            final com.s.dependencies.DeviceProvider deviceProvider,
            final com.s.dependencies.SdkConfig config,
            final com.s.dependencies.UpdateProvider updateProvider,
            final AuthorizationProvider authorizationProvider,
            final SerializerFactory gsonFactory,
            final com.s.execution.ExecutionMode executionMode) {
        super(appInfo, connection.mediatorConfig(), null, null, executionMode);
        this.connection = connection;
        this.config = config;
        this.session = session;
        // Initialize all modules
        new com.s.serialization.SerializationHandler(appInfo, connection, gsonFactory, com.s.execution.ExecutionMode.ASYNC);
        new com.s.device.DeviceHandler(appInfo, connection, deviceProvider, com.s.execution.ExecutionMode.SYNC);
        new SyncHandler(appInfo, connection, com.s.execution.ExecutionMode.SYNC);

        new com.s.records.RecordHandler(appInfo, connection, com.s.execution.ExecutionMode.ASYNC);
        new com.s.transaction.TransactionHandler(appInfo, connection, com.s.execution.ExecutionMode.ASYNC);
        new com.s.session.SessionHandler(appInfo, connection, session, com.s.execution.ExecutionMode.ASYNC);
        new com.s.authorization.AuthorizationHandler(appInfo, connection, authorizationProvider, com.s.execution.ExecutionMode.ASYNC);
        new com.s.encoding.EncodingHandler(appInfo, connection, gsonFactory, com.s.execution.ExecutionMode.ASYNC);
        new com.s.status.StatusHandler(appInfo,
                connection,
                com.s.execution.ExecutionMode.ASYNC);

        final com.s.payment.PaymentStore payment = new com.s.payment.PaymentStore();
        final com.s.payment.PaymentState paymentState =
                new com.s.payment.PaymentState(payment, connection.paymentConfig());
        new com.s.paymenthandling.PaymentHandler(
                appInfo,
                connection,
                payment, paymentState, com.s.execution.ExecutionMode.ASYNC);
        new com.s.paymentstatus.PaymentStateHandler(
                appInfo,
                connection,
                payment, paymentState, com.s.execution.ExecutionMode.ASYNC);
        final com.s.offlineauth.OfflineAuth offlineAuth = new com.s.offlineauth.OfflineAuth();
        final com.s.offlineauth.OfflineAuthState offlineState = new com.s.offlineauth.OfflineAuthState(offlineAuth, connection.offlineAuthConfig());

        new com.s.offlineauthhandling.OfflineAuthHandler(
                appInfo,
                connection,
                offlineAuth, offlineState,
                com.s.execution.ExecutionMode.ASYNC);

        new com.s.offlineauthsync.OfflineAuthSyncHandler(
                appInfo,
                connection,
                offlineAuth,
                offlineState,
                com.s.execution.ExecutionMode.ASYNC);

        final com.s.add.AddOperation add = new com.s.add.AddOperation();
        final com.s.add.AddOperationState addState = new com.s.add.AddOperationState(add, connection.addConfig());
        new com.s.addhandling.AddHandler(appInfo, connection, add, addState, com.s.execution.ExecutionMode.ASYNC);
        new com.s.addstatus.AddStateHandler(appInfo, connection, add, addState, com.s.execution.ExecutionMode.ASYNC);

        initModules();

        new com.s.update.UpdateHandler(appInfo, connection, updateProvider, com.s.execution.ExecutionMode.SYNC);
        final com.s.cs.CsStore cs = new com.s.cs.CsStore();
        final com.s.cs.CsState csState = new com.s.cs.CsState(cs, connection.csConfig());
        new com.s.cshandling.CsHandler(appInfo, connection, cs, csState, com.s.execution.ExecutionMode.ASYNC);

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
                    com.s.mediation.BaseMediator.getModule(connection.transactionModuleKey());
            dispatcher.dispatch(transactionModule.capture(getLogger(), record));
        } catch (final Exception ex) {
            throw new com.s.errors.MediatorException("SDK is currently busy.");
        }
    }

    @Override
    public final void processCharges(final TlvRecord record,
            final List<TlvRecord> records) {
        final com.s.records.RecordModule recordModule = (com.s.records.RecordModule) com.s.mediation.BaseMediator
                .getModule(connection.recordModuleKey());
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
                    .getModule(connection.transactionModuleKey());
            dispatcher.dispatch(transactionModule.cancel(getLogger()));
        } catch (final Exception ex) {
            throw new com.s.errors.MediatorException("Unable to stop " + "ongoing transaction");
        }
    }
}
