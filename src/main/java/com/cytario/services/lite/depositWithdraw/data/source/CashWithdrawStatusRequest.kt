/*
 * Fetches the cash withdrawal status by calling the deposit API service directly and returning its
 * response wrapper unchanged, matching the api parameter type getCashWithdrawStatusResult expects.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.api.DepositApiServiceImpl
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.CashWithdrawalStatusJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawalStatus

internal suspend inline fun requestCashWithdrawStatus(
    depositApiService: DepositApiServiceImpl
): ApiLiteJson<CashWithdrawalStatus, CashWithdrawalStatusJson> {
    return depositApiService.getCashWithdrawStatus()
}
