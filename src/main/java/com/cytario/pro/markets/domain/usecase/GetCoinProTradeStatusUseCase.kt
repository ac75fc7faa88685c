/*
 * Use case that requests the pro trade status of a single coin, by symbol, from the remote data
 * source and returns what getDataResultFlow builds around that call.
 */
package com.cytario.pro.markets.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.pro.markets.data.repository.MarketsRepositoryImpl
import javax.inject.Inject

class GetCoinProTradeStatusUseCase @Inject constructor(private val marketsRepository: MarketsRepositoryImpl) {
    operator fun invoke(coinSymbol: String) =
        getDataResultFlow {
            marketsRepository.remoteDataSource.getCoinProTradeStatus(coinSymbol)
        }
}
