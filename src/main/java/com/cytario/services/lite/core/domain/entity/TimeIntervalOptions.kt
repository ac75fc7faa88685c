package com.cytario.services.lite.core.domain.entity

import kotlinx.serialization.Serializable

/**
 * The period over which the lite price list measures change; [value] is the interval query parameter.
 */
@Serializable
enum class TimeIntervalOptions(val value: String) {
    Daily("daily"),
    WeekLY("weekly"),
    Monthly("monthly"),
    ThreeMonths("three_months"),
}
