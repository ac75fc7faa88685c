/*
 * Serializable domain model holding four nullable flags, each read from and written to a
 * snake_case JSON key.
 */
package com.cytario.core.domain.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Actions(
    @SerialName("give_password_for_all_actions")
    val givePasswordForAllActions: Boolean?,
    @SerialName("login_2fa_email")
    val login2faEmail: Boolean?,
    @SerialName("login_2fa_google")
    val login2faGoogle: Boolean?,
    @SerialName("login_2fa_sms")
    val login2faSms: Boolean?
) : BaseDomainModel
