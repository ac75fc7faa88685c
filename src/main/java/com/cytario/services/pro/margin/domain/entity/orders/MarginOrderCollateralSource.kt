package com.cytario.services.pro.margin.domain.entity.orders

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** Where a margin order's collateral comes from, by the API's collateral_source index. */
@Serializable
enum class MarginOrderCollateralSource(val index: Int) : BaseDomainModel {
    Wallet(0), Bonus(1);

    companion object {
        fun fromInt(index: Int): MarginOrderCollateralSource? = entries.firstOrNull { it.index == index }
    }
}
