/*
 * Every settings getter returns null, and the two module keys are the fixed strings transaction
 * and records. The class and its methods are not final, so a subclass can override any of them.
 */
package com.s.config;

/**
 * The settings of the mediator's modules and the keys of the modules that handle transactions
 * and records. No module reads settings of its own yet, so they are empty.
 */
public class ModuleConfig {
    public Object mediatorConfig() {
        return null;
    }

    public Object paymentConfig() {
        return null;
    }

    public Object offlineAuthConfig() {
        return null;
    }

    public Object addConfig() {
        return null;
    }

    public Object csConfig() {
        return null;
    }

    public String transactionModuleKey() {
        return "transaction";
    }

    public String recordModuleKey() {
        return "records";
    }
}
