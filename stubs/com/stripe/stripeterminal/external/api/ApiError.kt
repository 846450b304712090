// Stand-in for the payment-terminal SDK's API error, as its payment server reports it.
package com.stripe.stripeterminal.external.api

/**
 * The SDK's enum has more error types than these two.
 */
enum class ApiErrorType { CARD_ERROR, INVALID_REQUEST_ERROR }

class ApiError(val type: ApiErrorType?, val declineCode: String?, val message: String)
