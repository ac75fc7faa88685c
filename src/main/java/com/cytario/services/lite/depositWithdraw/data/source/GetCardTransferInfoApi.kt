/*
 * Forwards the card transfer info request to depositApiService; its return type matches the api
 * parameter of getCardTransferInfoDataResult.
 */
package com.cytario.services.lite.depositWithdraw.data.source

import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.services.lite.depositWithdraw.data.remote.networking.model.CardTransferInfoJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransferInfo

suspend fun DepositRemoteDataSourceImpl.getCardTransferInfoApi(): ApiLiteJson<CardTransferInfo, CardTransferInfoJson> {
    return depositApiService.getCardTransferInfo()
}
