// Stand-in for the mPOS SDK's SELECT response (com.mpos, not served by a registry).
package com.mpos.selection;

import com.mpos.fci.FciData;

public class SelectResponse {
    private final FciData fciData;

    public SelectResponse(FciData fciData) {
        this.fciData = fciData;
    }

    public FciData getFciData() {
        return fciData;
    }
}
