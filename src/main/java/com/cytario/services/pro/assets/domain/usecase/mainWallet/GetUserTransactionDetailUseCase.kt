/*
 * Loads the full detail of one wallet transaction by its id as a flow of DataResult. The request
 * is passed to the repository's remote data source inside getDataResultFlow.
 */
package com.cytario.services.pro.assets.domain.usecase.mainWallet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.UserWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetail
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetUserTransactionDetailUseCase @Inject constructor(
    private val repository: UserWalletRepositoryImpl
) {
    fun getTransactionDetail(transactionId: String): Flow<DataResult<TransactionDetail>> {
        return getDataResultFlow {
            // The id is passed as given, with no check for blank or empty input.
            repository.remoteDataSource.getTransactionDetail(transactionId)
        }
    }
}
