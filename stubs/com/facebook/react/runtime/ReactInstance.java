// Stand-in for React Native's ReactInstance: the running instance's context, native modules (by name, in the
// TurboModuleManager) and view managers (by name). Modules are made as React makes them, once the instance is
// current: each package is asked for its native modules and view managers, and each module is initialized.
package com.facebook.react.runtime;

import android.content.Context;

import com.facebook.react.ReactPackage;
import com.facebook.react.ReactPackageTurboModuleManagerDelegate;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.internal.turbomodule.core.TurboModuleManager;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactInstance {
    private final ReactApplicationContext mReactContext;
    private final TurboModuleManager mTurboModuleManager;
    private final List<ReactPackage> mPackages;
    private final Map<String, ViewManager<?, ?>> mViewManagers = new LinkedHashMap<>();

    public ReactInstance(Context context, List<ReactPackage> packages) {
        mReactContext = new ReactApplicationContext(context);
        mPackages = packages;
        mTurboModuleManager = new TurboModuleManager(new ReactPackageTurboModuleManagerDelegate());
        mReactContext.initializeWithInstance(mTurboModuleManager);
    }

    /** Called once this instance is current; no JS runs, so every module is made here, as JS's first use would. */
    public void createModules() {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new UIManagerModule(mReactContext));
        for (ReactPackage reactPackage : mPackages) {
            modules.addAll(reactPackage.createNativeModules(mReactContext));
            for (ViewManager<?, ?> viewManager : reactPackage.createViewManagers(mReactContext)) {
                mViewManagers.put(viewManager.getName(), viewManager);
            }
        }
        for (NativeModule module : modules) {
            mTurboModuleManager.addModule(module);
        }
        // Each module is initialized only after all of them are stored, so an initialize call can
        // already find the others; React Native initializes each module as it creates it.
        for (NativeModule module : modules) {
            module.initialize();
        }
    }

    public ReactApplicationContext getReactContext() {
        return mReactContext;
    }

    public List<ReactPackage> getPackages() {
        return mPackages;
    }

    public Map<String, ViewManager<?, ?>> getViewManagers() {
        return mViewManagers;
    }
}
