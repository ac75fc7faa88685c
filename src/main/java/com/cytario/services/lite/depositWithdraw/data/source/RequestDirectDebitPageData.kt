/*
 * Obtains the raw direct-debit page response from depositApiService and returns it unchanged. Its
 * type matches the api parameter of fetchDirectDebitPageData.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.DirectDebitPageDataJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPageData

internal suspend fun DepositRemoteDataSourceImpl.requestDirectDebitPageData(): ApiLiteJson<DirectDebitPageData, DirectDebitPageDataJson> =
    depositApiService.getDirectDebitPageData()
