package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Whether margin trading is open on a market (MarginStatusJson's index "1" or not).
 */
@Serializable
enum class MarginStatus : BaseDomainModel {
    Active,
    Inactive,
}
