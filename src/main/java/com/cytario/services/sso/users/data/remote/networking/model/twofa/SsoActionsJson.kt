/*
 * Reads flags for password-confirmed actions and for the email, Google authenticator and SMS login
 * channels from snake_case keys, then converts them to Actions.
 */
package com.cytario.services.sso.users.data.remote.networking.model.twofa

import com.cytario.core.domain.model.Actions
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SsoActionsJson(
    @SerialName("actions_need_password")
    val givePasswordForAllActions: Boolean?,
    @SerialName("has_login_email")
    val login2faEmail: Boolean?,
    @SerialName("has_login_google_auth")
    val login2faGoogle: Boolean?,
    @SerialName("has_login_sms")
    val login2faSms: Boolean?
): BaseJson<Actions> {
    override fun toDomainModel(): Actions {
        // Argument order must match the parameters of Actions; all four are Boolean?, so a swap
        // would still compile silently.
        return Actions(givePasswordForAllActions, login2faEmail, login2faGoogle, login2faSms)
    }
}
