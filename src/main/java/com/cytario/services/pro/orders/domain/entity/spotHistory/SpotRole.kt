package com.cytario.services.pro.orders.domain.entity.spotHistory

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Whether a trade made (Maker) or took (Taker) the liquidity it filled against.
 */
@Serializable
sealed class SpotRole : BaseDomainModel {
    @Serializable
    data object Maker : SpotRole()

    @Serializable
    data object Taker : SpotRole()

    @Serializable
    data object Unknown : SpotRole()
}
