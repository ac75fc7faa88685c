/*
 * Decodes a bonus transaction together with its detail rows and builds BonusTransactionDetails.
 * The transaction and each detail row are converted through their own domain mappings.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.pro.assets.data.remote.networking.model.margin.BonusTransactionJson
import com.cytario.services.pro.assets.domain.entity.transactionDetail.BonusTransactionDetails
import kotlinx.serialization.Serializable

/**
 * The bonus transaction and its detail rows (DetailJson, as the bonus detail sheet reads them).
 */
@Serializable
data class BonusTransactionDetailsJson(
    val transaction: BonusTransactionJson?,
    val details: List<DetailJson>?
) : BaseJson<BonusTransactionDetails> {
    /**
     * The safe calls keep an absent transaction or an absent details list as null in the domain
     * object instead of failing. The declared return type is the concrete BonusTransactionDetails,
     * so callers need no cast.
     */
    override fun toDomainModel(): BonusTransactionDetails = BonusTransactionDetails(
        transaction = transaction?.toDomainModel(),
        details = details?.toDomainModelList()
    )
}
