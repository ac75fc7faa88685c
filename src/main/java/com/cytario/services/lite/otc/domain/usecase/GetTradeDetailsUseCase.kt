/*
 * Fetches one trade's details by tracking code, wrapping the repository API call in
 * getDataResultFlow so callers collect a flow.
 */
package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import javax.inject.Inject

class GetTradeDetailsUseCase @Inject constructor(private val repository: OTCRepositoryImpl) {
    operator fun invoke(trackingCode: String) = getDataResultFlow {
        repository.api.getTradeDetails(trackingCode)
    }
}
