package com.cytario.services.pro.margin.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.margin.domain.entity.MarginActiveLoanStatistics
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every amount stays a string here, so no numeric parsing or rounding happens during decoding, and
 * a JSON null decodes into a null field.
 */
@Serializable
data class MarginActiveLoanStatisticsJson(
    @SerialName("total_active_realized_pnl_in_irt") val totalActiveRealizedPnlInIrt: String?,
    @SerialName("total_active_realized_pnl_in_usdt") val totalActiveRealizedPnlInUsdt: String?,
    @SerialName("user_active_loan_value_in_irt") val userActiveLoanValueInIrt: String?,
    @SerialName("user_active_loan_value_in_usdt") val userActiveLoanValueInUsdt: String?,
    @SerialName("user_max_margin_loan_value_in_irt") val userMaxMarginLoanValueInIrt: String?,
    @SerialName("user_max_margin_loan_value_in_usdt") val userMaxMarginLoanValueInUsdt: String?,
) : BaseJson<MarginActiveLoanStatistics> {
    /**
     * All six values use the same "-" placeholder argument, in both IRT and USDT.
     */
    override fun toDomainModel(): MarginActiveLoanStatistics =
        MarginActiveLoanStatistics(
            totalActiveRealizedPnlInIrt = totalActiveRealizedPnlInIrt.orPlaceholder("-"),
            totalActiveRealizedPnlInUsdt = totalActiveRealizedPnlInUsdt.orPlaceholder("-"),
            userActiveLoanValueInIrt = userActiveLoanValueInIrt.orPlaceholder("-"),
            userActiveLoanValueInUsdt = userActiveLoanValueInUsdt.orPlaceholder("-"),
            userMaxMarginLoanValueInIrt = userMaxMarginLoanValueInIrt.orPlaceholder("-"),
            userMaxMarginLoanValueInUsdt = userMaxMarginLoanValueInUsdt.orPlaceholder("-"),
        )
}
