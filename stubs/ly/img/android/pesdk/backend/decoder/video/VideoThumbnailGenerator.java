// Stand-in for the video decoder of the editor SDK: it makes thumbnails of a video. It decodes nothing;
// each request gets a blank bitmap of the asked size, handed to the callback at once.
package ly.img.android.pesdk.backend.decoder.video;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ly.img.android.pesdk.backend.decoder.VideoSource;

public class VideoThumbnailGenerator {
    private final Function1<FrameRequest, Unit> callback;

    public VideoThumbnailGenerator(Function1<FrameRequest, Unit> callback) {
        this.callback = callback;
    }

    public void requestFrame(FrameRequest request, int width, int height) {
        request.result = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        callback.invoke(request);
    }

    public static final class FrameRequest {
        public final Object payload;
        public final VideoSource videoSource;
        public final long timeInNanoseconds;
        public Bitmap result;

        public FrameRequest(Object payload, VideoSource videoSource, long timeInNanoseconds) {
            this.payload = payload;
            this.videoSource = videoSource;
            this.timeInNanoseconds = timeInNanoseconds;
        }
    }
}
