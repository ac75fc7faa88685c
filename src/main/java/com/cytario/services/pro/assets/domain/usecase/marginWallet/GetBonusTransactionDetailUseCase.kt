/*
 * Fetches the detail of a single bonus transaction by id from the repository's remote data source,
 * with that call given as the block to getDataResultFlow.
 */
package com.cytario.services.pro.assets.domain.usecase.marginWallet

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.MarginWalletRepositoryImpl
import javax.inject.Inject

class GetBonusTransactionDetailUseCase @Inject constructor(
    private val repository: MarginWalletRepositoryImpl
) {
     operator fun invoke(
        id: String
    ) = getDataResultFlow {
        repository.remoteDataSource.getBonusTransactionDetail(id)
    }
}
