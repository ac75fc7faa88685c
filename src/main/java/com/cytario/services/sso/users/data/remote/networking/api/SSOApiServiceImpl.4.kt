package com.cytario.services.sso.users.data.remote.networking.api

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.AntiPhishingPhraseJson
import com.cytario.services.sso.users.data.remote.networking.model.LoginDetailsJson
import com.cytario.services.sso.users.data.remote.networking.model.TokenJson
import com.cytario.services.sso.users.data.remote.networking.model.TwoFactorAuthenticationJson
import com.cytario.services.sso.users.data.remote.networking.model.UpdatedProfileJson
import com.cytario.services.sso.users.domain.entity.LoginDetails
import com.cytario.services.sso.users.domain.entity.Token
import com.cytario.services.sso.users.domain.entity.TwoFactorAuthentication
import com.cytario.services.sso.users.domain.entity.VerifyEmailOtp
import com.cytario.services.sso.users.domain.entity.VerifyLoginOtp
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingPhrase
import com.cytario.services.sso.users.domain.entity.profile.ProfileUpdate
import com.cytario.services.sso.users.domain.entity.profile.UpdatedProfile
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.json.Json

// Suspend calls that post a request and read back the typed response for
// anti-phishing toggles, profile updates and email/OTP checks.
internal class SSOApiServiceImpl(
    private val client: HttpClient,
    private val json: Json,
) : SSOApiService {

    /**
     * Toggles anti-phishing for the user and returns the phrase wrapper parsed from the response.
     */
    override suspend fun toggleAntiPhishingActivation(
        token: String,
        state: Boolean,
        mobile: String,
        countryCode: String,
        code: String
    ): ApiServiceJson<AntiPhishingPhrase, AntiPhishingPhraseJson> {
        // The Boolean is sent as the string "1" for true or "0" for false; both branches post to
        // the same endpoint with otherwise identical fields.
        return when (state) {
            true -> {
                // The body carries the session token together with the mobile number, its country
                // code and the verification code, so turning the feature on or off needs a fresh
                // code.
                client.post("https://acc.exchange.example/api/v2/users/security/anti-phishing/toggle") {
                    setBody(
                        mapOf(
                            "token" to token,
                            "toggle" to "1",
                            "mobile" to mobile,
                            "country_code" to countryCode,
                            "code" to code
                        )
                    )
                }.body()
            }
            false -> {
                client.post("https://acc.exchange.example/api/v2/users/security/anti-phishing/toggle") {
                    setBody(
                        mapOf(
                            "token" to token,
                            "toggle" to "0",
                            "mobile" to mobile,
                            "country_code" to countryCode,
                            "code" to code
                        )
                    )
                }.body()
            }
        }
    }

    override suspend fun updateProfile(
        profileUpdate: ProfileUpdate
    ): ApiServiceJson<UpdatedProfile, UpdatedProfileJson> {
        // body() is reified, so the response is decoded into the declared ApiServiceJson type; a
        // response that does not match that shape fails here, not in the caller.
        return client.post("https://acc.exchange.example/api/v2/users/profile/update-profile") {
            setBody(profileUpdate)
        }.body()
    }

    override suspend fun verifyEmailOTP(verifyEmailOtp: VerifyEmailOtp): ApiServiceJson<LoginDetails, LoginDetailsJson> {
       // Submits the email OTP and reads back login details rather than a bare status.
       return client.post("https://acc.exchange.example/api/v2/users/email-setup/set") {
            setBody(verifyEmailOtp)
        }.body()
    }

    override suspend fun verifyEmailToActivate(code: String, email: String): ApiServiceJson<Token, TokenJson> {
        // Sends only the code and the email address, with no token field, and returns a Token.
        return client.post("https://acc.exchange.example/api/v2/users/security/2fa/email/activate/verify-email") {
            setBody(
                mapOf(
                    "code" to code,
                    "email" to email
                )
            )
        }.body()
    }

    override suspend fun verifyLoginOtp(verifyLoginOtp: VerifyLoginOtp): ApiServiceJson<TwoFactorAuthentication, TwoFactorAuthenticationJson> {
       // Checks the second-factor code during login; the result carries the two-factor state for
       // the next step.
       return client.post("https://acc.exchange.example/api/v2/users/auth/login/two-fa/check-code") {
            setBody(verifyLoginOtp)
        }.body()
    }
}
