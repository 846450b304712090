/*
 * Handles the result of a reader software update check, given as an optional update and an
 * optional exception. An exception is reported as onReportReaderSoftwareUpdateFailed with its
 * mapped code. When there is no exception, a missing update or an uninitialized terminal gives a
 * READER_SOFTWARE_UPDATE_FAILED event. Only when both are present does it ask the terminal to
 * install the available update.
 */
package com.dorterel

import com.facebook.react.bridge.Arguments
import com.dorterel.emitters.UpdateEmitter
import com.dorterel.model.EventName
import com.dorterel.model.LocalErrors
import com.dorterel.utils.toLocalError
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException

internal class SoftwareUpdateHandler : (ReaderSoftwareUpdate?, TerminalException?) -> Unit {

	override fun invoke(
		update: ReaderSoftwareUpdate?,
		exception: TerminalException?,
	) {
		val error = exception
		// An exception ends handling after its failure event: nothing is installed and no second
		// failure event is sent.
		if (error != null) {
			val localError = error.errorCode.toLocalError()
			val errorMessage = error.errorMessage
			UpdateEmitter.eventSender?.sendEvent(
				EventName.onReportReaderSoftwareUpdateFailed,
				Arguments.makeNativeMap(
					mapOf(
						"code" to (localError.errorCode),
						"message" to (errorMessage ?: "N/A"),
					)
				)
			)
			return
		}
		// Checked only when there was no exception, so a null update without an error still sends
		// a failure event.
		if (!Terminal.isInitialized() || update == null) {
			val localError = LocalErrors.READER_SOFTWARE_UPDATE_FAILED
			UpdateEmitter.eventSender?.sendEvent(
				EventName.onReportReaderSoftwareUpdateFailed,
				Arguments.makeNativeMap(
					mapOf(
						"code" to (localError.errorCode),
						"message" to "Update unavailable",
					)
				)
			)
		} else {
			// Reached only with a non-null update and an initialized terminal; the call itself
			// takes no update argument.
			Terminal.getInstance().installAvailableUpdate()
		}
	}
}
