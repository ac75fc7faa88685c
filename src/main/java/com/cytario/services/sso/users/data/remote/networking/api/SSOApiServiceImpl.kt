package com.cytario.services.sso.users.data.remote.networking.api

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilderWithParams
import com.cytario.core.domain.model.Message
import com.cytario.core.domain.model.Nothing
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.model.MessageJson
import com.cytario.data.remote.network.setBearerToken
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.LoginDetailsJson
import com.cytario.services.sso.users.data.remote.networking.model.OtpDetailsJson
import com.cytario.services.sso.users.data.remote.networking.model.UserActivationInfoJson
import com.cytario.services.sso.users.domain.entity.LoginCredentials
import com.cytario.services.sso.users.domain.entity.LoginDetails
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.services.sso.users.domain.entity.RequestEmailOtp
import com.cytario.services.sso.users.domain.entity.UserActivationInfo
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import kotlinx.serialization.json.Json

/**
 * Every endpoint is built on ACCOUNT_URL; changing it moves all SSO calls at once.
 */
class SSOApiServiceImpl(
    private val client: HttpClient,
    private val json: Json
) : SSOApiService {

    companion object {
        private const val ACCOUNT_URL = "https://acc.exchange.example"

        private const val LOGIN_WITH_PASSWORD = "/api/v2/users/auth/login/check-password"

        private const val LOGOUT = "/api/v2/users/profile/logout"

        private const val MAKE_DEFAULT_REFERRAL = "/api/v2/users/referrals/default/"

        private const val EMAIL_OTP_REQUEST_URL = "/api/v2/users/email-setup/send"
    }

    override suspend fun getUserActivationInfo(
        mobile: String,
        countryCode: String,
        token: String?
    ): ApiServiceJson<UserActivationInfo, UserActivationInfoJson> {
        // Query values are passed as given; an empty mobile or countryCode is still sent.
        val builder = createHttpRequestBuilderWithParams(
            "$ACCOUNT_URL/api/v2/users/profile/unban-info",
            mapOf("mobile" to mobile, "country_code" to countryCode)
        )
        // A null token sends the request with no Authorization header, so this call also works
        // before login.
        if (token != null) {
            builder.setBearerToken(token)
        }
        // body() infers the target from the return type, so the response is decoded into
        // ApiServiceJson with these type arguments.
        return client.get(builder).body()
    }

    override suspend fun loginWithPassword(
        data: LoginCredentials?
    ): ApiServiceJson<LoginDetails, LoginDetailsJson> {
        // A null data is still passed to setBody, so what is sent then depends on the client's
        // content negotiation setup.
        return client.post("$ACCOUNT_URL${LOGIN_WITH_PASSWORD}") {
            setBody(data)
        }.body()
    }

    override suspend fun logout(): ApiServiceJson<Nothing, NothingJson> {
        return client.delete("$ACCOUNT_URL${LOGOUT}").body()
    }

    override suspend fun makeDefaultReferral(userId: String): ApiServiceJson<Message, MessageJson> {
        // The path ends in "/", so userId is appended straight on; an empty userId hits the bare
        // referrals path.
        return client.put("$ACCOUNT_URL${MAKE_DEFAULT_REFERRAL}${userId}") {
            setBody(Unit)
        }.body()
    }

    override suspend fun requestEmailOTP(
        request: RequestEmailOtp?
    ) : ApiServiceJson<OtpDetails, OtpDetailsJson>  {
        return client.post("$ACCOUNT_URL${EMAIL_OTP_REQUEST_URL}") {
            setBody(request)
        }.body()
    }
}
