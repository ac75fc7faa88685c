/*
 * Pairs a date string with a nullable flag saying whether today is complete, as a serializable
 * domain model compared by value over both fields.
 */
package com.cytario.services.sso.users.domain.entity.phone_call

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

@Serializable
class DateInfo(
    val todayComplete: Boolean?,
    val date: String?
) : BaseDomainModel {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateInfo) return false

        // Nullable Booleans compare by value, so null matches only null and never false.
        if (todayComplete != other.todayComplete) return false
        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field hashes to 0, so with both fields null the result is 0.
        var result = todayComplete?.hashCode() ?: 0
        result = 31 * result + (date?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DateInfo(todayComplete=$todayComplete, date=$date)"
    }
}
