/*
 * Wraps the account service's two-factor and password endpoints as suspend calls on an injected
 * Ktor HttpClient. Each method builds a URL from BASE_URL plus a fixed path, issues one GET or
 * POST, and decodes the reply with body() into the ApiServiceJson type named in its return
 * signature. Request bodies are either the given object or small string maps, encoded by whatever
 * serialization the injected client is configured with. No state is kept between calls, and
 * nothing here catches exceptions, so network or decoding failures reach the caller.
 */
package com.cytario.services.sso.users.data.source

import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.ResponseMessageJson
import com.cytario.services.sso.users.data.remote.networking.model.twofa.GoogleSecretHolderJson
import com.cytario.services.sso.users.data.remote.networking.model.twofa.GoogleVerifyResponseJson
import com.cytario.services.sso.users.data.remote.networking.model.twofa.SsoTwoFaStatusJson
import com.cytario.services.sso.users.data.remote.networking.model.TokenJson
import com.cytario.services.sso.users.domain.entity.GoogleSecretHolder
import com.cytario.services.sso.users.domain.entity.LoginPasswordRequest
import com.cytario.services.sso.users.domain.entity.ResponseMessage
import com.cytario.services.sso.users.domain.entity.Token
import com.cytario.services.sso.users.domain.entity.twofa.GoogleVerifyResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject

