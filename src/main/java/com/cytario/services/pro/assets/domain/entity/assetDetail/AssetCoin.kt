/*
 * Serializable coin record; customId defaults to a random UUID string and isIrt is computed from
 * the symbol.
 */
package com.cytario.services.pro.assets.domain.entity.assetDetail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class AssetCoin(
    val customId: String = UUID.randomUUID().toString(),
    val coinType: AssetCoinType?,
    val faName: String,
    val id: String,
    val isActive: Boolean,
    val logo: String?,
    val name: String,
    val symbol: String,
) : BaseDomainModel {

    // Derived from the symbol; kept out of equals, hashCode and toString.
    val isIrt: Boolean = symbol == "IRT"

    /**
     * Each call draws a fresh UUID, so coins built from identical arguments still differ under
     * equals.
     */
    constructor(
        coinType: AssetCoinType?,
        faName: String,
        id: String,
        isActive: Boolean,
        logo: String?,
        name: String,
        symbol: String,
    ) : this(UUID.randomUUID().toString(), coinType, faName, id, isActive, logo, name, symbol)

    companion object {
        // Built once, so every use shares one customId; isIrt is false here.
        val EMPTY = AssetCoin(AssetCoinType.Crypto, "-", "0", true, null, "-", "-")
    }
}
