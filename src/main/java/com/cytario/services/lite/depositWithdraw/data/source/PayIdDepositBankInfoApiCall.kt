/*
 * Fetches deposit bank details for the given payId by passing it straight to the deposit API
 * service, with no mapping or error handling.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.PayIdDepositBankInfoJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.pay_id.PayIdDepositBankInfo

/**
 * The service response comes back unchanged, and exceptions reach the caller.
 */
internal suspend fun DepositRemoteDataSourceImpl.getPayIdDepositBankInfoApiCall(payId: String):
        ApiLiteJson<PayIdDepositBankInfo, PayIdDepositBankInfoJson> =
    depositApiService.getPayIdDepositBankInfo(payId)
