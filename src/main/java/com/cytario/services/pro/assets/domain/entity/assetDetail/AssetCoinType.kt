package com.cytario.services.pro.assets.domain.entity.assetDetail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
/** [code] is the coin_type index on the wire. */
enum class AssetCoinType(val code: Int) : BaseDomainModel { Crypto(0), Fiat(1) }
