/*
 * Gets total main wallet assets by calling the repository's own getTotalAssets with true, whereas
 * the other use cases here call its remote data source directly.
 */
package com.cytario.services.pro.assets.domain.usecase.mainWallet

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.UserWalletRepositoryImpl
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject

@ActivityRetainedScoped
class GetMainWalletTotalAssetsUseCase @Inject constructor(
    private val repository: UserWalletRepositoryImpl,
) {
    operator fun invoke() = getDataResultFlow {
        repository.getTotalAssets(true)
    }
}
