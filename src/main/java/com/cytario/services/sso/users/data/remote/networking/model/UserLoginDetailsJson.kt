/*
 * Deserializes a user's login details from JSON, including an optional nested security config, and
 * converts them into the UserLoginDetails domain model, reading countryCode from the
 * "country_code" key.
 */
package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.LoginSecurityConfig
import com.cytario.services.sso.users.domain.entity.UserLoginDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserLoginDetailsJson(
    val id:String?,
    val mobile:String?,
    val email:String?,
    @SerialName(value = "country_code") val countryCode:String?,
    val config : LoginSecurityConfigJson?
    ):BaseJson<UserLoginDetails>{

    override fun toDomainModel(): BaseDomainModel {
        // Copies the three login flags into a LoginSecurityConfig, and when config is absent
        // loginConfig stays null.
        val loginConfig = config?.let {
            LoginSecurityConfig(
                hasLoginSms = it.hasLoginSms,
                hasLoginEmail = it.hasLoginEmail,
                hasLoginGoogleAuth = it.hasLoginGoogleAuth
            )
        }
        // Arguments are positional, and countryCode comes before email here, unlike the field
        // order above.
        return UserLoginDetails(id,
            mobile,
            countryCode,
            email,
            loginConfig)
    }

}
