package com.cytario.services.sso.users.data.remote.networking.api

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilder
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilderWithParams
import com.cytario.core.domain.model.Nothing
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.CheckUserRegisteredJson
import com.cytario.services.sso.users.data.remote.networking.model.UserBanInfoJson
import com.cytario.services.sso.users.data.remote.networking.model.referral.CreateReferralCodeResultJson
import com.cytario.services.sso.users.domain.entity.CheckUserRegistered
import com.cytario.services.sso.users.domain.entity.TwoFaSmsVerifyRequest
import com.cytario.services.sso.users.domain.entity.UserBanInfo
import com.cytario.services.sso.users.domain.entity.referral.CreateReferralCodeRequest
import com.cytario.services.sso.users.domain.entity.referral.CreateReferralCodeResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url

/**
 * Ktor implementation of SSOApiService; every call targets an absolute URL, so the client needs no
 * base URL, and each response body is decoded into an ApiServiceJson pairing a domain type with
 * its JSON type.
 */
internal class SSOApiServiceImpl(
        private val client: HttpClient,
) : SSOApiService {


    /**
     * Sends both values as query parameters on a GET, so country_code and mobile appear in the
     * request URL rather than a body.
     */
    override suspend fun checkUserRegistered(
            mobile: String,
            countryCode: String,
    ): ApiServiceJson<CheckUserRegistered, CheckUserRegisteredJson> =
            client.get(
                    createHttpRequestBuilderWithParams(
                            "https://acc.service.example/api/v2/users/auth/check-user-registered",
                            mapOf(
                                    "country_code" to countryCode,
                                    "mobile" to mobile
                            )
                    )
            ).body()

    override suspend fun createReferralCode(
            createReferralCodeRequest: CreateReferralCodeRequest,
    ): ApiServiceJson<CreateReferralCodeResult, CreateReferralCodeResultJson> =
            client.post {
                // The trailing slash is part of the path; removing it may change which route the
                // server matches.
                url(
                        "https://acc.service.example/api/v2/users/referrals/"
                )
                // setBody only serializes the request object if the client has a
                // content-negotiation plugin and a content type for it.
                setBody(createReferralCodeRequest)
            }.body()

    override suspend fun disableEmailVerify(
            request: TwoFaSmsVerifyRequest,
    ): ApiServiceJson<Nothing, NothingJson> =
            client.post {
                // The SMS code in the request verifies turning off email two-factor
                // authentication; the response carries no data, hence Nothing.
                url("https://acc.service.example/api/v2/users/security/2fa/email/deactivate/verify-sms")
                setBody(request)
            }.body()

    override suspend fun disableEmailSwitchVerify(
            request: TwoFaSmsVerifyRequest,
    ): ApiServiceJson<Nothing, NothingJson> =
            client.post {
                url("https://acc.service.example/api/v2/users/security/2fa/email/switch/login/disable")
                setBody(request)
            }.body()

    /**
     * Despite the name, this performs a plain GET on the ban endpoint and decodes the returned ban
     * information.
     */
    override suspend fun deactivateUserAccount(): ApiServiceJson<UserBanInfo, UserBanInfoJson> =
            client.get(
                    createHttpRequestBuilder("https://acc.service.example/api/v2/users/profile/ban")
            ).body()
}
