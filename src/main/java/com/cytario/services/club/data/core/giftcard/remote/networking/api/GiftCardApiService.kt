/*
 * Declares the suspending backend calls for gift cards: creating and cancelling cards, loading
 * creation options, redeeming gifts, paging code lists and given or received history, and checking
 * an amount. Each call returns an ApiServiceJson typed by a domain entity and the JSON model that
 * converts to it.
 */
package com.cytario.services.club.data.core.giftcard.remote.networking.api

import com.cytario.core.domain.new_base.entity.EmptyResponseDomainModel
import com.cytario.data.remote.EmptyResponseJson
import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.giftcard.remote.networking.model.AmountValidationJson
import com.cytario.services.club.data.core.giftcard.remote.networking.model.CreateGiftCardJson
import com.cytario.services.club.data.core.giftcard.remote.networking.model.CreateGiftCardOptionsJson
import com.cytario.services.club.data.core.giftcard.remote.networking.model.GiftCodesListResponseJson
import com.cytario.services.club.data.core.giftcard.remote.networking.model.GivenGiftHistoryResponseJson
import com.cytario.services.club.data.core.giftcard.remote.networking.model.ReceiveGiftResponseJson
import com.cytario.services.club.data.core.giftcard.remote.networking.model.ReceivedGiftHistoryResponseJson
import com.cytario.services.club.domain.giftcard.entity.AmountValidation
import com.cytario.services.club.domain.giftcard.entity.CreateGiftCard
import com.cytario.services.club.domain.giftcard.entity.CreateGiftCardOptions
import com.cytario.services.club.domain.giftcard.entity.GiftCodesListResponse
import com.cytario.services.club.domain.giftcard.entity.GivenGiftHistoryResponse
import com.cytario.services.club.domain.giftcard.entity.ReceiveGiftResponse
import com.cytario.services.club.domain.giftcard.entity.ReceivedGiftHistoryResponse
import com.cytario.services.club.domain.giftcard.entity.request.CreateGiftCardRequest
import com.cytario.services.club.domain.giftcard.entity.request.ReceiveGiftRequest

/**
 * Internal, so it is visible only inside this module, and every member is suspend, so callers must
 * invoke it from a coroutine.
 */
internal interface GiftCardApiService {
    suspend fun createGiftCard(
        request: CreateGiftCardRequest
    ): ApiServiceJson<CreateGiftCard, CreateGiftCardJson>

    suspend fun getCreateGiftCardOptions(): ApiServiceJson<CreateGiftCardOptions, CreateGiftCardOptionsJson>

    /**
     * Takes only a page number, while the two history calls also take a page size.
     */
    suspend fun getGiftCodesList(page: Int): ApiServiceJson<GiftCodesListResponse, GiftCodesListResponseJson>

    /**
     * Has the same request type and the same result types as receiveGiftCard below.
     */
    suspend fun receiveGift(
        request: ReceiveGiftRequest
    ): ApiServiceJson<ReceiveGiftResponse, ReceiveGiftResponseJson>

    suspend fun receiveGiftCard(
        request: ReceiveGiftRequest
    ): ApiServiceJson<ReceiveGiftResponse, ReceiveGiftResponseJson>

    /**
     * Both paging values are plain Ints with no bounds enforced at this level.
     */
    suspend fun getGivenGiftHistory(
        page: Int,
        perPage: Int
    ): ApiServiceJson<GivenGiftHistoryResponse, GivenGiftHistoryResponseJson>

    suspend fun getReceivedGiftsHistory(
        page: Int,
        perPage: Int
    ): ApiServiceJson<ReceivedGiftHistoryResponse, ReceivedGiftHistoryResponseJson>

    /**
     * The card is identified by a String id, and the result pairs EmptyResponseDomainModel with
     * EmptyResponseJson rather than with a gift card entity.
     */
    suspend fun cancelGiftCard(id: String): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson>

    /**
     * Both the currency symbol and the amount are passed as Strings, and the answer maps through
     * AmountValidationJson, where a null is_valid becomes false.
     */
    suspend fun validateAmount(symbol: String, amount: String): ApiServiceJson<AmountValidation, AmountValidationJson>
}
