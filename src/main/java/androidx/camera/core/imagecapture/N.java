package androidx.camera.core.imagecapture;

/**
 * Hands the saved output to the request's callback.
 */
public final class N implements Runnable {
    public final int a;
    public final S b;
    public final Object c;

    public N(int kind, S request, Object outputResults) {
        this.a = kind;
        this.b = request;
        this.c = outputResults;
    }

    @Override
    public void run() {
        if (!b.i.g) {
            b.i.a();
            b.i.results.add(c);
        }
    }
}
