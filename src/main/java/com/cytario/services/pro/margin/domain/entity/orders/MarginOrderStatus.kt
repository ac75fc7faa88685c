package com.cytario.services.pro.margin.domain.entity.orders

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * A margin order's status: value is the list filter sent to the API, filterIndex the status
 * index the API answers with; ALL sends no filter.
 */
@Serializable
enum class MarginOrderStatus(val value: String?, val filterIndex: String?) : BaseDomainModel {
    ALL(null, null), IN_PROGRESS("0", "0"), DONE("1", "1"), CANCELED("2", "2");

    companion object {
        val statuses: List<MarginOrderStatus> = entries
    }
}
