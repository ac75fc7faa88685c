/*
 * Exposes the service's buyCoin call as an internal suspending extension, passing the CoinBuy
 * through and returning the envelope typed with both domain and JSON results.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.lite.otc.data.remote.networking.api.OTCApiServiceImpl
import com.cytario.services.lite.otc.data.remote.networking.model.BuyResultJson
import com.cytario.services.lite.otc.domain.entity.BuyResult
import com.cytario.services.lite.otc.domain.entity.CoinBuy

internal suspend fun OTCApiServiceImpl.buyCoinRequest(
    coinBuy: CoinBuy,
): ApiServiceJson<BuyResult, BuyResultJson> {
    return buyCoin(coinBuy)
}
