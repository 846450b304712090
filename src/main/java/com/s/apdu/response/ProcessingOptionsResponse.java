package com.s.apdu.response;

import com.discover.mpos.sdk.card.apdu.base.ApduResponse;
import com.discover.mpos.sdk.card.apdu.error.ApduError;
import com.discover.mpos.sdk.card.apdu.error.GetProcessingOptionsError;
import com.mpos.common.Clearable;
import com.mpos.format.ResponseFormatter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the result of a processing-options card command, which is either an error or a parsed TLV
 * list. It counts as successful only when no error is set and a list is present. The content and
 * error setters cast their arguments, so a value of the wrong type throws ClassCastException.
 * clear() wipes the list's entries.
 */
public final class ProcessingOptionsResponse implements ApduResponse, Clearable {
    @Nullable
    public GetProcessingOptionsError processingError;
    public TlvList tlvList;

    @NotNull
    public final TlvList getTlvList() {
        return tlvList;
    }

    @Override
    public final ApduError getError() {
        return processingError;
    }

    @Override
    public final boolean isSuccessful() {
        return processingError == null && tlvList != null;
    }

    @Override
    public final Object getContent() {
        return getTlvList();
    }

    @Override
    public final void setContent(Object value) {
        tlvList = (TlvList) value;
    }

    @Override
    public final boolean isExecutionFailed() {
        return ApduResponse.a.a(this);
    }

    @Override
    public final void setError(ApduError value) {
        processingError = (GetProcessingOptionsError) value;
    }

    @Override
    public final void clear() {
        // The guard is needed because the field starts unset even though its getter is marked
        // non-null.
        if (tlvList != null) {
            getTlvList().clear();
        }
    }

    @Override
    @NotNull
    public final String toString() {
        return ResponseFormatter.format(this);
    }
}
