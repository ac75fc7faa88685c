/*
 * Fetches the selectable coin list from the remote API, passing the given parameters straight to
 * the service and returning its wrapped response unchanged.
 */
package com.cytario.services.lite.core.data.remote.source

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.core.domain.entity.CoinList
import com.cytario.services.lite.core.data.remote.networking.model.CoinListJson

internal suspend fun LiteCoreRemoteDataSourceImpl.getSelectableCoinsSource(
    params: LinkedHashMap<String, Any>
): ApiLiteJson<CoinList, CoinListJson> {
    return liteCoreApiService.getSelectableCoins(params)
}
