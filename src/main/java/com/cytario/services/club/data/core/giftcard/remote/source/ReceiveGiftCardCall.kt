/*
 * Forwards a ReceiveGiftRequest to the data source's apiService.receiveGiftCard and returns the
 * JSON wrapper it gives back, typed with both the domain response and its JSON model.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.giftcard.remote.networking.model.ReceiveGiftResponseJson
import com.cytario.services.club.domain.giftcard.entity.ReceiveGiftResponse
import com.cytario.services.club.domain.giftcard.entity.request.ReceiveGiftRequest

private suspend fun GiftCardRemoteDataSourceImpl.receiveGiftCardCall(
    request: ReceiveGiftRequest,
): ApiServiceJson<ReceiveGiftResponse, ReceiveGiftResponseJson> = apiService.receiveGiftCard(request)
