package com.cytario.services.pro.margin.domain.entity.positions

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * A margin position's status: index is what the API answers with and value the list filter sent;
 * ALL sends no filter.
 */
@Serializable
enum class MarginPositionStatus(val index: String?) : BaseDomainModel {
    ALL(null), IN_PROGRESS("0"), CLOSED("1"), LIQUIDATED("2");

    val value: String? get() = index
}
