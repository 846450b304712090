// Stand-in for AndroidX Fragment's SpecialEffectsController (an AAR): its pending and running operations.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class SpecialEffectsController {
    public final List<b> b_3 = new ArrayList<>();
    public final List<b> c_3 = new ArrayList<>();

    /** An operation on a fragment's view. */
    public static class b {
    }
}
