/*
 * Groups the text labels for choosing an option, each backed by a string resource, two taking one
 * format argument.
 */
package com.s.kv

import com.s.common.TextLabel
import com.stripe.cots.R

class OptionLabels {
    data object Header : TextLabel(R.string.message_choose_an_option)

    data class SelectionOption(val selection: String) : TextLabel(R.string.selection_option, selection)

    data class CardAmount(val amount: String) : TextLabel(R.string.card_amount, amount)
}
