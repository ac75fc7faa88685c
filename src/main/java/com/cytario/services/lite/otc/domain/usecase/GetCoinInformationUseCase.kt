/*
 * Looks up one coin's information by symbol through the repository's api, wrapped in
 * getDataResultFlow, whose result invoke returns.
 */
package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import javax.inject.Inject

class GetCoinInformationUseCase @Inject constructor(private val repository: OTCRepositoryImpl) {
    operator fun invoke(symbol: String) = getDataResultFlow {
        repository.api.getCoinInformation(symbol)
    }
}
