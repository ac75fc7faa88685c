/*
 * Bundles one crypto deposit request. Invoking it sends the held DepositC through the data
 * source's deposit API service and returns the typed response as is.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.depositWithdraw.data.model.DepositJson
import com.cytario.services.lite.depositWithdraw.domain.entity.Deposit
import com.cytario.services.lite.depositWithdraw.domain.entity.DepositC

class DepositCryptoCall(
    private val dataSource: DepositRemoteDataSourceImpl,
    private val deposit: DepositC,
) {
    suspend operator fun invoke(): ApiLiteJson<Deposit, DepositJson> =
        dataSource.depositApiService.depositCrypto(deposit)
}
