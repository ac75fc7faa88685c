/*
 * Holds deposit status data as an immutable value that kotlinx.serialization can encode and
 * decode. It carries description texts, step and point lists, a stop flag with its message, and
 * wage and price limits kept as strings. It also nests balance, card-transfer and direct-debit
 * models, plus an ordered list of CashDepositTab entries.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import com.cytario.services.lite.depositWithdraw.domain.entity.AvailableBalance
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransferStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebit
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default, so each constructor call must pass all fifteen.
 * The amounts stay unparsed strings here.
 */
@Serializable
data class CashDepositStatus(
    val depositDescription: String?,
    val depositFromGateDescription: String?,
    val depositSteps: List<String>?,
    val depositImportantPoints: List<String>?,
    val stop: Boolean?,
    val stopMessage: String?,

    val wage: String?,
    val minPrice: String?,
    val maxPrice: String?,
    val availableBalance: AvailableBalance?,
    val defaultChargeTab: String?,
    val chargeTabsOrder: DomainModelList<CashDepositTab>?,
    val cardTransferStatus: CardTransferStatus?,
    val directDebit: DirectDebit?,
    val iranIp: Boolean?
) : BaseDomainModel {
}
