package androidx.activity.result;

import org.jetbrains.annotations.NotNull;

public final class l {
   /**
    * Public and mutable; it starts as ImageAndVideo.INSTANCE until a caller replaces it.
    */
   @NotNull
   public androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType a =
         androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
}
