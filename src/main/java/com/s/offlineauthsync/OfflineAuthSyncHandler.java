/*
 * Constructing it registers the instance under offlineAuthSync in BaseMediator's shared registry,
 * where getModule("offlineAuthSync") finds it until another module takes that key.
 */
package com.s.offlineauthsync;

import com.s.config.ModuleConfig;
import com.s.execution.ExecutionMode;
import com.s.execution.TaskRunner;
import com.s.mediation.Module;
import com.s.offlineauth.OfflineAuth;
import com.s.offlineauth.OfflineAuthState;

/** Registers itself with the mediator. */
public final class OfflineAuthSyncHandler extends Module {
    public OfflineAuthSyncHandler(TaskRunner runner, ModuleConfig config, OfflineAuth offlineAuth, OfflineAuthState offlineAuthState, ExecutionMode mode) {
        super(runner, "offlineAuthSync", mode);
    }
}
