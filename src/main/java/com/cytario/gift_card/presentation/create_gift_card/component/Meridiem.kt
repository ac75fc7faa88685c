package com.cytario.gift_card.presentation.create_gift_card.component

/** The half of the day of a 12-hour send time; the time wheel lists them in this order. */
enum class Meridiem {
    AM,
    PM,
}
