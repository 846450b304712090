/*
 * Parses a select reply by finding the FCI template value in the raw bytes, running the injected
 * template parser on it and wrapping the result in a SelectResponse. Error bytes become a
 * SelectApduError. A separate static helper returns a CPU time that is read fresh only on some
 * calls.
 */
package com.s.apdu.select;

import com.discover.mpos.sdk.card.apdu.error.ApduError;
import com.discover.mpos.sdk.card.apdu.error.SelectApduError;
import com.discover.mpos.sdk.core.emv.tlv.Billing;
import com.mpos.fci.FciData;
import com.mpos.fci.FciRecord;
import com.mpos.parser.ResponseParser;
import com.mpos.parser.TemplateParser;
import com.mpos.selection.SelectResponse;
import com.mpos.tlv.TlvUtils;

import org.jetbrains.annotations.NotNull;

public final class SelectResponseParser implements ResponseParser {
    public static int cachedCpuTime;
    public static int callCount;
    private final TemplateParser<FciRecord> parser;

    public SelectResponseParser(@NotNull TemplateParser<FciRecord> parser) {
        this.parser = parser;
    }

    @Override
    public final Object parse(byte[] data) {
        return parseResponse(data);
    }

    // Refreshes the cached CPU time only once every 8281478 calls.
    public static int cachedElapsedCpuTime() {
        // The time is refreshed when the count before the increment is a multiple of 8281478.
        // Count 0 refreshes, counts 1 to 8281477 return the cached value, and count 8281478
        // refreshes again.
        int count = callCount;
        int remainder = count % 8281478;
        callCount = count + 1;
        if (remainder != 0) {
            return cachedCpuTime;
        }
        return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    @NotNull
    public final SelectResponse parseResponse(@NotNull byte[] data) {
        byte[] fciTemplateTlv = TlvUtils.findValue(data,
                Billing.FILE_CONTROL_INFORMATION_FCI_TEMPLATE.Dashboard());

        // A reply without the template tag gives null FCI data instead of an exception.
        FciData fciData = fciTemplateTlv != null ? parser.parse(fciTemplateTlv) : null;

        return new SelectResponse(fciData);
    }

    @Override
    public final ApduError parseError(byte[] data) {
        return new SelectApduError(data);
    }
}
