package com.cytario.gift_card.presentation.receive_gift_card.model

import androidx.annotation.StringRes
import ir.myter.bit24.R

/** The two history tabs of the gifts screen, in the order they are shown. */
enum class GiftsTab(@StringRes val title: Int) {
    Received(R.string.gifts_received),
    Given(R.string.gifts_given),
}
