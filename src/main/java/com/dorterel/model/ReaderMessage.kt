/*
 * Prompts the reader may ask its user to follow, such as insert, swipe, remove or retry a card,
 * plus OTHER.
 */
package com.dorterel.model

import androidx.annotation.Keep

/**
 * The reader prompts JS shows; JS receives the constant's name.
 */
@Keep
enum class ReaderMessage {
    INSERT_CARD,
    INSERT_OR_SWIPE_CARD,
    MULTIPLE_CONTACTLESS_CARDS_DETECTED,
    REMOVE_CARD,
    RETRY_CARD,
    SWIPE_CARD,
    TRY_ANOTHER_CARD,
    TRY_ANOTHER_READ_METHOD,
    OTHER,
}
