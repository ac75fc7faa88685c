package com.cytario.services.pro.assets.data.remote.networking.model.investment

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentWallet
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentWalletTotal
import kotlinx.serialization.Serializable

@Serializable
data class InvestmentWalletTotalJson(

    val message: String? = null,

    val total: InvestmentWalletJson? = null,

    ) : BaseJson<InvestmentWalletTotal> {

    override fun toDomainModel(): BaseDomainModel {
        // If total is absent, the fallback after the elvis operator builds an all-zero total with
        // an empty wallet and still passes the message through, so callers get a complete object
        // either way.
        return total?.let {

            InvestmentWalletTotal(

                wallet = total.wallet?.let {
                    // Index and name each fall back to an empty string on their own, and a null
                    // wallet yields InvestmentWallet("", ""). Each missing amount becomes the
                    // string "0".
                    InvestmentWallet(
                        index = total.wallet.index ?: "",
                        name = total.wallet.name ?: ""
                    )
                } ?: InvestmentWallet("", ""),

                totalInUsdt = total.totalInUsdt ?: "0",
                availableInUsdt = total.availableInUsdt ?: "0",
                lockedInUsdt = total.lockedInUsdt ?: "0",
                totalInIrt = total.totalInIrt ?: "0",
                availableInIrt = total.availableInIrt ?: "0",
                lockedInIrt = total.lockedInIrt ?: "0",
                message = message ?: ""
            )

        } ?: InvestmentWalletTotal(

            wallet = InvestmentWallet("", ""),

            totalInUsdt = "0",
            availableInUsdt = "0",
            lockedInUsdt = "0",
            totalInIrt = "0",
            availableInIrt = "0",
            lockedInIrt = "0",
            message = message ?: ""

        )
    }
}
