package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.UserActivationInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserActivationInfoJson(
    @SerialName("message") val message: String?,
    @SerialName("can_activate") val canActivate: Boolean?,
    @SerialName("banned_until_timestamp") val bannedUntilTimestamp: String?,
    @SerialName("banned_until_jalali") val bannedUntilJalali: String?,
    @SerialName("banned_until_days") val bannedUntilDays: Int?,
    @SerialName("banned_until_hours") val bannedUntilHours: Int?,
    @SerialName("banned_until_minutes") val bannedUntilMinutes: Int?
) : BaseJson<UserActivationInfo> {
    /**
     * Each nullable field passes over unchanged; the timestamp is not parsed and the counts are
     * not checked against it.
     */
    override fun toDomainModel(): BaseDomainModel {
        return UserActivationInfo(
            message = message,
            canActivate = canActivate,
            bannedUntilTimestamp = bannedUntilTimestamp,
            bannedUntilJalali = bannedUntilJalali,
            bannedUntilDays = bannedUntilDays,
            bannedUntilHours = bannedUntilHours,
            bannedUntilMinutes = bannedUntilMinutes
        )
    }
}
