/*
 * Declares suspending remote calls for app and coin data. Every call returns an ApiLiteJson typed
 * by both a domain entity and its JSON model, so callers receive a shape that names each form.
 */
package com.cytario.services.lite.core.data.remote.networking.api

import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteListJson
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

interface LiteCoreApiService {
    suspend fun getAppLastVersion(): ApiLiteJson<AppLastVersion, AppLastVersionJson>

    suspend fun getUserInfo(): ApiLiteJson<UserInfo, UserInfoJson>

    /**
     * LinkedHashMap keeps entries in insertion order, and its keys and values are non-null
     * strings.
     */
    suspend fun getSelectableCoins(param: LinkedHashMap<String, String>): ApiLiteJson<CoinList, CoinListJson>

    /**
     * The list case nests ApiLiteListJson inside ApiLiteJson, with LiteResponseList as the
     * domain-side type.
     */
    suspend fun getCoinCategoryList(): ApiLiteJson<LiteResponseList<CoinCategory>, ApiLiteListJson<CoinCategory, CoinCategoryJson>>

    /**
     * The symbol is nullable, so implementations must accept a call with no symbol.
     */
    suspend fun getProTradeType(symbol: String?): ApiLiteJson<MarketInfo, MarketInfoJson>

    /**
     * A warning is selected by a base and quote coin pair plus a section, and all three are
     * required.
     */
    suspend fun getCoinRiskWarning(
        baseCoin: String,
        quoteCoin: String,
        section: CoinRiskWarningSection
    ): ApiLiteJson<CoinRiskWarning, CoinRiskWarningJson>
}
