/*
 * Carries a last-login date and time as nullable strings and maps them, unparsed, into the domain
 * LastLogin.
 */
package com.cytario.services.sso.users.data.remote.networking.model.twofa

import com.cytario.core.domain.model.LastLogin
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.Serializable

@Serializable
data class LastLoginJson(
    val date: String?,
    val time: String?
): BaseJson<LastLogin> {
    override fun toDomainModel(): LastLogin {
        return LastLogin(date, time)
    }
}