class TwoFaRemoteDataSourceImpl @Inject constructor(
    private val client: HttpClient,
) : TwoFaRemoteDataSource {

    /**
     * body() takes its target type from the declared return type, so changing the ApiServiceJson
     * type arguments changes how the reply is decoded.
     */
    override suspend fun getTwoFaSettings(): ApiServiceJson<TwoFaStatus, SsoTwoFaStatusJson> {
        return client.get("$BASE_URL/config/2fa").body()
    }

    /**
     * The whole LoginPasswordRequest is sent as the body, so its serialized field names must match
     * what the endpoint expects.
     */
    override suspend fun togglePasswordForAllActions(param: LoginPasswordRequest): ApiServiceJson<ResponseMessage, ResponseMessageJson> {
        return client.post("$BASE_URL/security/password/all-actions") {
            setBody(param)
        }.body()
    }

    /**
     * Sends no body. Unlike disableSmsForLogin, enabling does not take a code.
     */
    override suspend fun enableSmsSwitch(): ApiServiceJson<ResponseMessage, ResponseMessageJson> {
        return client.post("$BASE_URL/security/2fa/sms/switch/login/enable").body()
    }

    /**
     * The code goes under the JSON key "code". The same one-key map is used by every single-code
     * method below.
     */
    override suspend fun disableSmsForLogin(code: String): ApiServiceJson<ResponseMessage, ResponseMessageJson> {
        return client.post("$BASE_URL/security/2fa/sms/switch/login/disable") {
            setBody(mapOf("code" to code))
        }.body()
    }

    /**
     * Returns a Token for the old-email step. verifyNewEmail is the method here that accepts a
     * token together with the new email and its code.
     */
    override suspend fun verifyEmailCode(code: String): ApiServiceJson<Token, TokenJson> {
        return client.post("$BASE_URL/security/2fa/email/change/verify-old-email") {
            setBody(mapOf("code" to code))
        }.body()
    }

    /**
     * Sends the token, the new email and its code together in one map.
     */
    override suspend fun verifyNewEmail(
        token: String,
        email: String,
        code: String
    ): ApiServiceJson<Token, TokenJson> {
        return client.post("$BASE_URL/security/2fa/email/change/verify-new-email") {
            setBody(
                mapOf(
                    "token" to token,
                    "email" to email,
                    "code" to code,
                )
            )
        }.body()
    }

    /**
     * Like the other enable switches, it posts with no body.
     */
    override suspend fun enableEmailSwitch(): ApiServiceJson<ResponseMessage, ResponseMessageJson> {
        return client.post("$BASE_URL/security/2fa/email/switch/login/enable").body()
    }

    /**
     * Posts to the switch/login verify-email path and decodes a Token, not a ResponseMessage.
     */
    override suspend fun disableEmailForLogin(code: String): ApiServiceJson<Token, TokenJson> {
        return client.post("$BASE_URL/security/2fa/email/switch/login/verify-email") {
            setBody(mapOf("code" to code))
        }.body()
    }

    /**
     * Uses the deactivate path. Otherwise it is shaped the same as disableEmailForLogin, with one
     * code in and a Token out.
     */
    override suspend fun verifyEmailForDeleteCode(
        code: String
    ): ApiServiceJson<Token, TokenJson> {
        return client.post("$BASE_URL/security/2fa/email/deactivate/verify-email") {
            setBody(mapOf("code" to code))
        }.body()
    }

    override suspend fun enableGoogleSwitch(): ApiServiceJson<ResponseMessage, ResponseMessageJson> {
        return client.post("$BASE_URL/security/2fa/google/switch/login/enable").body()
    }

    override suspend fun verifyGoogleTwoFa(code: String): ApiServiceJson<GoogleVerifyResponse, GoogleVerifyResponseJson> {
        return client.post("$BASE_URL/security/2fa/google/verify") {
            setBody(mapOf("code" to code))
        }.body()
    }

    /**
     * Every Google action that changes state sends both an authenticator code and an SMS code,
     * under "google_code" and "sms_code".
     */
    override suspend fun disableGoogleForLogin(
        googleCode: String,
        smsCode: String
    ): ApiServiceJson<ResponseMessage, ResponseMessageJson> {
        return client.post("$BASE_URL/security/2fa/google/switch/login/disable") {
            setBody(
                mapOf(
                    "google_code" to googleCode,
                    "sms_code" to smsCode
                )
            )
        }.body()
    }

    override suspend fun enableGoogleTwoFa(
        googleCode: String,
        smsCode: String
    ): ApiServiceJson<ResponseMessage, ResponseMessageJson> {
        return client.post("$BASE_URL/security/2fa/google/activate") {
            setBody(
                mapOf(
                    "google_code" to googleCode,
                    "sms_code" to smsCode
                )
            )
        }.body()
    }

    override suspend fun disableGoogleTwoFa(
        googleCode: String,
        smsCode: String
    ): ApiServiceJson<ResponseMessage, ResponseMessageJson> {
        return client.post("$BASE_URL/security/2fa/google/deactivate") {
            setBody(
                mapOf(
                    "google_code" to googleCode,
                    "sms_code" to smsCode
                )
            )
        }.body()
    }

    /**
     * Same as the other Google actions, plus a "token" key. The order of keys in the map does not
     * matter to the receiver.
     */
    override suspend fun changeGoogleTwoFa(
        token: String,
        googleCode: String,
        smsCode: String
    ): ApiServiceJson<ResponseMessage, ResponseMessageJson> {
        return client.post("$BASE_URL/security/2fa/google/change") {
            setBody(
                mapOf(
                    "token" to token,
                    "google_code" to googleCode,
                    "sms_code" to smsCode,
                )
            )
        }.body()
    }

    /**
     * A plain GET. The returned holder is decoded as GoogleSecretHolder.
     */
    override suspend fun getGoogleSecret(): ApiServiceJson<GoogleSecretHolder, GoogleSecretHolderJson> {
        return client.get("$BASE_URL/security/2fa/google/secret").body()
    }

    override suspend fun changePassword(
        lastPassword: String,
        password: String,
        confirmPassword: String
    ): ApiServiceJson<ResponseMessage, ResponseMessageJson> {
        // lastPassword is sent as "current_password". password and confirmPassword are not
        // compared here, so both go out exactly as given.
        val body = mapOf(
            "current_password" to lastPassword,
            "password" to password,
            "password_confirmation" to confirmPassword,
        )

        return client.post("$BASE_URL/security/password/change") {
            setBody(body)
        }.body()
    }

    companion object {
        /**
         * Every endpoint path above is appended to this value, so changing it redirects all calls.
         */
        private const val BASE_URL = "https://accounts.example/api/v2/users"
    }
}
