/*
 * Prices an amount of one coin in another. It calls the OTC remote data source through the
 * repository's api and hands back the answer as a Flow of DataResult<CalculatorResult>.
 */
package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import com.cytario.services.lite.otc.domain.entity.CalculatorResult
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CalculateUseCase @Inject constructor(
    private val otcRepository: OTCRepositoryImpl,
) {
    /**
     * The price calculator: what an amount of one coin is worth in another.
     */
    operator fun invoke(fromCoin: String, toCoin: String, fromCoinAmount: String): Flow<DataResult<CalculatorResult>> {
        // getDataResultFlow wraps the suspend call, so callers receive the result, or its failure,
        // as a flow.
        return getDataResultFlow {
            // All three strings go to the data source as given. Empty or non-numeric amounts are
            // not checked here.
            otcRepository.api.calculate(fromCoin, toCoin, fromCoinAmount)
        }
    }
}
