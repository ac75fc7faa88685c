/*
 * Forwards a direct-debit calculation to the deposit API service and returns its typed response
 * unchanged, as a free function that takes the data source instance explicitly.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DirectDebitCalculationDetailJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitCalculation
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitCalculationDetail

/**
 * Nothing here catches exceptions, so any failure from the service call reaches the caller.
 */
internal suspend fun calculateDirectDebitDetail(self: DepositRemoteDataSourceImpl, directDebitCalculation: DirectDebitCalculation): ApiLiteJson<DirectDebitCalculationDetail, DirectDebitCalculationDetailJson> =
    self.depositApiService.calculateDirectDebitDetail(directDebitCalculation)
