/*
 * The contract's types tie the callback to output O and the launcher to input I, so mismatches
 * fail at compile time.
 */
package androidx.activity.result;

import org.jetbrains.annotations.NotNull;

/**
 * The callback receives the contract's output; the returned launcher starts it.
 */
public interface ActivityResultCaller {
   @NotNull
   <I, O> ActivityResultLauncher<I> registerForActivityResult(@NotNull androidx.activity.result.contract.ActivityResultContract<I, O> contract,
         @NotNull ActivityResultCallback<O> callback);
}
