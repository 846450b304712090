// Stand-in for Sentry session replay's capture task (obfuscated io.sentry.android.replay.j; an AAR): draws nothing, records its runs.
package io.sentry.android.replay;

import android.view.View;
import android.view.Window;

public class j implements Runnable {
    public static int runs;
    public final ScreenshotRecorder recorder;
    public final Window window;
    public final View view;

    public j(ScreenshotRecorder recorder, Window window, View view) {
        this.recorder = recorder;
        this.window = window;
        this.view = view;
    }

    @Override
    public void run() {
        runs++;
    }
}
