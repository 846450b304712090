// Stand-in for React Native's TurboModuleManager: the running instance's native modules, held by name in
// module holders, with a delegate that other module providers can be added to.
package com.facebook.react.internal.turbomodule.core;

import com.facebook.react.ReactPackageTurboModuleManagerDelegate;
import com.facebook.react.bridge.NativeModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TurboModuleManager {
    private final Map<String, ModuleHolder> mModuleHolders = new LinkedHashMap<>();
    private final ReactPackageTurboModuleManagerDelegate mDelegate;

    public TurboModuleManager(ReactPackageTurboModuleManagerDelegate delegate) {
        mDelegate = delegate;
    }

    /** Keeps a created module under its name; a later module of the same name replaces it. */
    public void addModule(NativeModule module) {
        // React Native's manager has no public add; it makes each module through its delegate on
        // first lookup.
        ModuleHolder holder = new ModuleHolder();
        holder.setModule(module);
        // The holder is marked done before it is stored, so no lookup ever waits; React Native's
        // manager makes lookups wait while a holder is still creating.
        holder.endCreatingModule();
        synchronized (mModuleHolders) {
            mModuleHolders.put(module.getName(), holder);
        }
    }

    public NativeModule getModule(String moduleName) {
        ModuleHolder holder;
        synchronized (mModuleHolders) {
            holder = mModuleHolders.get(moduleName);
        }
        if (holder != null) {
            return holder.getModule();
        }
        NativeModule module = mDelegate == null ? null : mDelegate.getModule(moduleName);
        if (module != null) {
            addModule(module);
        }
        return module;
    }

    public <T extends NativeModule> T getModule(Class<T> moduleClass) {
        for (NativeModule module : getModules()) {
            if (moduleClass.isInstance(module)) {
                return moduleClass.cast(module);
            }
        }
        return null;
    }

    public Collection<NativeModule> getModules() {
        List<NativeModule> modules = new ArrayList<>();
        synchronized (mModuleHolders) {
            for (ModuleHolder holder : mModuleHolders.values()) {
                if (holder.getModule() != null) {
                    modules.add(holder.getModule());
                }
            }
        }
        return modules;
    }

    private static class ModuleHolder {
        private NativeModule mModule;
        private boolean mIsCreatingModule = true;

        void setModule(NativeModule module) {
            mModule = module;
        }

        NativeModule getModule() {
            return mIsCreatingModule ? null : mModule;
        }

        void endCreatingModule() {
            mIsCreatingModule = false;
        }
    }
}
