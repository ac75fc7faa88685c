package com.cytario.services.pro.user.domain.entity

import kotlinx.serialization.Serializable

/**
 * Whether the pro user has watched the margin video. [index] is the value the pro API sends for it ("1" or "0").
 */
@Serializable
enum class MarginVideoViewedStatus(val index: String) {
    Viewed("1"),
    NotViewed("0"),
}
