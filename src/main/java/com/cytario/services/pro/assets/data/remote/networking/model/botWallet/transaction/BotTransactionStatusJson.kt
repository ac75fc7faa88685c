/*
 * Maps the status object of a bot transaction payload to a BotTransactionStatus, deciding only by
 * its index string.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.botWallet.transaction

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionStatus

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BotTransactionStatusJson(
    @SerialName("index")
    val index: String?,
    @SerialName("name")
    val name: String?,
) : BaseJson<BotTransactionStatus> {
    override fun toDomainModel(): BotTransactionStatus {
        // The index is matched as a string: "1" gives Successful, while null or any unlisted value
        // such as "2" falls to Unknown.
        return when (index) {
            "0" -> BotTransactionStatus.InProgress
            "1" -> BotTransactionStatus.Successful
            else -> BotTransactionStatus.Unknown
        }
    }
}
