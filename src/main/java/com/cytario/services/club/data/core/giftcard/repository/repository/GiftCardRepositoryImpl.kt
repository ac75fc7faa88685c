/*
 * Injectable repository that delegates every gift-card operation straight to the remote data
 * source, adding no caching, mapping or error handling, so each result has whatever type the data
 * source returns.
 */
package com.cytario.services.club.data.core.giftcard.repository.repository

import com.cytario.services.club.data.core.giftcard.remote.source.GiftCardRemoteDataSourceImpl
import com.cytario.services.club.domain.giftcard.entity.request.CreateGiftCardRequest
import com.cytario.services.club.domain.giftcard.entity.request.ReceiveGiftRequest
import com.cytario.services.club.domain.giftcard.repository.GiftCardRepository
import javax.inject.Inject

/**
 * Depends on the concrete GiftCardRemoteDataSourceImpl rather than an interface, so Hilt must
 * construct that class.
 */
class GiftCardRepositoryImpl @Inject constructor(val dataSource: GiftCardRemoteDataSourceImpl) :
    GiftCardRepository {

    suspend fun createGiftCard(request: CreateGiftCardRequest) = dataSource.createGiftCard(request)

    suspend fun getCreateGiftCardOptions() = dataSource.getCreateGiftCardOptions()

    /**
     * page is passed on unchanged, with no range check here.
     */
    suspend fun getGiftCodesList(page: Int) = dataSource.getGiftCodesList(page)

    suspend fun getGivenGiftsHistory(page: Int) = dataSource.getGivenGiftHistory(page)

    suspend fun getReceivedGiftsHistory(page: Int) = dataSource.getReceivedGiftsHistory(page)

    suspend fun receiveGift(request: ReceiveGiftRequest) = dataSource.receiveGift(request)

    /**
     * Maps to the data source's cancelGiftCard, passing id as is.
     */
    suspend fun cancelGivenCard(id: String) = dataSource.cancelGiftCard(id)
}
