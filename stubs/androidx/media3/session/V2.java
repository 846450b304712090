// Stand-in for Media3's connected controllers manager (obfuscated androidx.media3.session.V2; session IPC).
package androidx.media3.session;

import android.os.IBinder;
import java.util.ArrayList;
import java.util.List;

public class V2 {
    public final List<IBinder> binders = new ArrayList<>();
    public int h;
    public Object n;
    public Object z;

    /** The index of the binder, or null. */
    public Integer g(IBinder binder) {
        int index = binders.indexOf(binder);
        return index < 0 ? null : index;
    }

    public void m(Integer index) {
        binders.remove((int) index);
    }
}
