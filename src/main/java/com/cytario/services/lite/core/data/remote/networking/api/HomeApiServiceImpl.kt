/*
 * Fetches home page data with one Ktor GET request and decodes the response into an ApiLiteJson
 * typed by the HomeData entity and its HomeDataJson model. The request builder is made by a shared
 * helper from a fixed URL and a parameter map filled from a GetHomeDataRequest.
 */
package com.cytario.services.lite.core.data.remote.networking.api

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilderWithParams
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.core.data.remote.networking.model.home.HomeDataJson
import com.cytario.services.lite.core.domain.entity.home.request.GetHomeDataRequest
import com.cytario.services.lite.core.domain.entity.home.response.HomeData
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import javax.inject.Inject

class HomeApiServiceImpl @Inject constructor(
    private val httpClient: HttpClient
) : HomeApiService {

    /**
     * Not declared on HomeApiService, so callers must hold HomeApiServiceImpl to reach it; body()
     * relies on the injected client's installed converters to decode.
     */
    suspend fun getHomeData(
        request: GetHomeDataRequest
    ): ApiLiteJson<HomeData, HomeDataJson> = httpClient.get(
        createHttpRequestBuilderWithParams(
            url = "https://api.service.example/api/v3/app/homepage",
            params = mapOf(
                "favorites_coins" to request.favoriteCoins,
                "favorites_coins_count" to request.favoriteCoinsCount,
                "populars_coins" to request.popularCoins,
                "populars_coins_count" to request.popularCoinsCount,
                "best_coins_count" to request.bestCoinsCount,
                "news_count" to request.newsCount
            )
        )
    ).body()

    /**
     * Empty companion, which lets extension functions be attached to the class name.
     */
    companion object
}
