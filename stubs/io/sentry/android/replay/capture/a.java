// Stand-in for Sentry replay's capture strategy base (obfuscated ...capture.a; an AAR): replay id and screen property.
package io.sentry.android.replay.capture;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public abstract class a {
    public static final KProperty<?>[] q = {null, null, Reflection.mutableProperty1(
            new MutablePropertyReference1Impl(a.class, "currentScreen", "getCurrentScreen()Ljava/lang/String;", 0))};
    public Object replayId;
    public String screen;
    public final ReadWriteProperty<Object, String> l = new ReadWriteProperty<Object, String>() {
        @Override
        public String getValue(Object thisRef, KProperty<?> property) {
            return screen;
        }

        @Override
        public void setValue(Object thisRef, KProperty<?> property, String value) {
            screen = value;
        }
    };

    public Object h() {
        return replayId;
    }
}
