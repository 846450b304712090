// Stand-in for zxing-android-embedded's scan result (vendored in the capture SDK): wraps the decoded result.
package com.belvomex.capture.socketcam.zxing.scanner;

import com.google.zxing.i;

public final class ScanResult {
    public final i result;

    public ScanResult(i result) {
        this.result = result;
    }
}
