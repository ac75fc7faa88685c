package com.cytario.services.sso.users.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.UserSecurityConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * User Security Config
 */
@Serializable
data class UserSecurityConfigJson(
    // Trade
    @SerialName("has_trade_sms")
    val hasTradeSms: Boolean?,
    @SerialName("has_trade_email")
    val hasTradeEmail: Boolean?,
    @SerialName("has_trade_google_auth")
    val hasTradeGoogleAuth: Boolean?,

    // Withdraw
    @SerialName("has_withdraw_sms")
    val hasWithdrawSms: Boolean?,
    @SerialName("has_withdraw_email")
    val hasWithdrawEmail: Boolean?,
    @SerialName("has_withdraw_google_auth")
    val hasWithdrawGoogleAuth: Boolean?,

    // Login
    @SerialName("has_login_sms")
    val hasLoginSms: Boolean?,
    @SerialName("has_login_email")
    val hasLoginEmail: Boolean?,
    @SerialName("has_login_google_auth")
    val hasLoginGoogleAuth: Boolean?,

    // Gateway
    @SerialName("has_gateway_sms")
    val hasGatewaySms: Boolean?,
    @SerialName("has_gateway_email")
    val hasGatewayEmail: Boolean?,
    @SerialName("has_gateway_google_auth")
    val hasGatewayGoogleAuth: Boolean?,

    // Convert
    @SerialName("has_convert_sms")
    val hasConvertSms: Boolean?,
    @SerialName("has_convert_email")
    val hasConvertEmail: Boolean?,
    @SerialName("has_convert_google_auth")
    val hasConvertGoogleAuth: Boolean?,


    @SerialName("actions_needs_password")
    val actionsNeedsPassword: Boolean?,


    ) : BaseJson<UserSecurityConfig> {

    /**
     * Implements `BaseJson` by copying all sixteen flags one-to-one. Nulls pass through as null
     * rather than being turned into false, so the domain side must handle an unknown setting
     * itself.
     */
    override fun toDomainModel(): UserSecurityConfig {
        // Named arguments matter here because all sixteen parameters share the `Boolean?` type.
        // With positional arguments, swapping two of them would still compile but would silently
        // move a setting to the wrong action or channel.
        return UserSecurityConfig(
            hasTradeSms = hasTradeSms,
            hasTradeEmail = hasTradeEmail,
            hasTradeGoogleAuth = hasTradeGoogleAuth,

            hasWithdrawSms = hasWithdrawSms,
            hasWithdrawEmail = hasWithdrawEmail,
            hasWithdrawGoogleAuth = hasWithdrawGoogleAuth,

            hasLoginSms = hasLoginSms,
            hasLoginEmail = hasLoginEmail,
            hasLoginGoogleAuth = hasLoginGoogleAuth,

            hasGatewaySms = hasGatewaySms,
            hasGatewayEmail = hasGatewayEmail,
            hasGatewayGoogleAuth = hasGatewayGoogleAuth,

            hasConvertSms = hasConvertSms,
            hasConvertEmail = hasConvertEmail,
            hasConvertGoogleAuth = hasConvertGoogleAuth,

            actionsNeedsPassword = actionsNeedsPassword,
        )
    }
}
