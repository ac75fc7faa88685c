package com.cytario.services.pro.assets.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** The pro wallets a balance sits in; the wire names are "user", "margin", "bot" and "investment". */
@Serializable
enum class WalletType(val key: String) : BaseDomainModel {
    User("user"),
    Margin("margin"),
    Bot("bot"),
    Investment("investment");

    companion object {
        fun fromKey(key: String?): WalletType? = entries.find { it.key == key }
    }
}
