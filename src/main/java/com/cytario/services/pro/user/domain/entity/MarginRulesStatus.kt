package com.cytario.services.pro.user.domain.entity

import kotlinx.serialization.Serializable

/**
 * Whether the pro user has accepted the margin rules. [index] is the value the pro API sends for it ("1" or "0").
 */
@Serializable
enum class MarginRulesStatus(val index: String) {
    Accepted("1"),
    NotAccepted("0"),
}
