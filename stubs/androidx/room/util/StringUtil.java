// Stand-in for AndroidX Room's StringUtil.
package androidx.room.util;

public class StringUtil {
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i < count - 1 ? "?," : "?");
        }
    }
}
