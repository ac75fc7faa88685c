/*
 * Binds one cash-withdraw request to its data source so that the call can be passed as a
 * no-argument suspend lambda, for example as the api argument of fetchCashWithdrawResult.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.IRTCheckOutResultJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawRequest
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawResult

class ProcessCashWithdrawRequestLambda(
    private val dataSource: DepositRemoteDataSourceImpl,
    private val request: CashWithdrawRequest
) {

    /**
     * Each call sends the same stored request again through depositApiService.
     */
    suspend operator fun invoke(): ApiLiteJson<CashWithdrawResult, IRTCheckOutResultJson> {
        return dataSource.depositApiService.processCashWithdraw(request)
    }
}
