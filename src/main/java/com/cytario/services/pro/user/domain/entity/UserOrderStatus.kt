package com.cytario.services.pro.user.domain.entity

import kotlinx.serialization.Serializable

/**
 * Whether the pro user may place orders. [index] is the value the pro API sends for it ("1" or "0").
 */
@Serializable
enum class UserOrderStatus(val index: String) {
    ENABLE("1"),
    DISABLE("0"),
}
