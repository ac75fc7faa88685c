package com.cytario.services.sso.users.data.remote.networking.api

import com.cytario.core.domain.model.Message
import com.cytario.data.remote.model.MessageJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.AntiPhishingPhraseJson
import com.cytario.services.sso.users.data.remote.networking.model.OtpDetailsJson
import com.cytario.services.sso.users.data.remote.networking.model.RegisterResultJson
import com.cytario.services.sso.users.domain.entity.EmailInfo
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.services.sso.users.domain.entity.RegisterResult
import com.cytario.services.sso.users.domain.entity.SetPassword
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingPhrase
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.json.Json

// SSO API service implementation. It holds the HTTP calls that send OTP codes, set a password,
// set an anti-phishing phrase and submit a support call request.
internal class SSOApiServiceImpl(
    private val client: HttpClient,
    private val json: Json
) : SSOApiService {

    /**
     * body() infers its target type from the declared return type, so changing the ApiServiceJson
     * type arguments changes how the response is parsed.
     */
    override suspend fun sendUserEmailOtp(
        requestType: Int,
        email: String
    ): ApiServiceJson<OtpDetails, OtpDetailsJson> = client.post("https://acc.exchange.example/api/v2/users/otp/send-email") {
        // Arguments follow EmailInfo's constructor order, so email comes first even though
        // requestType is the first parameter here.
        setBody(EmailInfo(email, requestType))
    }.body()

    override suspend fun sendUserSmsOtp(): ApiServiceJson<OtpDetails, OtpDetailsJson> =
        client.post("https://acc.exchange.example/api/v2/users/otp/send-sms") {
            // Re-applies the builder's current body, which is still the default empty content
            setBody(body)
        }.body()

    override suspend fun submitPhoneCallRequest(date: String, time: String): ApiServiceJson<Message, MessageJson> =
        client.post("https://acc.exchange.example/api/v2/users/profile/support-calls-times") {
            // hashMapOf keeps no insertion order, so "date" and "time" may appear in either order
            // in the body; the server reads them by name.
            setBody(
                hashMapOf(
                    "date" to date,
                    "time" to time
                )
            )
        }.body()

    override suspend fun setAntiPhishingPhrase(
        token: String,
        phrase: String,
        mobile: String,
        countryCode: String,
        code: String
    ): ApiServiceJson<AntiPhishingPhrase, AntiPhishingPhraseJson> =
        client.post("https://acc.exchange.example/api/v2/users/security/anti-phishing") {
            // The JSON key is "country_code" in snake case, unlike the countryCode parameter, and
            // mapOf keeps the listed key order.
            setBody(
                mapOf(
                    "token" to token,
                    "phrase" to phrase,
                    "mobile" to mobile,
                    "code" to code,
                    "country_code" to countryCode,
                )
            )
        }.body()

    /**
     * A null SetPassword is passed to setBody as is, with no check in this method.
     */
    override suspend fun setPassword(setPassword: SetPassword?): ApiServiceJson<RegisterResult, RegisterResultJson> =
        client.post("https://acc.exchange.example/api/v2/users/auth/register/set-password") {
            setBody(setPassword)
        }.body()

}
