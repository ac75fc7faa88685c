/*
 * Forwards a toggle-favorite call for one coin to the data source's apiService and returns its raw
 * ApiServiceJson response for callers to unwrap.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.lite.otc.data.remote.networking.model.MessageJson
import com.cytario.services.lite.otc.domain.entity.Message

internal suspend fun OTCRemoteDataSourceImpl.toggleCoinFavoriteRequest(
    coin: String,
): ApiServiceJson<Message, MessageJson> = apiService.toggleCoinFavorite(
    coin = coin,
)
