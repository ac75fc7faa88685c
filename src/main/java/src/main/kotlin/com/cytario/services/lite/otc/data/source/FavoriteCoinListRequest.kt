/*
 * Exposes the service's favorite coin list call with the return type that
 * getFavoriteCoinListApiResult expects from its api lambda.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.lite.otc.data.remote.networking.model.FavoriteCoinListJson
import com.cytario.services.lite.otc.domain.entity.FavoriteCoinList

internal suspend fun OTCRemoteDataSourceImpl.requestFavoriteCoinList(): ApiServiceJson<FavoriteCoinList, FavoriteCoinListJson> =
    apiService.getFavoriteCoinList()
