/*
 * Serializable value holding a user's per-action flags: for trade, withdraw, login, gateway and
 * convert it carries SMS, email and Google Auth booleans, plus one password flag, each bound to a
 * snake_case JSON key.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable Boolean with no default, so a JSON null decodes to null rather than
 * false. The SerialName keys fix the wire format, so renaming a property leaves the JSON
 * unchanged.
 */
@Serializable
data class UserSecurityConfig(
    @SerialName("has_trade_sms") val hasTradeSms: Boolean?,
    @SerialName("has_trade_email") val hasTradeEmail: Boolean?,
    @SerialName("has_trade_google_auth") val hasTradeGoogleAuth: Boolean?,

    @SerialName("has_withdraw_sms") val hasWithdrawSms: Boolean?,
    @SerialName("has_withdraw_email") val hasWithdrawEmail: Boolean?,
    @SerialName("has_withdraw_google_auth") val hasWithdrawGoogleAuth: Boolean?,

    @SerialName("has_login_sms") val hasLoginSms: Boolean?,
    @SerialName("has_login_email") val hasLoginEmail: Boolean?,
    @SerialName("has_login_google_auth") val hasLoginGoogleAuth: Boolean?,

    @SerialName("has_gateway_sms") val hasGatewaySms: Boolean?,
    @SerialName("has_gateway_email") val hasGatewayEmail: Boolean?,
    @SerialName("has_gateway_google_auth") val hasGatewayGoogleAuth: Boolean?,

    @SerialName("has_convert_sms") val hasConvertSms: Boolean?,
    @SerialName("has_convert_email") val hasConvertEmail: Boolean?,
    @SerialName("has_convert_google_auth") val hasConvertGoogleAuth: Boolean?,

    @SerialName("actions_needs_password") val actionsNeedsPassword: Boolean?,
) : BaseDomainModel
