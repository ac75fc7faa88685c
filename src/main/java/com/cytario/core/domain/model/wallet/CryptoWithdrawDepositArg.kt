/*
 * Serializable argument pairing a Networks value with the selected Network, plus optional alert
 * and popup fields.
 */
package com.cytario.core.domain.model.wallet

import com.cytario.core.domain.model.Network
import com.cytario.core.domain.model.Networks
import kotlinx.serialization.Serializable

/**
 * Each optional field defaults to null, so a missing key decodes as null.
 */
@Serializable
data class CryptoWithdrawDepositArg(
    val networks: Networks,
    val selectedNetwork: Network,
    val alert: String? = null,
    val hasPopup: Boolean? = null,
    val popUpText: String? = null,
)
