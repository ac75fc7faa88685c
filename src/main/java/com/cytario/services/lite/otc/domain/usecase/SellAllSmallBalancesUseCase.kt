/*
 * Asks the repository API to sell all small balances in one request, taking no arguments and
 * returning a getDataResultFlow flow.
 */
package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import javax.inject.Inject

class SellAllSmallBalancesUseCase @Inject constructor(private val repository: OTCRepositoryImpl) {
    operator fun invoke() = getDataResultFlow {
        repository.api.sellAllSmallBalances()
    }
}
