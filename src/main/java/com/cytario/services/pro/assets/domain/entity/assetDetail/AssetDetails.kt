/*
 * Serializable wrapper pairing an optional asset with an optional message; activeCandidateBonus
 * defaults to null when omitted.
 */
package com.cytario.services.pro.assets.domain.entity.assetDetail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class AssetDetails(
    val asset: Asset?,
    val message: String?,
    val activeCandidateBonus: MarginBonus? = null,
) : BaseDomainModel
