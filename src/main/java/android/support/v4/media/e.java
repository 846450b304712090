/*
 * String helpers and a Firebase component factory whose b method hands the component container to
 * FirebaseMessagingRegistrar.a and returns whatever that builds.
 */
package android.support.v4.media;

import com.google.firebase.components.t;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

public final class e implements com.google.firebase.components.e {
    /**
     * The returned string includes anything already in the builder, since both parts are appended
     * to it first.
     */
    public static String a(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder c(String value) {
        return new StringBuilder().append(value);
    }

    @Override
    public Object b(t container) {
        return FirebaseMessagingRegistrar.a(container);
    }
}
