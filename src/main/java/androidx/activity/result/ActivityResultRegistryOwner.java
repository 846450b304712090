/*
 * Exposes the registry through which result contracts are registered and launched. It must not be
 * null.
 */
package androidx.activity.result;

import org.jetbrains.annotations.NotNull;

/**
 * Gives the registry used to register and launch result contracts.
 */
public interface ActivityResultRegistryOwner {
   @NotNull
   ActivityResultRegistry getActivityResultRegistry();
}
