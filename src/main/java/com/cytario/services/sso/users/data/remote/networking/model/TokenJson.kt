/*
 * Holds a serializable token response and maps it one-to-one to the domain Token; unlike
 * TempTokenJson, the token here cannot be null.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.Token
import kotlinx.serialization.Serializable

@Serializable
data class TokenJson(
    val token: String,
) : BaseJson<Token> {
    override fun toDomainModel(): Token = Token(
        token = token,
    )
}
