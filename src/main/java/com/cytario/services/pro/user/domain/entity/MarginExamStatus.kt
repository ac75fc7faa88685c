package com.cytario.services.pro.user.domain.entity

import kotlinx.serialization.Serializable

/**
 * Whether the pro user has passed the margin exam. [index] is the value the pro API sends for it ("1" or "0").
 */
@Serializable
enum class MarginExamStatus(val index: String) {
    Passed("1"),
    NotPassed("0"),
}
