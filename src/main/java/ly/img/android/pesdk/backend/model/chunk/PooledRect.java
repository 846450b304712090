/*
 * A shared static pool of float rects. obtain reuses a pooled instance or makes a new one, then
 * sets all four edges. recycle pushes the instance back for a later obtain.
 */
package ly.img.android.pesdk.backend.model.chunk;

import java.util.ArrayDeque;

/**
 * A float rect taken from a pool; recycle gives it back.
 */
public final class PooledRect {
    private static final ArrayDeque<PooledRect> POOL = new ArrayDeque<>();

    public float left;
    public float top;
    public float right;
    public float bottom;

    private PooledRect() {
    }

    public static PooledRect obtain(float left, float top, float right, float bottom) {
        PooledRect rect;
        synchronized (POOL) {
            rect = POOL.poll();
        }
        // poll returns null on an empty pool, so a new rect is made.
        if (rect == null) {
            rect = new PooledRect();
        }
        // Every edge is overwritten, so no value from an earlier user of a reused rect ever
        // reaches the caller.
        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;
        return rect;
    }

    public void recycle() {
        synchronized (POOL) {
            POOL.push(this);
        }
    }
}
