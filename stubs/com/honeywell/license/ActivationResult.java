// Stand-in for the Honeywell SwiftDecoder's licence activation result.
package com.honeywell.license;

public enum ActivationResult {
    SUCCESS(0),
    FAILED(1),
    FAILED_BLANK_ID(2);

    public final int code;

    ActivationResult(int code) {
        this.code = code;
    }

    public static ActivationResult fromInt(int code) {
        for (ActivationResult result : values()) {
            if (result.code == code) {
                return result;
            }
        }
        return FAILED;
    }
}
