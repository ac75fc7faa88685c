/*
 * Binds a market code so the pro trade type request can run later as a call with no arguments.
 */
package com.cytario.services.lite.core.data.remote.source

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.core.data.remote.networking.model.MarketInfoJson
import com.cytario.services.lite.core.domain.entity.MarketInfo

internal class GetProTradeTypeLambda(
    private val dataSource: LiteCoreRemoteDataSourceImpl,
    private val marketCode: String,
) {
    suspend operator fun invoke(): ApiLiteJson<MarketInfo, MarketInfoJson> {
        // Returns the raw envelope; nothing is caught here.
        return dataSource.liteCoreApiService.getProTradeType(marketCode)
    }
}
