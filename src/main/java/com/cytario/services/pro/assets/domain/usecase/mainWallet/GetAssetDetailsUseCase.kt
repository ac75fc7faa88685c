/*
 * Fetches details for one asset, passing the symbol unchanged to the user wallet remote data
 * source inside a getDataResultFlow block, with no validation or normalising here.
 */
package com.cytario.services.pro.assets.domain.usecase.mainWallet

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.UserWalletRepositoryImpl
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject

@ActivityRetainedScoped
class GetAssetDetailsUseCase @Inject constructor(
    private val repository: UserWalletRepositoryImpl,
) {
    operator fun invoke(symbol: String) = getDataResultFlow {
        repository.remoteDataSource.getAssetDetails(symbol)
    }
}
