package com.cytario.gift_card.presentation.create_gift_card.model

/** The card's look: the chosen coin's default design, or one the user picks from the designs. */
enum class GiftCardType {
    Default,
    Custom,
}
