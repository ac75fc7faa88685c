/*
 * Forwards amount and giftCardId, in that order, to the data source's apiService.validateAmount.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

suspend fun GiftCardRemoteDataSourceImpl.validateAmountRequest(
    amount: String,
    giftCardId: String
) = apiService.validateAmount(amount, giftCardId)
