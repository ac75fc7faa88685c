package com.cytario.services.lite.core.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * One pro trade type of a market (spot order kinds, margin modes) as the pro-trade-type page lists
 * it; the spot and margin screens read its title, code/type, guide links and state.
 */
@Serializable
data class TradeType(
    val title: String? = null,
    val enTitle: String? = null,
    val code: String? = null,
    val type: String? = null,
    val description: String? = null,
    val link: String? = null,
    val video: String? = null,
    val coverImage: String? = null,
    val btnImageUrl: String? = null,
    val tutorialUrl: String? = null,
    val isMaintenance: Boolean? = null,
) : BaseDomainModel
