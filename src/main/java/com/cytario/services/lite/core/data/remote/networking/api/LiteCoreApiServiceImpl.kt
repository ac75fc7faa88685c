/*
 * Fetches the lite app's core data from the exchange backend with one GET call per method: the
 * version check, user info, selectable coins, coin categories, the pro trade type for a symbol,
 * and the risk warning for a trading pair. Each method builds its request, sends it through the
 * injected Ktor HttpClient, and lets body() deserialize the response into an ApiLiteJson wrapper
 * typed by the method's return type. The class holds no state of its own, so its methods can be
 * called in any order.
 */
package com.cytario.services.lite.core.data.remote.networking.api

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilder
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.createHttpRequestBuilderWithParams
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteListJson
import com.cytario.data.remote.network.setQueryParams
import com.cytario.services.lite.core.data.remote.networking.model.AppLastVersionJson
import com.cytario.services.lite.core.data.remote.networking.model.CoinCategoryJson
import com.cytario.services.lite.core.data.remote.networking.model.CoinListJson
import com.cytario.services.lite.core.data.remote.networking.model.CoinRiskWarningJson
import com.cytario.services.lite.core.data.remote.networking.model.MarketInfoJson
import com.cytario.services.lite.core.data.remote.networking.model.UserInfoJson
import com.cytario.services.lite.core.domain.entity.AppLastVersion
import com.cytario.services.lite.core.domain.entity.CoinCategory
import com.cytario.services.lite.core.domain.entity.CoinList
import com.cytario.services.lite.core.domain.entity.CoinRiskWarning
import com.cytario.services.lite.core.domain.entity.CoinRiskWarningSection
import com.cytario.services.lite.core.domain.entity.MarketInfo
import com.cytario.services.lite.core.domain.entity.UserInfo
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import javax.inject.Inject

/**
 * Only the HttpClient is injected, so any base settings, headers or JSON setup come from how that
 * client is configured.
 */
class LiteCoreApiServiceImpl @Inject constructor(private val httpClient: HttpClient) : LiteCoreApiService {

    override suspend fun getAppLastVersion(): ApiLiteJson<AppLastVersion, AppLastVersionJson> {
        // The app type sent with the version check is always 1
        val param = mapOf("app_type" to 1)
        // body() takes its target type from the declared return type, so changing that type also
        // changes how the response is parsed.
        return httpClient
            .get(createHttpRequestBuilderWithParams(url = CHECK_VERSION, params = param))
            .body()
    }

    override suspend fun getUserInfo(): ApiLiteJson<UserInfo, UserInfoJson> {
        return httpClient.get(createHttpRequestBuilder(url = USER_INFO)).body()
    }

    /**
     * The LinkedHashMap keeps the caller's insertion order, so the query parameters are passed to
     * setQueryParams in that order.
     */
    override suspend fun getSelectableCoins(param: LinkedHashMap<String, String>): ApiLiteJson<CoinList, CoinListJson> {
        // The request is built inline here, with url() and setQueryParams, rather than through one
        // of the request builder helpers the other methods use.
        return httpClient.get {
            url(SELECTABLE_COINS_LIST)
            setQueryParams(param)
        }.body()
    }

    override suspend fun getCoinCategoryList(): ApiLiteJson<LiteResponseList<CoinCategory>, ApiLiteListJson<CoinCategory, CoinCategoryJson>> {
        return httpClient.get(createHttpRequestBuilder(url = GET_COIN_CATEGORY_LIST)).body()
    }

    override suspend fun getProTradeType(symbol: String?): ApiLiteJson<MarketInfo, MarketInfoJson> {
        // A null symbol is not checked here and goes into the params map as a null value.
        val params = mapOf("cryptocurrency_symbol" to symbol)
        return httpClient
            .get(createHttpRequestBuilderWithParams(url = GET_PRO_TYPE_PAGE, params = params))
            .body()
    }

    override suspend fun getCoinRiskWarning(
        baseCoin: String,
        quoteCoin: String,
        section: CoinRiskWarningSection
    ): ApiLiteJson<CoinRiskWarning, CoinRiskWarningJson> {
        // The section is sent as its value property rather than as the enum entry itself.
        val params = mapOf(
            "base_coin" to baseCoin,
            "quote_coin" to quoteCoin,
            "section" to section.value,
        )
        return httpClient
            .get(createHttpRequestBuilderWithParams(url = RISK_WARNING, params = params))
            .body()
    }

    /**
     * Each endpoint is a full absolute address and is private to this class.
     */
    companion object {
        private const val CHECK_VERSION = "https://api.exchange.example/api/v3/app/check-last-version"
        private const val USER_INFO = "https://api.exchange.example/api/v3/auth/userinfo"
        private const val SELECTABLE_COINS_LIST = "https://api.exchange.example/api/v3/coins/selectable-coins-list"
        private const val GET_COIN_CATEGORY_LIST = "https://api.exchange.example/api/v3/coins/category"
        private const val GET_PRO_TYPE_PAGE = "https://api.exchange.example/api/v3/page/pro-trade-type"
        private const val RISK_WARNING = "https://api.exchange.example/api/v3/popup-trade-symbol"
    }

}
