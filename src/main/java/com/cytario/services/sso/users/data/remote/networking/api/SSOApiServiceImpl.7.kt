package com.cytario.services.sso.users.data.remote.networking.api

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilder
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilderWithParams
import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.PaginationJson
import com.cytario.data.remote.network.setBearerToken
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.AccountActivityJson
import com.cytario.services.sso.users.data.remote.networking.model.AntiPhishingPhraseJson
import com.cytario.services.sso.users.data.remote.networking.model.AntiPhishingStatusJson
import com.cytario.services.sso.users.data.remote.networking.model.EditBasicInfoResultJson
import com.cytario.services.sso.users.data.remote.networking.model.UserBanDetailsJson
import com.cytario.services.sso.users.domain.entity.AccountActivity
import com.cytario.services.sso.users.domain.entity.EditBasicInfoResult
import com.cytario.services.sso.users.domain.entity.TwoFaSmsVerifyRequest
import com.cytario.services.sso.users.domain.entity.UpdateBasicInformation
import com.cytario.services.sso.users.domain.entity.UserBanDetails
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingPhrase
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingStatus
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.json.Json

/**
 * Ktor-backed implementation of SSOApiService; every call decodes the response body with the
 * client's configured content negotiation, so the injected json instance is not read by any method
 * here.
 */
class SSOApiServiceImpl(
    private val client: HttpClient,
    private val json: Json
) : SSOApiService {
    override suspend fun editBasicInformation(updateBasicInformation: UpdateBasicInformation?, accessToken: String?): ApiServiceJson<EditBasicInfoResult, EditBasicInfoResultJson> {
        return client.post("https://acc.service.example/api/v2/users/profile/basic-information"){
            // A null body is still passed to setBody, so how it is sent depends on the client's
            // serializer setup.
            setBody(updateBasicInformation)
            // A null token sends the request without an Authorization header rather than with an
            // empty bearer value.
            accessToken?.let {
                setBearerToken(it)
            }
        }.body()
    }

    /**
     * No bearer token is set here, so this call relies on whatever default headers the client
     * already carries.
     */
    override suspend fun enableEmailVerify(twoFaSmsVerifyRequest: TwoFaSmsVerifyRequest?): ApiServiceJson<com.cytario.core.domain.model.Nothing, NothingJson> {
        return client.post("https://acc.service.example/api/v2/users/security/2fa/email/activate/verify-sms"){
            setBody(twoFaSmsVerifyRequest)
        }.body()
    }

    override suspend fun getAccountActivities(page: Int): ApiServiceJson<Pagination<AccountActivity>, PaginationJson<AccountActivity, AccountActivityJson>>{
        // The page number goes as a query string, for example page=2 becomes "?page=2"; no lower
        // bound is checked.
        return client.get(createHttpRequestBuilderWithParams(("https://acc.service.example/api/v2/users/profile/activities"), mapOf("page" to page.toString()))).body()
    }

    override suspend fun getAntiPhishingPhrase(mobile: String): ApiServiceJson<AntiPhishingPhrase, AntiPhishingPhraseJson> {
        return client.get(createHttpRequestBuilderWithParams(("https://acc.service.example/api/v2/users/auth/login/get-phrase"), mapOf("mobile" to mobile, "obfuscated" to 0.toString()))).body()
    }

    override suspend fun getAntiPhishingStatus(): ApiServiceJson<AntiPhishingStatus, AntiPhishingStatusJson>{
        return client.get(createHttpRequestBuilder("https://acc.service.example/api/v2/users/security/anti-phishing")).body()
    }

    override suspend fun getBanIssuerDetails(
        mobile: String,
        countryCode: String,
        accessToken: String?
    ): ApiServiceJson<UserBanDetails, UserBanDetailsJson> {
        // The builder is created first so the optional bearer token can be added before the
        // request is sent.
        val builder = createHttpRequestBuilderWithParams("https://acc.service.example/api/v2/users/profile/check-ban-status", mapOf("mobile" to mobile, "country_code" to countryCode))
        accessToken?.let {
            builder.setBearerToken(it)
        }
        return client.get(builder).body()
    }

}
