package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import com.cytario.services.lite.otc.domain.entity.BuyResult
import com.cytario.services.lite.otc.domain.entity.CoinBuy
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class BuyCoinUseCase @Inject constructor(
    private val otcRepository: OTCRepositoryImpl,
) {
    /**
     * Each call builds a new flow that sends this buy order and reports it as a DataResult.
     */
    operator fun invoke(buyCoinRequest: CoinBuy): Flow<DataResult<BuyResult>> {
        return getDataResultFlow {
            otcRepository.api.buyCoin(buyCoinRequest)
        }
    }
}
