package com.cytario.services.pro.user.domain.entity

import kotlinx.serialization.Serializable

/**
 * Whether margin ordering is active for the pro user. [index] is the value the pro API sends for it ("1" or "0").
 */
@Serializable
enum class MarginOrderStatus(val index: String) {
    Active("1"),
    Inactive("0"),
}
