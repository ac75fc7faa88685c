/*
 * Fetches the details of one margin asset, picked by symbol, from the repository's remote data
 * source, with that call as the block for getDataResultFlow.
 */
package com.cytario.services.pro.assets.domain.usecase.marginWallet

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.MarginWalletRepositoryImpl
import javax.inject.Inject

class GetMarginAssetDetailsUseCase @Inject constructor(
    private val repository: MarginWalletRepositoryImpl
) {
     operator fun invoke(
        symbol: String
    ) = getDataResultFlow {
        repository.remoteDataSource.getMarginAssetDetails(symbol)
    }
}
