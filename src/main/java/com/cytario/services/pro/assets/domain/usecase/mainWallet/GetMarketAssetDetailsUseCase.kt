/*
 * Combines the asset details of a market's base and quote coins into one stream of results. Two
 * flows from getAssetDetailsUseCase are paired with zip, so the nth base result is matched with
 * the nth quote result. The combined flow ends as soon as the shorter of the two ends. Each pair
 * is folded into a single DataResult of MarketBalanceDetails.
 */
package com.cytario.services.pro.assets.domain.usecase.mainWallet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.DataResultErrorType
import com.cytario.services.pro.assets.domain.entity.asset.MarketBalanceDetails
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.zip
import javax.inject.Inject

class GetMarketAssetDetailsUseCase @Inject constructor(
    private val getAssetDetailsUseCase: GetAssetDetailsUseCase
) {
    fun getMarketAssetDetails(baseCoinSymbol: String, quoteCoinSymbol: String): Flow<DataResult<MarketBalanceDetails>> {
        val baseCoinFlow = getAssetDetailsUseCase(baseCoinSymbol)
        val quoteCoinFlow = getAssetDetailsUseCase(quoteCoinSymbol)
        // zip waits for a value from both sides before it emits, so a fast flow is held back by
        // the slower one.
        return baseCoinFlow.zip(quoteCoinFlow) { result1, result2 ->
            when {
                // A pair that matches none of the branches falls through to Loading. Examples are
                // Success with Loading, or Success with Complete.
                result1 is DataResult.Success && result2 is DataResult.Success -> {
                    // The message comes only from the base coin's result, and the quote result's
                    // message is dropped. The data is cast to nullable AssetDetails, so a null
                    // payload passes through.
                    DataResult.Success<MarketBalanceDetails>(
                        MarketBalanceDetails(
                            baseCoinAssetDetails = result1.data as AssetDetails?,
                            quoteCoinAssetDetails = result2.data as AssetDetails?
                        ),
                        result1.message
                    )
                }

                // Complete is returned only when both flows report Complete.
                result1 is DataResult.Complete && result2 is DataResult.Complete -> DataResult.Complete<MarketBalanceDetails>()
                // An error on either side wins over the other side's state. For example, a base
                // Success paired with a quote Error still yields Error. statusCode is always set
                // to -1.
                result1 is DataResult.Error || result2 is DataResult.Error -> DataResult.Error(
                    type = when {
                        // When both sides are errors, the base coin's type and message take
                        // priority.
                        result1 is DataResult.Error -> result1.type
                        result2 !is DataResult.Error -> DataResultErrorType.UNKNOWN_ERROR
                        else -> result2.type
                    },
                    message = when {
                        result1 is DataResult.Error -> result1.message
                        result2 is DataResult.Error -> result2.message
                        else -> ""
                    },
                    statusCode = -1
                )

                else -> DataResult.Loading<MarketBalanceDetails>()
            }
        }
    }
}
