/*
 * Turns a serialized crypto withdrawal status into its domain status, using only the index string
 * to choose it.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.transactionDetail.CryptoWithdrawStatus
import kotlinx.serialization.Serializable

@Serializable
data class CryptoWithdrawStatusJson(
    val index: String?,
    val name: String?
) : BaseJson<CryptoWithdrawStatus> {

    override fun toDomainModel(): CryptoWithdrawStatus {
        // The index is matched as text, so "0", "1" and "2" give the three known states, while
        // null or any other string, such as "3", gives UNKNOWN.
        return when (index) {
            "0" -> CryptoWithdrawStatus.SuccessfullyDone
            "1" -> CryptoWithdrawStatus.Cancellable
            "2" -> CryptoWithdrawStatus.CantBeCancelled
            else -> CryptoWithdrawStatus.UNKNOWN
        }
    }
}
