/*
 * Maps a remote transaction type with optional fields to the domain TransactionType, using 0 for a
 * missing index and an empty string for a missing name.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.investment

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.investment.TransactionType
import kotlinx.serialization.Serializable

@Serializable
data class TransactionTypeJson(
    val index: Int? = null,
    val name: String? = null
) : BaseJson<TransactionType> {
    override fun toDomainModel(): BaseDomainModel {
        return TransactionType(
            index = this.index ?: 0,
            name = this.name.orEmpty(),
        )
    }
}
