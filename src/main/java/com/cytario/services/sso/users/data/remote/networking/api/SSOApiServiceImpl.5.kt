package com.cytario.services.sso.users.data.remote.networking.api

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilderWithParams
import com.cytario.core.domain.model.Message
import com.cytario.core.domain.model.Nothing
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.model.MessageJson
import com.cytario.data.remote.network.setBearerToken
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.CheckPasswordJson
import com.cytario.services.sso.users.data.remote.networking.model.CheckUserPasswordRequest
import com.cytario.services.sso.users.data.remote.networking.model.ValidationResultJson
import com.cytario.services.sso.users.domain.entity.CheckPassword
import com.cytario.services.sso.users.domain.entity.MobileInfo
import com.cytario.services.sso.users.domain.entity.TwoFaSmsVerifyRequest
import com.cytario.services.sso.users.domain.entity.ValidationResult
import com.cytario.services.sso.users.domain.entity.VerifyRegistrationOtp
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.json.Json

/**
 * Each call decodes the response with body(), so a reply that does not fit the declared wrapper
 * type fails the call.
 */
class SSOApiServiceImpl(
    private val client: HttpClient,
    private val json: Json,
) : SSOApiService {

    override suspend fun verifyPasswordResetOtp(
        mobile: String,
        countryCode: String,
        code: String,
        token: String
    ): ApiServiceJson<Message, MessageJson> {
        // All four values go into the query string of a GET, so the OTP code and token travel in
        // the URL rather than a body.
        return client.get(
            createHttpRequestBuilderWithParams(
                "https://accounts.service.example/api/v2/users/forget-password/check-code",
                mapOf(
                    "mobile" to mobile,
                    "country_code" to countryCode,
                    "code" to code,
                    "token" to token
                )
            )
        ).body()
    }

    override suspend fun verifyReferralCode(referralCode: String): ApiServiceJson<ValidationResult, ValidationResultJson> {
        return client.get(
            createHttpRequestBuilderWithParams(
                "https://accounts.service.example/api/v2/users/auth/register/check-referral-code",
                mapOf("referral_code" to referralCode)
            )
        ).body()
    }

    /**
     * A null argument is still passed to setBody, so the POST goes out with whatever the client
     * serializer makes of null.
     */
    override suspend fun verifyRegisterOtp(verifyRegistrationOtp: VerifyRegistrationOtp?): ApiServiceJson<ValidationResult, ValidationResultJson> {
        return client.post("https://accounts.service.example/api/v2/users/auth/register/check-code") {
            setBody(verifyRegistrationOtp)
        }.body()
    }

    override suspend fun activateUserAccount(
        mobileInfo: MobileInfo?,
        token: String?
    ): ApiServiceJson<Nothing, NothingJson> {
        // The token is optional: a null token sends the request with no Authorization header
        // instead of failing.
        return client.post("https://accounts.service.example/api/v2/users/profile/unban") {
            setBody(mobileInfo)
            if (token != null) {
                setBearerToken(token)
            }
        }.body()
    }

    override suspend fun changeEmailVerify(request: TwoFaSmsVerifyRequest?): ApiServiceJson<Nothing, NothingJson> {
        return client.post("https://accounts.service.example/api/v2/users/security/2fa/email/change/verify-sms") {
            setBody(request)
        }.body()
    }

    /**
     * This returns ApiLiteJson rather than ApiServiceJson, so the response is decoded into a
     * different envelope from the other calls.
     */
    override suspend fun checkPassword(password: String): ApiLiteJson<CheckPassword, CheckPasswordJson> {
        return client.post("https://accounts.service.example/api/v2/users/security/password/check") {
            // The password is wrapped in CheckUserPasswordRequest so it is sent in the POST body,
            // not as a query parameter.
            setBody(CheckUserPasswordRequest(password))
        }.body()
    }
}
