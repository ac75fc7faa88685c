package com.cytario.services.sso.users.data.remote.networking.api

import com.cytario.core.domain.model.Message
import com.cytario.data.remote.model.MessageJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.OtpDetailsJson
import com.cytario.services.sso.users.data.remote.networking.model.PasswordResetOtpJson
import com.cytario.services.sso.users.domain.entity.MobileInfo
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.services.sso.users.domain.entity.PasswordResetOtp
import com.cytario.services.sso.users.domain.entity.ResetPassword
import com.cytario.services.sso.users.domain.entity.TwoFaAuthOtp
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

// Sends the SSO requests for password reset, login OTP, SMS OTP and registration OTP,
// and decodes each reply.
internal class SSOApiServiceImpl(private val client: HttpClient) : SSOApiService {

    override suspend fun sendPasswordResetOtp(mobileInfo: MobileInfo): ApiServiceJson<PasswordResetOtp, PasswordResetOtpJson> {

        // body() takes its type argument from the declared return type, so changing that return
        // type changes how the reply is decoded.
        return client.request {
            method = HttpMethod.Post

            url("https://sso.example/api/v2/users/forget-password/send-code")

            // The entity is passed as the request body directly, so its serialized shape is what
            // the server receives.
            setBody(body = mobileInfo)
        }.body()
    }

    /**
     * The explicit type argument given to body() below matches the return type, so removing it
     * leaves decoding unchanged.
     */
    override suspend fun resetPassword(request: ResetPassword): ApiServiceJson<Message, MessageJson> {
        return client.request {
            method = HttpMethod.Post

            url("https://sso.example/api/v2/users/forget-password/reset-password")

            setBody(body = request)

        }.body<ApiServiceJson<Message, MessageJson>>()
    }

    override suspend fun sendRegisterOtp(mobileInfo: MobileInfo): ApiServiceJson<OtpDetails, OtpDetailsJson> {

        return client.request {
            method = HttpMethod.Post

            url("https://sso.example/api/v2/users/auth/register/send-code")

            setBody(body = mobileInfo)
        }.body()
    }

    /**
     * Takes no parameters, so this POST carries no data from the caller; any user context must
     * come from how the client is configured.
     */
    override suspend fun sendOtpSmsCode(): ApiServiceJson<OtpDetails, OtpDetailsJson> {

        return client.request {
            method = HttpMethod.Post

            url("https://sso.example/api/v2/users/otp/send-sms")

            // Re-applies the builder's own current body; no payload is added.
            setBody(body)
        }.body()
    }

    override suspend fun sendLoginOtp(twoFaAuthOtp: TwoFaAuthOtp): ApiServiceJson<OtpDetails, OtpDetailsJson> {

        return client.request {
            method = HttpMethod.Post

            url("https://sso.example/api/v2/users/auth/login/two-fa/send-code")

            // Same as the named body argument used elsewhere; the two-factor entity is sent as the
            // whole body.
            setBody(twoFaAuthOtp)
        }.body()
    }
}
