/*
 * Sends the club gift-card and gift requests over an injected Ktor HttpClient, with one suspending
 * method per endpoint. Each method builds a GET or POST against a fixed absolute URL and adds
 * query parameters or a body inside the builder lambda. It then decodes the response with body(),
 * whose target type is inferred from the method's declared ApiServiceJson return type. The methods
 * share no state besides the client, so they can be called in any order. Only the cancel URL is
 * built at runtime, by the companion helper.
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
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import javax.inject.Inject

/**
 * The HttpClient arrives by injection, so its serialization and default request settings come from
 * wherever it is built.
 */
class GiftCardApiServiceImpl @Inject constructor(
    private val client: HttpClient,
) : GiftCardApiService {

    override suspend fun createGiftCard(
        request: CreateGiftCardRequest
    ): ApiServiceJson<CreateGiftCard, CreateGiftCardJson> {
        // The request object is passed to setBody as is, so it is encoded by whichever content
        // serializer the client has installed.
        return client.post("https://club.example/api/gift-cards") {
            setBody(request)
        }.body()
    }

    override suspend fun getCreateGiftCardOptions(): ApiServiceJson<CreateGiftCardOptions, CreateGiftCardOptionsJson> {
        // Uses the same path as createGiftCard, but as a GET, which reads the creation options
        // instead of creating a card.
        return client.get("https://club.example/api/gift-cards").body()
    }

    override suspend fun getGiftCodesList(page: Int): ApiServiceJson<GiftCodesListResponse, GiftCodesListResponseJson> {
        return client.get("https://club.example/api/gift-codes") {
            // The page number is sent as a string query parameter, so page 3 gives ?page=3.
            parameter("page", page.toString())
        }.body()
    }

    override suspend fun receiveGift(
        request: ReceiveGiftRequest
    ): ApiServiceJson<ReceiveGiftResponse, ReceiveGiftResponseJson> {
        return client.post("https://club.example/api/gifts/receive") {
            setBody(request)
        }.body()
    }

    override suspend fun receiveGiftCard(
        request: ReceiveGiftRequest
    ): ApiServiceJson<ReceiveGiftResponse, ReceiveGiftResponseJson> {
        // Takes the same request and returns the same types as receiveGift, and only the endpoint
        // path differs.
        return client.post("https://club.example/api/gift-cards/receive") {
            setBody(request)
        }.body()
    }

    override suspend fun getGivenGiftHistory(
        page: Int,
        perPage: Int
    ): ApiServiceJson<GivenGiftHistoryResponse, GivenGiftHistoryResponseJson> {
        return client.get("https://club.example/api/gifts/given-history") {
            // mapOf keeps insertion order, so page 2 with perPage 20 yields ?page=2&per_page=20.
            mapOf("page" to page.toString(), "per_page" to perPage.toString())
                .forEach { (key, value) -> parameter(key, value) }
        }.body()
    }

    override suspend fun getReceivedGiftsHistory(
        page: Int,
        perPage: Int
    ): ApiServiceJson<ReceivedGiftHistoryResponse, ReceivedGiftHistoryResponseJson> {
        return client.get("https://club.example/api/gifts/received-history") {
            // Uses the same paging scheme as the given-history call, against the received-history
            // path.
            mapOf("page" to page.toString(), "per_page" to perPage.toString())
                .forEach { (key, value) -> parameter(key, value) }
        }.body()
    }

    override suspend fun cancelGiftCard(id: String): ApiServiceJson<EmptyResponseDomainModel, EmptyResponseJson> {
        // The id goes into the path through cancelGiftCardUrl, and the response decodes to an
        // empty-response model.
        return client.post(cancelGiftCardUrl(id)) {
            setBody(Unit)
        }.body()
    }

    override suspend fun validateAmount(symbol: String, amount: String): ApiServiceJson<AmountValidation, AmountValidationJson> {
        return client.get("https://club.example/api/gift-cards/amount-check") {
            // Symbol and amount are forwarded unchanged as strings, so no numeric parsing or
            // formatting happens here.
            mapOf("symbol" to symbol, "amount" to amount)
                .forEach { (key, value) -> parameter(key, value) }
        }.body()
    }

    private companion object {
        /**
         * The id is appended to the path as given, so an id of abc gives a URL ending in
         * /cancel/abc.
         */
        fun cancelGiftCardUrl(id: String): String = "https://club.example/api/gift-cards/cancel/$id"
    }
}
