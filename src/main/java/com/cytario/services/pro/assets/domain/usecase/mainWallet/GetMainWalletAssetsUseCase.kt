/*
 * Loads one page of main wallet assets, forwarding the small-asset switch, optional symbol, coin
 * type and page number to the remote data source inside getDataResultFlow.
 */
package com.cytario.services.pro.assets.domain.usecase.mainWallet

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.UserWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoinType
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject

@ActivityRetainedScoped
class GetMainWalletAssetsUseCase @Inject constructor(
    private val repository: UserWalletRepositoryImpl,
) {
    operator fun invoke(
        hideSmallAssets: Boolean,
        symbol: String?,
        coinType: AssetCoinType?,
        pageNumber: Int
    ) = getDataResultFlow {
        // Only the coin type's code reaches the data source, so a null coinType becomes a null
        // argument.
        repository.remoteDataSource.getMainWalletAssets(hideSmallAssets, symbol, coinType?.code, pageNumber)
    }
}
