// Stand-in for Sentry session replay's WindowRecorder (an AAR): holds its screenshot recorder.
package io.sentry.android.replay;

public class WindowRecorder {
    public ScreenshotRecorder h;
}
