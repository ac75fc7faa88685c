/*
 * Requests the list of coins available for quotes through the repository API, exposed as a flow
 * built by getDataResultFlow.
 */
package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import javax.inject.Inject

class GetQuotesCoinListUseCase @Inject constructor(private val repository: OTCRepositoryImpl) {
    operator fun invoke() = getDataResultFlow { repository.api.getQuotesCoinList() }
}
