/*
 * Looks up the status of a crypto deposit by id, wrapping the remote data source call in
 * getDataResultFlow.
 */
package com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.crypto

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.depositWithdraw.data.repository.repository.DepositWithdrawRepositoryImpl
import javax.inject.Inject

class GetCryptoDepositStatusUseCase @Inject constructor(private val depositRepository: DepositWithdrawRepositoryImpl) {

    /**
     * The id may be null and is passed on unchecked, so getCryptoDepositStatus decides how a null
     * id is handled.
     */
    fun getDepositStatus(depositId: String?) =

        getDataResultFlow {
            depositRepository.remoteDataSource.getCryptoDepositStatus(
                depositId = depositId
            )
        }

}
