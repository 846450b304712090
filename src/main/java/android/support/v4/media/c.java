/*
 * Stateless helpers and callbacks: string builders for numbers, a list helper, a title-bar view
 * callback that re-applies the view's own layout params, and an extractor factory. The invoke
 * callback has no effect apart from throwing on a null argument.
 */
package android.support.v4.media;

import android.view.View;

import androidx.media3.common.util.q;
import androidx.media3.extractor.mp4.h;
import androidx.media3.extractor.o;
import androidx.media3.extractor.s;
import androidx.media3.extractor.text.p;

import com.reactnativenavigation.views.stack.topbar.titlebar.TitleBarReactView;

import java.util.ArrayList;

public final class c implements q.a, s, com.reactnativenavigation.utils.g {
    /**
     * Two unrelated effects: item is boxed and appended to the list, and the sum of left and right
     * is returned; c(7, 2, 3, list) adds 7 and returns 5.
     */
    public static int c(int item, int left, int right, ArrayList list) {
        list.add(Integer.valueOf(item));
        return left + right;
    }

    public static String e(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Puts the separator between the two ints, so f("size ", 3, 4, "x", ")") gives "size 3x4)";
     * the builder is returned so callers can keep appending.
     */
    public static StringBuilder f(String prefix, int first, int second, String separator, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    @Override
    public void a(Object obj) {
        View view = (TitleBarReactView) obj;
        // Setting the same params object back makes the view request a new layout, so changes made
        // to those params in place are picked up.
        view.setLayoutParams(view.getLayoutParams());
    }

    @Override
    public o[] d() {
        // Each call creates a new one-element array holding an h built from p.a.a and the value
        // 16.
        return new o[]{new h(p.a.a, 16)};
    }

    @Override
    public void invoke(Object obj) {
        ((androidx.media3.exoplayer.analytics.b) obj).getClass();
    }
}
