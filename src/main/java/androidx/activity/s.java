package androidx.activity;

import android.graphics.Color;

public final class s {
   /**
    * Always 0; it is set in the static block.
    */
   public static final int a;

   static {
      a = 0;
      // The computed colors are not kept.
      Color.argb(230, 255, 255, 255);
      Color.argb(128, 27, 27, 27);
   }
}
