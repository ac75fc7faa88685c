/*
 * Extends DepositRemoteDataSourceImpl with a suspending call that passes a WithdrawC request to
 * depositApiService.withdrawCrypto and returns its response unchanged.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.model.wallet.request.WithdrawC
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.lite.ApiLiteJson

internal suspend fun DepositRemoteDataSourceImpl.withdrawCrypto(request: WithdrawC): ApiLiteJson<Nothing, NothingJson> =
    depositApiService.withdrawCrypto(request = request)
