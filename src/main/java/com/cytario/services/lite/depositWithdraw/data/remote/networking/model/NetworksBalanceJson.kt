/*
 * Decodes available and locked balance strings from JSON and passes them unchanged into
 * NetworksBalance.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.core.domain.model.NetworksBalance
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.Serializable

@Serializable
data class NetworksBalanceJson(
    val available: String? = null,
    val lockedBalance: String? = null,
):BaseJson<NetworksBalance>{
    override fun toDomainModel(): NetworksBalance {
        return NetworksBalance(available,lockedBalance)
    }
}
