/*
 * A StringBuilder helper joining two strings, and a callback that calls F on each l it receives.
 */
package android.support.v4.media;

import com.reactnativenavigation.viewcontrollers.viewcontroller.l;

public final class f implements com.reactnativenavigation.utils.g {
    public static StringBuilder b(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    @Override
    public void a(Object obj) {
        ((l) obj).F();
    }
}
