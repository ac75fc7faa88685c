package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit

import kotlinx.serialization.Serializable

/**
 * The ways to deposit toman (the tabs of the cash deposit screen, in this order).
 */
@Serializable
enum class CashDepositType {
    OnlineGateway,
    PayId,
    CardToCard,
    DirectDebit,
}
