/*
 * Exposes the service's calculate call as an internal suspending extension, forwarding the amount,
 * price type and coin type strings in that order to produce the calculator envelope.
 */
package com.cytario.services.lite.otc.data.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.lite.otc.data.remote.networking.api.OTCApiServiceImpl
import com.cytario.services.lite.otc.data.remote.networking.model.CalculatorResultJson
import com.cytario.services.lite.otc.domain.entity.CalculatorResult

internal suspend fun OTCApiServiceImpl.calculateRequest(
    coinAmount: String,
    priceType: String,
    coinType: String,
): ApiServiceJson<CalculatorResult, CalculatorResultJson> {
    return calculate(coinAmount, priceType, coinType)
}
