/*
 * Calls getTradeDetails on the API service for the given tradeId and returns the raw
 * ApiServiceJson, which getTradeDetailsResult reads through its data property.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.lite.otc.data.remote.networking.model.MessageJson
import com.cytario.services.lite.otc.domain.entity.Message

internal suspend fun OTCRemoteDataSourceImpl.sellAllSmallBalancesApi(): ApiServiceJson<Message, MessageJson> = with(apiService) {
    sellAllSmallBalances()
}
