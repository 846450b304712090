/*
 * Holds one picker request, whose only state is the media type. The type is the sealed
 * VisualMediaType, whose three objects are declared in ActivityResultContracts.
 */
package androidx.activity.result;

import org.jetbrains.annotations.NotNull;

public final class PickVisualMediaRequest {
   /**
    * Public and mutable; it starts as ImageAndVideo.INSTANCE until a caller replaces it.
    */
   @NotNull
   public androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType =
         androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
}
