/*
 * Describes one hour entry with an id, hour text and completion flag; equals, hashCode and
 * toString all cover these three fields in the same order.
 */
package com.cytario.services.sso.users.domain.entity.phone_call

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

@Serializable
class HourInfo(
    val id: String?,
    val hour: String?,
    val complete: Boolean?
) : BaseDomainModel {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HourInfo) return false

        // A matching id alone is not enough, because hour and complete must also agree.
        if (id != other.id) return false
        if (hour != other.hour) return false
        if (complete != other.complete) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiplier of 31, and null counts as 0; with id and hour
        // null and complete true, the result is Boolean true's hash, 1231.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (hour?.hashCode() ?: 0)
        result = 31 * result + (complete?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HourInfo(id=$id, hour=$hour, complete=$complete)"
    }
}
