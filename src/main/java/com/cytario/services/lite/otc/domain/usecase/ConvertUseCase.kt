package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import com.cytario.services.lite.otc.domain.entity.ConvertResult
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ConvertUseCase @Inject constructor(
    private val otcRepository: OTCRepositoryImpl,
) {
    /**
     * Prices an amount of one coin in another for a buy or a sell (type is the order side's
     * request value).
     */
    fun convert(type: String, fromCoin: String, toCoin: String, amount: String): Flow<DataResult<ConvertResult>> {
        return getDataResultFlow {
            otcRepository.api.convert(type, fromCoin, toCoin, amount)
        }
    }
}
