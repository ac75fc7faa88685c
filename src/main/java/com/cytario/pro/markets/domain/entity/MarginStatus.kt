package com.cytario.pro.markets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** Whether a market can be traded on margin (MarginStatusJson's index "1" or "0"). */
@Serializable
enum class MarginStatus : BaseDomainModel {
    Active,
    Inactive
}
