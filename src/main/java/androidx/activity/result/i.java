/*
 * Launches an activity-result request for one key: the request code is looked up in the registry,
 * the key is marked as launched, and the registry's onLaunch receives the code, contract and
 * input. Calling unregister hands the key back to the registry. All fields are final, so one
 * instance always targets the same registry, key and contract.
 */
package androidx.activity.result;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class i extends ActivityResultLauncher<Object> {
    public final ActivityResultRegistry registry;
    public final String key;
    public final androidx.activity.result.contract.ActivityResultContract<Object, Object> contract;

    public i(ActivityResultRegistry registry, String key,
            androidx.activity.result.contract.ActivityResultContract<Object, Object> contract) {
        super();
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void a(Object input) {
        ActivityResultRegistry registry = this.registry;
        LinkedHashMap keyToRequestCode = registry.keyToRc;
        String key = this.key;
        Object requestCode = keyToRequestCode.get(key);
        androidx.activity.result.contract.ActivityResultContract<Object, Object> contract = this.contract;
        if (requestCode != null) {
            // A stored value must be a Number; otherwise the cast throws ClassCastException before
            // the key is recorded.
            int intValue = ((Number) requestCode).intValue();
            ArrayList launchedKeys = registry.launchedKeys;
            // Recording happens first, so the key is already listed while onLaunch runs.
            launchedKeys.add(key);
            try {
                registry.onLaunch(intValue, contract, input);
            } catch (Exception e) {
                launchedKeys.remove(key);
                throw e;
            }
        } else {
            // The key itself is not in the message, only the contract and input as printed by
            // their toString.
            StringBuilder message = new StringBuilder();
            message.append("Attempting to launch an unregistered ActivityResultLauncher with contract ");
            message.append(contract);
            message.append(" and input ");
            message.append(input);
            message.append(". You must ");
            message.append("ensure the ActivityResultLauncher is registered before calling launch().");
            throw new IllegalStateException(message.toString());
        }
    }

    @Override
    public final void unregister() {
        // Removal is left wholly to the registry.
        this.registry.unregister(this.key);
    }
}
