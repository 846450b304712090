// Stand-in for Sentry replay's SessionCaptureStrategy (an AAR).
package io.sentry.android.replay.capture;

public class SessionCaptureStrategy extends a {
}
