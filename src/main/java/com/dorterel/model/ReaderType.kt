/*
 * Maps each reader model to a display label. OTHER carries "N/A" as its label.
 */
package com.dorterel.model

import androidx.annotation.Keep

@Keep
enum class ReaderType(val stringName: String) {
    CHIPPER_2X("BBPOS Cheaper"),
    TAP_TO_PAY_DEVICE("BuiltIn"),
    STRIPE_M2("Stripe M2"),
    WISE_PAD_3("Wise Pad 3"),

    WISE_POS_E("Wise Pos E"),

    STRIPE_S700("Stripe S700"),
    STRIPE_S710("Stripe S710"),

    OTHER("N/A")

}
