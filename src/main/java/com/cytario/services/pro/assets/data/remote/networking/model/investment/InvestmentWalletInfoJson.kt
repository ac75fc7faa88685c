/*
 * Turns a decoded wallet entry into an InvestmentWallet, using an empty string for a missing index
 * or name.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.investment

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentWallet
import kotlinx.serialization.Serializable

@Serializable
data class InvestmentWalletInfoJson(
    val index: String? = null,
    val name: String? = null,
) : BaseJson<InvestmentWallet> {
    /**
     * A payload of {} yields InvestmentWallet("", ""), which cannot be told apart from explicitly
     * empty values.
     */
    override fun toDomainModel(): BaseDomainModel =
        InvestmentWallet(index ?: "", name ?: "")
}
