/*
 * Wraps a request for one page of received-gift history as a suspending no-argument function, run
 * later by a caller such as receivedGiftsHistoryDataResult.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.giftcard.remote.networking.model.ReceivedGiftHistoryResponseJson
import com.cytario.services.club.domain.giftcard.entity.ReceivedGiftHistoryResponse

internal class ReceivedGiftsHistoryApiCall(
    private val dataSource: GiftCardRemoteDataSourceImpl,
    private val page: Int,
) : suspend () -> ApiServiceJson<ReceivedGiftHistoryResponse, ReceivedGiftHistoryResponseJson> {

    /**
     * Page size is fixed at 10 here; only the page number comes from the caller.
     */
    override suspend fun invoke(): ApiServiceJson<ReceivedGiftHistoryResponse, ReceivedGiftHistoryResponseJson> =
        dataSource.apiService.getReceivedGiftsHistory(
            page = page,
            pageSize = 10,
        )
}
