package com.cytario.services.dual_investment.data.remote

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.dual_investment.domain.entity.AmountRange
import com.cytario.services.dual_investment.domain.entity.AprsPagination
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.unboxOrZero
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AprsPaginationJson<Domain : BaseDomainModel, Json : BaseJson<Domain>>(

    @SerialName("market_price")
    val marketPrice: String? = "",

    @SerialName("amount_range")
    val amountRange: AmountRangeJson?,

    @SerialName("total_data")
    val totalData: Int? = null,

    @SerialName("current_page")
    val currentPage: String? = "",

    @SerialName("from")
    val from: String?,

    @SerialName("to")
    val to: String?,

    @SerialName("last_page")
    val lastPage: String?,

    @SerialName("per_page")
    val perPage: String?,

    @SerialName("results")
    val results: ArrayList<Json>?,

    ) : BaseJson<AprsPagination<Domain>> {

    override fun toDomainModel(): BaseDomainModel {
        // A null paging string becomes an empty string and a null totalData becomes 0, while
        // marketPrice falls back to "-".
        return AprsPagination(
            marketPrice = marketPrice.orPlaceholder("-"),
            amountRange = amountRange?.let {
                AmountRange(
                    min = it.min.orPlaceholder("-"),
                    max = it.max.orPlaceholder("-"),
                    acceptableDecimal = it.acceptableDecimal.unboxOrZero(),
                )
            },
            totalData = totalData ?: 0,
            currentPage = currentPage.orEmpty(),
            from = from.orEmpty(),
            to = to.orEmpty(),
            lastPage = lastPage.orEmpty(),
            perPage = perPage.orEmpty(),
            results = results.toDomainModelList()
        )
    }

}
