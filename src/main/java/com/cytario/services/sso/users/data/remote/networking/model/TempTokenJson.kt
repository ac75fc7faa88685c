/*
 * Holds a serializable temporary-token response and maps it to the domain TempToken, carrying a
 * null token through unchanged.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.TempToken
import kotlinx.serialization.Serializable

@Serializable
data class TempTokenJson(
    val token: String?,
) : BaseJson<TempToken> {
    override fun toDomainModel(): TempToken = TempToken(
        token = token,
    )
}
