/*
 * Forwards a CreateGiftCardRequest to the data source's apiService.createGiftCard without catching
 * errors; its return type matches the api lambda that createGiftCardApiDataResult expects.
 */
package com.cytario.services.club.data.core.giftcard.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.giftcard.remote.networking.model.CreateGiftCardJson
import com.cytario.services.club.domain.giftcard.entity.CreateGiftCard
import com.cytario.services.club.domain.giftcard.entity.request.CreateGiftCardRequest

internal suspend fun GiftCardRemoteDataSourceImpl.callCreateGiftCard(
    request: CreateGiftCardRequest
): ApiServiceJson<CreateGiftCard, CreateGiftCardJson> = apiService.createGiftCard(request = request)
