/*
 * Wraps a coin sale as a no-argument suspend function, which is the shape SellCoinResultFetch
 * takes as its api.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.lite.otc.data.remote.networking.model.SellResultJson
import com.cytario.services.lite.otc.domain.entity.CoinSell
import com.cytario.services.lite.otc.domain.entity.SellResult

internal class SellCoinCall(
    private val owner: OTCRemoteDataSourceImpl,
    private val coinSell: CoinSell,
) : suspend () -> ApiServiceJson<SellResult, SellResultJson> {
    /**
     * Each call sends a new sellCoin request for the same coinSell, using the owner's apiService.
     */
    override suspend fun invoke(): ApiServiceJson<SellResult, SellResultJson> =
        owner.apiService.sellCoin(coinSell)
}
