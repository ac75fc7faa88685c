/*
 * Holds the serialized answer on whether an account can be activated, and when a ban ends. The ban
 * end comes as a timestamp string, a Jalali string and separate day, hour and minute counts, and
 * every field is nullable.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserActivationInfo(
    @SerialName("message") val message: String?,
    @SerialName("can_activate") val canActivate: Boolean?,
    @SerialName("banned_until_timestamp") val bannedUntilTimestamp: String?,
    @SerialName("banned_until_jalali") val bannedUntilJalali: String?,
    @SerialName("banned_until_days") val bannedUntilDays: Int?,
    @SerialName("banned_until_hours") val bannedUntilHours: Int?,
    @SerialName("banned_until_minutes") val bannedUntilMinutes: Int?
) : BaseDomainModel
