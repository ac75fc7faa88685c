/*
 * Fetches the list of coins that can be transferred from the margin wallet repository's remote
 * data source. It takes no arguments and exposes the result as a Flow of DataResult.
 */
package com.cytario.services.pro.assets.domain.usecase.marginWallet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.MarginWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.entity.margin.TransferableCoinList
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetTransferableCoinListUseCase @Inject constructor(
    private val marginWalletRepository: MarginWalletRepositoryImpl
) {
    operator fun invoke(): Flow<DataResult<TransferableCoinList>> =
        getDataResultFlow {
            marginWalletRepository.remoteDataSource.getTransferableCoinList()
        }
}
