/*
 * A static pool of android.graphics.Rect. obtain polls the shared deque under its lock, falls back
 * to a new Rect, and sets the four edges. recycle puts a rect back.
 */
package ly.img.android.pesdk.backend.model.chunk;

import android.graphics.Rect;

import java.util.ArrayDeque;

/**
 * A pool of Rects.
 */
public final class RectRecycler {
    private static final ArrayDeque<Rect> POOL = new ArrayDeque<>();

    private RectRecycler() {
    }

    public static Rect obtain(int left, int top, int right, int bottom) {
        Rect rect;
        synchronized (POOL) {
            rect = POOL.poll();
        }
        if (rect == null) {
            rect = new Rect();
        }
        rect.set(left, top, right, bottom);
        return rect;
    }

    /**
     * push and poll both work at the head of the deque, so the most recently recycled rect is the
     * first one handed out.
     */
    public static void recycle(Rect rect) {
        synchronized (POOL) {
            POOL.push(rect);
        }
    }
}
