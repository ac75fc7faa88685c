/*
 * Retrieves commission statistics from the user wallet repository's remote data source, wrapped by
 * getDataResultFlow; with no parameters, every invocation makes the same data-source call.
 */
package com.cytario.services.pro.assets.domain.usecase.mainWallet

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.UserWalletRepositoryImpl
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject

@ActivityRetainedScoped
class GetCommissionStatisticsUseCase @Inject constructor(
    private val userWalletRepository: UserWalletRepositoryImpl
) {
    operator fun invoke() = getDataResultFlow {
        userWalletRepository.remoteDataSource.getCommissionStatistics()
    }
}
