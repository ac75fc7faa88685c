/*
 * Fetches a page of the user's wallet transactions that match the given filters, wrapped as a flow
 * of DataResult of Pagination. The use case only maps the domain filter types to their raw values.
 * It then forwards them to the repository's remote data source inside getDataResultFlow.
 */
package com.cytario.services.pro.assets.domain.usecase.mainWallet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.UserWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.IOType
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionGroup
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionStatus
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionTypeModel
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetTransactionHistoryUseCase @Inject constructor(
    private val repository: UserWalletRepositoryImpl
) {
    /**
     * Only transactionGroup and limit are required. Every other filter is nullable and is sent as
     * null when absent.
     */
    fun getTransactionHistory(
        transactionGroup: TransactionGroup,
        transactionType: TransactionTypeModel?,
        startTime: Long?,
        endTime: Long?,
        keyword: String?,
        ioType: IOType?,
        transactionStatus: TransactionStatus?,
        limit: Int
    ): Flow<DataResult<Pagination<TransactionOverallDetails>>> {
        return getDataResultFlow {
            // transactionType feeds the typeIds parameter and keyword feeds search. The typed
            // filters are sent as their value fields, and the safe calls turn a null filter into a
            // null argument.
            repository.remoteDataSource.getTransactionHistory(
                limit = limit,
                startTime = startTime,
                endTime = endTime,
                group = transactionGroup.value,
                typeIds = transactionType?.value,
                ioType = ioType?.value,
                status = transactionStatus?.value,
                search = keyword
            )

        }
    }
}
