/*
 * Sells a coin by passing a CoinSell through the repository's api to the sell endpoint. The call
 * is handed to getDataResultFlow, which builds the Flow of DataResult carrying the SellResult that
 * callers collect.
 */
package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import com.cytario.services.lite.otc.domain.entity.CoinSell
import com.cytario.services.lite.otc.domain.entity.SellResult
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class SellCoinUseCase @Inject constructor(
    private val otcRepository: OTCRepositoryImpl,
) {
    operator fun invoke(coinSell: CoinSell): Flow<DataResult<SellResult>> {
        // The CoinSell reaches the api unchanged, with no validation or mapping in the use case.
        return getDataResultFlow {
            otcRepository.api.sellCoin(coinSell)
        }
    }
}
