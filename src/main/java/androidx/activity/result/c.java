package androidx.activity.result;

import org.jetbrains.annotations.NotNull;

/**
 * The callback receives the contract's output; the returned launcher starts it.
 */
public interface c {
   @NotNull
   <I, O> ActivityResultLauncher<I> registerForActivityResult(@NotNull androidx.activity.result.contract.a<I, O> contract,
         @NotNull b<O> callback);
}
