package com.cytario.services.dual_investment.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.dual_investment.domain.entity.Contract
import com.cytario.services.dual_investment.domain.entity.Term
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.unboxOrZero
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names serve as JSON keys, except marketName, which is read from market_name.
 */
@Serializable
data class ContractJson(
    val symbol: String,
    val icon: String,
    @SerialName("market_name") val marketName: String,
    val price: String,
    val terms: List<TermJson>
) : BaseJson<Contract> {
    override fun toDomainModel(): Contract {
        // Terms keep their JSON order, and an empty list gives an empty termsList.
        val apies = terms.map { it.toDomainModel() }
        return Contract(
            symbol = symbol,
            icon = icon,
            marketName = marketName,
            price = price,
            termsList = apies
        )
    }

}
