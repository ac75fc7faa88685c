/*
 * Fetches wallet order history detail by reason ID, reason type and symbol via getDataResultFlow.
 */
package com.cytario.services.lite.orders.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.orders.data.repository.repository.OTCHistoryRepositoryImpl
import javax.inject.Inject

class GetWalletHistoryUseCase @Inject constructor(private val repository: OTCHistoryRepositoryImpl) {

    /**
     * Arguments reach the remote data source unchanged, in the same order.
     */
    operator fun invoke(reasonId: String, reasonType: String, symbol:String) = getDataResultFlow {
        repository.remoteDataSource.getWalletOrderHistoryDetail(reasonId, reasonType, symbol)
    }
}
