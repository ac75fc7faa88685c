/*
 * Decodes a deposit status payload into a serializable model and converts it into the domain
 * CashDepositStatus through the BaseJson contract. Plain strings, booleans and string lists are
 * copied unchanged, while nested JSON objects are converted by their own mappers.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys are bound through SerialName where the snake_case JSON name differs from the property.
 * Properties have no defaults, so unless the Json configuration relaxes it, every key must be
 * present, though any value may be null.
 */
@Serializable
data class IrtDepositStatusJson(
    @SerialName("deposit_description")
    val depositDescription: String?,
    @SerialName("deposit_from_gate_description")
    val depositFromGateDescription: String?,
    @SerialName("deposit_steps")
    val depositSteps: List<String>?,
    @SerialName("deposit_important_points")
    val depositImportantPoints: List<String>?,
    val stop: Boolean?,
    @SerialName("stop_message")
    val stopMessage: String?,
    val wage: String?,
    @SerialName("min_price")
    val minPrice: String?,
    @SerialName("max_price")
    val maxPrice: String?,
    @SerialName("available_balance")
    val availableBalance: AvailableBalanceJson?,
    @SerialName("default_charge_tab")
    val defaultChargeTab: String?,
    @SerialName("charge_tabs_order")
    val chargeTabsOrder: List<ChargeTabJson>?,
    @SerialName("card_transfer_status")
    val cardTransferStatus: CardTransferStatusJson?,
    @SerialName("direct_debit")
    val directDebit: DirectDebitJson?,
    @SerialName("iran_ip")
    val iranIp: Boolean?
) : BaseJson<CashDepositStatus> {
    override fun toDomainModel(): CashDepositStatus {
        return CashDepositStatus(
            depositDescription = depositDescription,
            depositFromGateDescription = depositFromGateDescription,
            depositSteps = depositSteps,
            depositImportantPoints = depositImportantPoints,
            stop = stop,
            stopMessage = stopMessage,
            wage = wage,
            minPrice = minPrice,
            maxPrice = maxPrice,
            availableBalance = availableBalance?.toDomainModel(),
            defaultChargeTab = defaultChargeTab,
            chargeTabsOrder = chargeTabsOrder?.toDomainModelList(),
            cardTransferStatus = cardTransferStatus?.toDomainModel(),
            directDebit = directDebit?.toDomainModel(),
            iranIp = iranIp
        )
    }
}
