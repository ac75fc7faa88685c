package com.cytario.services.club.domain.giftcard.entity

import kotlinx.serialization.Serializable

/**
 * What a redeemed gift code gives: a trade credit or a dual investment (plain or pro); the
 * received-gift dialog offers the matching next step.
 */
@Serializable
enum class GiftCodeType(val value: String) {
    TRADE("trade"),
    DUAL_INVESTMENT("dual_investment"),
    DUAL_INVESTMENT_PRO("dual_investment_pro");

    companion object {
        /** An unknown or missing code type reads as a trade credit. */
        fun from(value: String?): GiftCodeType = entries.find { it.value == value } ?: TRADE
    }
}
