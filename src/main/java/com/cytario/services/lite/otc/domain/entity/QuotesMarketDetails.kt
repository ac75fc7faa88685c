package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

/**
 * The coins a lite order can be paid in (the quote side of the OTC markets).
 */
@Serializable
data class QuotesMarketDetails(
    val message: String?,
    val quotePairList: DomainModelList<Coin>?,
) : BaseDomainModel
