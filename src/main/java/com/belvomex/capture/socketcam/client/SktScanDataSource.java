/*
 * Immutable pair of a data source id and status; ScanEngine keys stored statuses by the id's
 * decimal text.
 */
package com.belvomex.capture.socketcam.client;

/**
 * A data source (symbology) of a scanner device and its status: 0 disabled, anything else enabled.
 */
public final class SktScanDataSource {
    public final int dataSourceId;
    public final int status;

    public SktScanDataSource(int dataSourceId, int status) {
        this.dataSourceId = dataSourceId;
        this.status = status;
    }
}
