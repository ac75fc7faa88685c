/*
 * Maps a decoded commission payload, made of a nullable list of detail entries and an optional
 * loan transaction, into the domain CommissionDetails.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.margin

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.pro.assets.domain.entity.margin.CommissionDetails
import kotlinx.serialization.Serializable

@Serializable
data class CommissionDetailsJson(
    val details: List<CommissionDetailJson?>?,
    val loan: CommissionTransactionJson?,
) : BaseJson<CommissionDetails> {
    /**
     * Null entries are dropped before mapping, so a list like [a, null, b] gives two details,
     * while a missing list or loan stays null.
     */
    override fun toDomainModel() =
        CommissionDetails(
            details = details?.filterNotNull()?.toDomainModelList(),
            loan = loan?.toDomainModel(),
        )
}
