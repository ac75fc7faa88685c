/*
 * Fetches market details for a base/quote coin pair and type through the repository's api, wrapped
 * in getDataResultFlow.
 */
package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import javax.inject.Inject

class GetMarketDetailsUseCase @Inject constructor(private val repository: OTCRepositoryImpl){
    operator fun invoke(baseCoinSymbol: String, quoteCoinSymbol: String, type: String) =
        getDataResultFlow {
            // The arguments are positional, so their order must match the parameter order of
            // getMarketDetails.
            repository.api.getMarketDetails(baseCoinSymbol, quoteCoinSymbol, type)
        }
}
