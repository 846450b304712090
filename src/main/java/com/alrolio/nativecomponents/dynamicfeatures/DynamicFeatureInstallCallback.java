/*
 * Adapts a one-argument Kotlin function for a dynamic feature install. When invoked, it passes the
 * stored feature name, the stored promise and the received Integer to
 * DynamicFeatureInstallerModule.resolveInstallStarted, and returns whatever that call returns.
 */
package com.alrolio.nativecomponents.dynamicfeatures;

import com.facebook.react.bridge.Promise;

import kotlin.jvm.functions.Function1;

public final class DynamicFeatureInstallCallback implements Function1 {
    public final String featureName;
    public final Promise promise;

    public DynamicFeatureInstallCallback(Promise promise, String featureName) {
        this.featureName = featureName;
        this.promise = promise;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Integer value = (Integer) obj;
        return DynamicFeatureInstallerModule.resolveInstallStarted(this.featureName, this.promise, value);
    }
}
