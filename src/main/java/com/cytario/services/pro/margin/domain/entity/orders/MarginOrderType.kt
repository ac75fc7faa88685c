package com.cytario.services.pro.margin.domain.entity.orders

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** Margin orders are limit orders (type index "0"); anything else the API sends is Unknown. */
@Serializable
enum class MarginOrderType(val value: String?) : BaseDomainModel { Limit("0"), Unknown(null) }
