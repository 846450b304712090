// Stand-in for the Honeywell SwiftDecoder's camera choice.
package com.honeywell.barcode;

public enum ActiveCamera {
    REAR_FACING,
    FRONT_FACING
}
