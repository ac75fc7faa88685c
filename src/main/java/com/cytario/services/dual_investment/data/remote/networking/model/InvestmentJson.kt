/*
 * Holds one dual-investment record decoded from network JSON, maps snake_case keys such as
 * final_apr and due_date onto camelCase properties, and converts it into the Investment domain
 * entity; every field accepts null.
 */
package com.cytario.services.dual_investment.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.dual_investment.domain.entity.Investment
import com.cytario.util.common.DateUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvestmentJson(
    val id : Int?,
    val amount: String?,
    val coin: String?,
    @SerialName("final_apr")
    val finalApr: String?,
    @SerialName("bound_price")
    val boundPrice: String?,
    @SerialName("quote_coin")
    val quoteCoin: String?,
    @SerialName("string_type")
    val stringType: String?,
    @SerialName("type")
    val type: Int?,
    @SerialName("string_status")
    val stringStatus: String?,
    @SerialName("status")
    val status: Int?,
    @SerialName("due_date")
    val dueDate: Long?,
    @SerialName("created_at")
    val createdAt: Long?
) : BaseJson<Investment> {
    /**
     * Required domain fields fall back to 0 or an empty string, so a null id becomes 0 and a null
     * amount becomes ""; the apr, price, quote and status fields stay nullable, and both
     * timestamps go through DateUtil.formatDateTime.
     */
    override fun toDomainModel() = Investment(
        id = id ?: 0,
        amount = amount ?: "",
        coin = coin ?: "",
        finalApr = finalApr,
        boundPrice = boundPrice,
        quoteCoin = quoteCoin,
        stringType = stringType ?: "",
        type = type ?: 0,
        stringStatus = stringStatus,
        status = status,
        createdAt = DateUtil.formatDateTime(createdAt),
        dueDate = DateUtil.formatDateTime(dueDate)
    )
}
