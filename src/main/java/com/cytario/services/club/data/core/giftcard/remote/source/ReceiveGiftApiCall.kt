/*
 * Wraps one receive-gift request as a suspending no-argument function, so a caller such as
 * receiveGiftDataResult decides when the network call runs and handles its failures.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.giftcard.remote.networking.model.ReceiveGiftResponseJson
import com.cytario.services.club.domain.giftcard.entity.ReceiveGiftResponse
import com.cytario.services.club.domain.giftcard.entity.request.ReceiveGiftRequest

/**
 * Only holds the data source and request; nothing is sent until invoke is called.
 */
internal class ReceiveGiftApiCall(
    private val dataSource: GiftCardRemoteDataSourceImpl,
    private val request: ReceiveGiftRequest,
) : suspend () -> ApiServiceJson<ReceiveGiftResponse, ReceiveGiftResponseJson> {

    override suspend fun invoke(): ApiServiceJson<ReceiveGiftResponse, ReceiveGiftResponseJson> =
        dataSource
            .apiService
            .receiveGift(request)
}
