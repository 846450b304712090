package androidx.activity.result;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class h extends ActivityResultLauncher<Object> {
   public final g a;
   public final String b;
   public final androidx.activity.result.contract.a<Object, Object> c;

   public h(g registry, String key,
         androidx.activity.result.contract.a<Object, Object> contract) {
      super();
      this.a = registry;
      this.b = key;
      this.c = contract;
   }

   @Override
   public final void a(Object input) {
      g registry = this.a;
      LinkedHashMap keyToRequestCode = registry.b_3;
      String key = this.b;
      Object requestCode = keyToRequestCode.get(key);
      androidx.activity.result.contract.a<Object, Object> contract = this.c;
      // A key with no request code fails here; the message names the contract and the input.
      if (requestCode == null) {
         StringBuilder message = new StringBuilder();
         message.append("Attempting to launch an unregistered ActivityResultLauncher with contract ");
         message.append(contract);
         message.append(" and input ");
         message.append(input);
         message.append(". You must ");
         message.append("ensure the ActivityResultLauncher is registered before calling launch().");
         throw new IllegalStateException(message.toString().toString());
      } else {
         int code = ((Number)requestCode).intValue();
         ArrayList launchedKeys = registry.d;
         // The key is marked as launched before starting and unmarked if starting throws, so a
         // failed launch leaves no entry.
         launchedKeys.add(key);

         try {
            registry.b(code, contract, input);
         } catch (Exception e) {
            launchedKeys.remove(key);
            throw e;
         }
      }
   }

   @Override
   public final void b() {
      // Unregistering is left to the registry, by key.
      this.a.f(this.b);
   }
}
