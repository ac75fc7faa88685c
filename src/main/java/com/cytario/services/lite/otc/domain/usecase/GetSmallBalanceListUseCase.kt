/*
 * Fetches a page of small balances for a symbol via the repository API inside getDataResultFlow.
 */
package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import javax.inject.Inject

class GetSmallBalanceListUseCase @Inject constructor(private val repository: OTCRepositoryImpl) {
    operator fun invoke(page: Int, pageSize: Int, symbol: String) = getDataResultFlow {
        // The arguments are reordered here: the API takes symbol first, then page and pageSize.
        repository.api.getSmallBalanceList(symbol, page, pageSize)
    }
}
