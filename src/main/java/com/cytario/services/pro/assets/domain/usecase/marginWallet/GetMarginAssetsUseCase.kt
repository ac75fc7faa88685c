/*
 * Fetches the margin asset list from the repository's remote data source with no filter, passing
 * that call as the block to getDataResultFlow.
 */
package com.cytario.services.pro.assets.domain.usecase.marginWallet

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.MarginWalletRepositoryImpl
import javax.inject.Inject

class GetMarginAssetsUseCase @Inject constructor(
    private val repository: MarginWalletRepositoryImpl
) {
     operator fun invoke() = getDataResultFlow {
            repository.remoteDataSource.getMarginAssets()
    }
}
