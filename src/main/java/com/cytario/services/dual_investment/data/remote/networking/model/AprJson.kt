package com.cytario.services.dual_investment.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.dual_investment.domain.entity.Apr
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.unboxOrZero
import kotlinx.serialization.Serializable

@Serializable
data class AprJson(
    val id: Int?,
    val price: String?,
    val apr: String?,
) : BaseJson<Apr> {
    /**
     * id passes through unboxOrZero, and both strings pass through orPlaceholder with "-".
     */
    override fun toDomainModel() = Apr(
        id = id.unboxOrZero(),
        price = price.orPlaceholder("-"),
        apr = apr.orPlaceholder("-")
    )

}
