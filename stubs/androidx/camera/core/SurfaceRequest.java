// Stand-in for CameraX's SurfaceRequest (camera hardware surfaces): its result listener and its Result.
package androidx.camera.core;

public class SurfaceRequest {
    /** Told the result of the request. */
    public interface d {
        void a(Result result);
    }

    public static class Result {
        public final int a;

        public Result(int resultCode) {
            this.a = resultCode;
        }
    }
}
