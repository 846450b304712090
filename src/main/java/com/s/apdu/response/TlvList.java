/*
 * Wraps a list of TLV entries. clear() clears each entry in turn and leaves the list's size
 * unchanged, and toString gives the list's own text form.
 */
package com.s.apdu.response;

import com.discover.mpos.sdk.core.emv.tlv.Tlv;
import com.mpos.common.Clearable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TlvList implements Clearable {
    @NotNull
    public final List<Tlv> tlvs;

    public TlvList(@NotNull List<Tlv> tlvs) {
        this.tlvs = tlvs;
    }

    @Override
    public final void clear() {
        tlvs.forEach(Tlv::clear);
    }

    @Override
    @NotNull
    public final String toString() {
        return tlvs.toString();
    }
}
