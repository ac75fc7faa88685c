package com.cytario.services.pro.assets.data.remote.networking.model

import com.cytario.services.pro.assets.domain.entity.WalletType
import kotlinx.serialization.Serializable

/** A wallet as the server names it: index is the wallet key ("user", "margin", ...), name its title. */
@Serializable
data class WalletTypeJson(
    val index: String?,
    val name: String?
) {
    fun toDomainModel(): WalletType? = WalletType.fromKey(index)
}
