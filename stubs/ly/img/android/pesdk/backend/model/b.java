// Stand-in for the video decoder of the editor SDK: a video source; i() is its start time in nanoseconds.
package ly.img.android.pesdk.backend.model;

public class b {
    public long startTime;

    public long i() {
        return startTime;
    }
}
