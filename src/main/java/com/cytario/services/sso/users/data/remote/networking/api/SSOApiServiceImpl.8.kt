package com.cytario.services.sso.users.data.remote.networking.api

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilder
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilderWithParams
import com.cytario.data.remote.network.setQueryParams
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.sso.users.data.remote.networking.model.CityResultJson
import com.cytario.services.sso.users.data.remote.networking.model.CommitmentLetterJson
import com.cytario.services.sso.users.data.remote.networking.model.ProfileJson
import com.cytario.services.sso.users.data.remote.networking.model.ProvinceResultJson
import com.cytario.services.sso.users.data.remote.networking.model.UserBasicInformationJson
import com.cytario.services.sso.users.data.remote.networking.model.referral.FriendsReceiveRangeJson
import com.cytario.services.sso.users.data.remote.networking.model.referral.ReferralFriendsJson
import com.cytario.services.sso.users.domain.entity.CityResult
import com.cytario.services.sso.users.domain.entity.CommitmentLetter
import com.cytario.services.sso.users.domain.entity.Profile
import com.cytario.services.sso.users.domain.entity.ProvinceResult
import com.cytario.services.sso.users.domain.entity.UserBasicInformation
import com.cytario.services.sso.users.domain.entity.referral.FriendsReceiveRange
import com.cytario.services.sso.users.domain.entity.referral.ReferralFriends
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.url
import kotlinx.serialization.json.Json

/**
 * Part of the SSO users API client: suspend calls that fetch basic information,
 * profile, friends receive range, commitment letter, provinces, cities and referral friends.
 */
class SSOApiServiceImpl(
    private val client: HttpClient,
    private val json: Json
): SSOApiService {

    override suspend fun getBasicInformation(): ApiServiceJson<UserBasicInformation, UserBasicInformationJson> {
        val httpRequestBuilder = "https://api.service.example/api/v2/users/profile/basic-information".createHttpRequestBuilder()
        // body() deserializes the response into the declared ApiServiceJson type, which pairs the
        // domain entity with its JSON model. A payload that does not match that type fails in this
        // call rather than returning a partial result.
        return client.get(httpRequestBuilder).body()
    }

    override suspend fun getFriendsReceiveRange(): ApiServiceJson<FriendsReceiveRange, FriendsReceiveRangeJson> {
        val httpRequestBuilder = "https://api.service.example/api/v2/public/friends-receive-range".createHttpRequestBuilder()
        return client.get(httpRequestBuilder).body()
    }

    override suspend fun getManualVerificationCommitmentLetter(): ApiServiceJson<CommitmentLetter, CommitmentLetterJson> {
        val httpRequestBuilder = "https://api.service.example/api/v2/public/commitment-letter".createHttpRequestBuilder()
        return client.get(httpRequestBuilder).body()
    }

    override suspend fun getProfileInfo(): ApiServiceJson<Profile, ProfileJson> {
        val httpRequestBuilder = "https://api.service.example/api/v2/users/profile".createHttpRequestBuilder()
        return client.get(httpRequestBuilder).body()
    }

    /**
     * Each call fetches the cities of one province, so the provinceId must come from the province
     * list.
     */
    override suspend fun getProvinceCityList(
        provinceId: Int
    ): ApiServiceJson<CityResult, CityResultJson> {
        // The builder takes a map of strings, so the id is converted here. For example, provinceId
        // 7 becomes the query province_id=7.
        val queryParams = mapOf("province_id" to provinceId.toString())
        val httpRequestBuilder = "https://api.service.example/api/v2/public/cities".createHttpRequestBuilderWithParams(queryParams)
        return client.get(httpRequestBuilder).body()
    }

    /**
     * The province list gives the ids that getProvinceCityList expects.
     */
    override suspend fun getProvinceList(): ApiServiceJson<ProvinceResult, ProvinceResultJson> {
        val httpRequestBuilder = "https://api.service.example/api/v2/public/provinces".createHttpRequestBuilder()
        return client.get(httpRequestBuilder).body()
    }

    override suspend fun getReferralFriends(
        page: Int,
        perPage: Int
    ): ApiServiceJson<ReferralFriends, ReferralFriendsJson> {
        // The map holds both keys on every call. It does no bounds check on page or perPage, so
        // zero or negative values are sent as given.
        val queryParams = buildMap {
            put("page", page)
            put("per_page", perPage)
        }
        // This endpoint builds its request directly instead of through
        // createHttpRequestBuilderWithParams, because setQueryParams receives the map with its Int
        // values as they stand. The URL keeps its trailing slash, unlike the other endpoints.
        val httpRequestBuilder = HttpRequestBuilder().apply {
            url("https://api.service.example/api/v2/users/referrals/friends/")
            setQueryParams(queryParams)
        }
        return client.get(httpRequestBuilder).body()
    }

}
