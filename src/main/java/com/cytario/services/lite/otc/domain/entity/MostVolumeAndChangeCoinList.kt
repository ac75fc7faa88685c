/*
 * Serializable domain model pairing two optional coin pricing lists, one for most volume and one
 * for most change, with a message.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any of them may be left out when constructing or decoding.
 */
@Serializable
data class MostVolumeAndChangeCoinList(
    val message: String? = null,
    val mostVolume: DomainModelList<SimpleCoinPricing>? = null,
    val mostChange: DomainModelList<SimpleCoinPricing>? = null,
) : BaseDomainModel
