/*
 * Exposes the user's referral commission as a flow of DataResult by running a remote call inside
 * getDataResultFlow.
 */
package com.cytario.services.pro.assets.domain.usecase.mainWallet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.assets.data.repository.repository.UserWalletRepositoryImpl
import com.cytario.services.pro.assets.domain.entity.referral.ReferralCommission
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetReferralCommissionUseCase @Inject constructor(private val userWalletRepository: UserWalletRepositoryImpl) {

    fun getReferralCommission(): Flow<DataResult<ReferralCommission>> {
        return getDataResultFlow {
            // Calls the repository's remote data source directly, not a method on the repository
            // itself.
            userWalletRepository.remoteDataSource.getReferralCommission()
        }
    }
}
