/*
 * Reads the lite user JSON, where each absent field defaults to null, and maps it onto the
 * UserInfo domain entity.
 */
package com.cytario.services.lite.core.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.core.domain.entity.UserInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserInfoJson(
    val id: Long? = null,
    @SerialName("whitelist_status")
    val whitelistStatus: Int? = null,
) : BaseJson<UserInfo> {
    /**
     * Copies both fields unchanged, so a missing whitelist_status stays null rather than becoming
     * 0.
     */
    override fun toDomainModel(): BaseDomainModel = UserInfo(id = id, whitelistStatus = whitelistStatus)
}
