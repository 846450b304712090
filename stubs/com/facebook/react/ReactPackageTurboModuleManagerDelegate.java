// Stand-in for React Native's ReactPackageTurboModuleManagerDelegate: finds modules through its module providers.
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.module.model.ReactModuleInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactPackageTurboModuleManagerDelegate {
    private final List<ModuleProvider> mModuleProviders = new ArrayList<>();
    private final Map<ModuleProvider, Map<String, ReactModuleInfo>> mPackageModuleInfos = new HashMap<>();

    /**
     * Nothing adds providers in this class, so this always gives null; React Native's delegate
     * fills them from its packages when it is built.
     */
    public NativeModule getModule(String moduleName) {
        synchronized (mModuleProviders) {
            for (ModuleProvider provider : mModuleProviders) {
                Map<String, ReactModuleInfo> infos = mPackageModuleInfos.get(provider);
                if (infos != null && infos.containsKey(moduleName)) {
                    NativeModule module = provider.getModule(moduleName);
                    if (module != null) {
                        return module;
                    }
                }
            }
        }
        return null;
    }

    public interface ModuleProvider {
        NativeModule getModule(String name);
    }
}
