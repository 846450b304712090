/*
 * Lists the event names the bridge can emit. @Keep stops code shrinking from removing or renaming
 * these constants.
 */
package com.dorterel.model

import androidx.annotation.Keep

@Keep
enum class EventName {
    onInitialized,
    onPerformDiscovery,

    onConnectionFailed,
    onDiscoveryFailed,
    onReaderConnected,
    /**
     * Sent by EventEmitter.emitSwitchPaymentStatus for both step and error updates.
     */
    onSwitchPaymentStep,
    onChangeReaderMessage,
    /**
     * Sent by EventEmitter.emitCancelPaymentStatus for both step and error updates.
     */
    onCancelPayment,

    onCancelRefund,
    onRefundPayment,
    onCapturePayment,

    onDisableReaderDisconnect,

    // Reader related
    onReaderDisconnected,
    onCallForToken,
    onReaderDiscovered,
    onDiscoveryCanceled,
    onDiscoveryCancelWithError,
    onPermissionDenied,

    onReportReaderSoftwareUpdateProgress,
    onReportReaderSoftwareUpdateFinished,
    onReportReaderSoftwareUpdateFailed,
    onReportReaderEvent,
    onReportLowBatteryWarning,
    onUnexpectedReaderDisconnect,
    onConnectionStatusChange,
    onPaymentStatusChange,

    onBluetoothStatusChanged,
    onLocationStatusChanged,

    onReportBatteryLevel,
    onReportAvailableUpdate,
    onReportReaderSoftwareUpdateStarted
}
