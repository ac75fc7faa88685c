/*
 * Fetches the candidate bonus from the margin wallet repository's remote data source, taking no
 * arguments, with the call passed as the block to getDataResultFlow.
 */
package com.cytario.services.pro.assets.domain.usecase.marginWallet

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.MarginWalletRepositoryImpl
import javax.inject.Inject

class GetCandidateBonusUseCase @Inject constructor(
    private val marginWalletRepository: MarginWalletRepositoryImpl
) {
     operator fun invoke() = getDataResultFlow {
        marginWalletRepository.remoteDataSource.getCandidateBonus()
    }
}
