// Stand-in for the video decoder of the editor SDK: a video and its format. It decodes nothing; the
// frame rate is the one it was given.
package ly.img.android.pesdk.backend.decoder;

public class VideoSource {
    private final FormatInfo formatInfo;

    public VideoSource(FormatInfo formatInfo) {
        this.formatInfo = formatInfo;
    }

    public FormatInfo fetchFormatInfo() {
        return formatInfo;
    }

    /** How long frames frames last at frameRate frames per second, in nanoseconds. */
    public static long framesDurationInNano(int frames, double frameRate) {
        return Math.round(frames * 1_000_000_000d / frameRate);
    }

    public static final class FormatInfo {
        private final double frameRate;

        public FormatInfo(double frameRate) {
            this.frameRate = frameRate;
        }

        public double getFrameRate() {
            return frameRate;
        }
    }
}
