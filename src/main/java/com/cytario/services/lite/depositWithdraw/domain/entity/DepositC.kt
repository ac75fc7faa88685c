package com.cytario.services.lite.depositWithdraw.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A crypto deposit the user reports: the transaction id of a transfer to [address] on network [networkId]. */
@Serializable
data class DepositC(
    @SerialName("tx_id") val txId: String?,
    val address: String?,
    @SerialName("network_id") val networkId: String?,
)
