/*
 * Looks up the details of a single transfer transaction by its id through the repository's remote
 * data source. The result is returned as a Flow of DataResult.
 */
package com.cytario.services.pro.assets.domain.usecase.marginWallet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.MarginWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransferTransactionDetails
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetTransferTransactionDetailUseCase @Inject constructor(
    private val repository: MarginWalletRepositoryImpl,
) {
    operator fun invoke(
        id: String,
    ): Flow<DataResult<TransferTransactionDetails>> =
        getDataResultFlow {
            // The id is not checked here, so an empty or unknown id is sent to the data source as
            // is.
            repository.remoteDataSource.getTransferTransactionDetail(id)
        }
}
