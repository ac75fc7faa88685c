/*
 * Decodes one tab entry of a cash-deposit response and maps it to CashDepositTab, passing each
 * nullable field through unchanged.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositTab
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChargeTabJson(
    val tabName: String?,
    val tabLabel: String?,
    @SerialName("tabBage")
    val tabBadge: String?
) : BaseJson<CashDepositTab> {

    /**
     * The JSON key tabBage is read into tabBadge, and null values stay null.
     */
    override fun toDomainModel(): CashDepositTab = CashDepositTab(
        tabName = tabName,
        tabLabel = tabLabel,
        tabBadge = tabBadge
    )

}
