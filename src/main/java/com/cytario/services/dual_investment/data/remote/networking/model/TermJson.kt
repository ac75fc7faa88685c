/*
 * Holds one term option from the response and maps it to the Term domain entity.
 */
package com.cytario.services.dual_investment.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.dual_investment.domain.entity.Term
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.unboxOrZero
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TermJson(
    val id: Int?,
    val day: Int?,
    @SerialName("due_date") val dueDate: Long?,
) : BaseJson<Term> {
    /**
     * The id and day pass through unboxOrZero, while the due_date value is passed to
     * DateUtil.formatDateTime still nullable, so it is not unboxed here.
     */
    override fun toDomainModel() = Term(
        id = id.unboxOrZero(),
        day = day.unboxOrZero(),
        dueDate = DateUtil.formatDateTime(dueDate),
    )
}
