// Stand-in for the D-PAS mPOS SDK's EMV tag dictionary (com.discover.mpos.sdk, not served by a registry).
package com.discover.mpos.sdk.core.emv.tlv;

public enum Billing {
    FILE_CONTROL_INFORMATION_FCI_TEMPLATE(0x6F),
    SIGNED_DYNAMIC_APPLICATION_DATA(0x9F4B),
    CARD_FEATURE_VERSION_NUMBER(0xDF3A),
    CARD_FEATURE_DESCRIPTOR(0xDF3B),
    // The files do not give this tag; the value is this stand-in's choice.
    WRITE_DATA_STORAGE_TEMPLATE(0xBF70);

    private final int tag;

    Billing(int tag) {
        this.tag = tag;
    }

    /** The tag. */
    public int Dashboard() {
        return tag;
    }
}
