package com.cytario.services.pro.assets.domain.entity.margin

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** Margin commission kinds by their wire index; anything else is [UNKNOWN]. */
@Serializable
enum class CommissionType(val index: String?) : BaseDomainModel {
    POSITION_RETENTION_FEE("1"),
    UNKNOWN(null)
}
