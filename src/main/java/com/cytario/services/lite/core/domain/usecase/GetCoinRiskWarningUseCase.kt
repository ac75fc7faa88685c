/*
 * Requests the risk warning for a base/quote coin pair in one warning section from the remote data
 * source and returns the outcome as a Flow of DataResult.
 */
package com.cytario.services.lite.core.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.core.data.repository.repository.LiteCoreRepositoryImpl
import com.cytario.services.lite.core.domain.entity.CoinRiskWarning
import com.cytario.services.lite.core.domain.entity.CoinRiskWarningSection
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetCoinRiskWarningUseCase @Inject constructor(private val liteCoreRepository: LiteCoreRepositoryImpl) {

    /**
     * All three arguments are forwarded unchanged and in the same order to getCoinRiskWarning.
     */
    operator fun invoke(
        baseCoinSymbol: String,
        quoteCoinSymbol: String,
        section: CoinRiskWarningSection
    ): Flow<DataResult<CoinRiskWarning>> {
        // The wrapped call is made inside the lambda, which lets invoke stay non-suspending.
        return getDataResultFlow {
            liteCoreRepository.remoteDataSource.getCoinRiskWarning(
                baseCoinSymbol,
                quoteCoinSymbol,
                section
            )
        }
    }
}
